/*
 * The constructor builds the views once through buildView, which stores the title, message,
 * divider and button views in fields for the setters to change later. At first only the message
 * area and the separator line show. setTitle and the two button setters switch the other views on.
 * setButton recomputes the divider between buttons each time, so the two buttons can be set in
 * either order.
 */
package myyb.jxrj.com.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A message dialog built in code: title, message and up to two buttons (negative on the left,
 * positive on the right). A button only shows once it is set; tapping it calls its listener
 * with this dialog, which stays open until the listener dismisses it.
 */
public class InformationDialog extends Dialog {

    /**
     * Assigned in buildView during construction, so every setter can use them without null checks.
     */
    private TextView mTitle;
    private TextView mMessage;
    private View mButtonDivider;
    private TextView mNegative;
    private TextView mPositive;

    public InformationDialog(Context context) {
        super(context);
        // Has to precede setContentView, as Android rejects window features after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(context));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is four fifths of the screen, for example 864px on a 1080px screen. The
            // height follows the content.
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setTextColor(0xFF333333);
        mTitle.setPadding(dp(16), dp(16), dp(16), dp(8));
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Lets a long message scroll inside the dialog instead of pushing the buttons off screen.
        ScrollView scroll = new ScrollView(context);
        mMessage = new TextView(context);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessage.setTextColor(0xFF666666);
        mMessage.setPadding(dp(20), dp(8), dp(20), dp(16));
        scroll.addView(mMessage);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(scroll, scrollParams);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Added first, so the negative button sits on the left.
        mNegative = newButton(context, 0xFF666666);
        // Zero width with weight 1 shares the row between the visible buttons. A GONE button takes
        // no space, so a single button fills the whole row.
        buttons.addView(mNegative, new LinearLayout.LayoutParams(0, dp(46), 1));
        mButtonDivider = new View(context);
        mButtonDivider.setBackgroundColor(0xFFE5E5E5);
        mButtonDivider.setVisibility(View.GONE);
        // A 1px vertical line, shown only while both buttons are visible.
        buttons.addView(mButtonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mPositive = newButton(context, 0xFF24AD9D);
        buttons.addView(mPositive, new LinearLayout.LayoutParams(0, dp(46), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView newButton(Context context, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * Overrides Dialog.setTitle to fill this dialog's own title view, because the window title bar
     * is removed. Null or empty text hides the title again.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public void setPositiveButton(CharSequence text, IDialogClickListener listener) {
        setButton(mPositive, text, listener);
    }

    public void setNegativeButton(CharSequence text, IDialogClickListener listener) {
        setButton(mNegative, text, listener);
    }

    /**
     * Calling it again for the same button replaces its text and listener.
     */
    private void setButton(TextView button, CharSequence text, final IDialogClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap just closes the dialog. With one, the dialog stays
                // open unless the listener dismisses it.
                if (listener != null) {
                    listener.onDialogClick(InformationDialog.this, v);
                } else {
                    dismiss();
                }
            }
        });
        // Reads both buttons' visibility after this one is shown, so the divider appears as soon
        // as the second button is set.
        boolean both = mPositive.getVisibility() == View.VISIBLE && mNegative.getVisibility() == View.VISIBLE;
        mButtonDivider.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    private int dp(float value) {
        // The +0.5 rounds to the nearest pixel: 46dp at density 2.625 gives 120.75, then 121.25,
        // which becomes 121px.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Called when a button is tapped, with this dialog and the tapped view. */
    public interface IDialogClickListener {
        /**
         * dialog is this InformationDialog, and view is the TextView button that was tapped.
         */
        void onDialogClick(Dialog dialog, View view);
    }
}
