/* Stand-in for DialogTipLib (com.xiaokun.dialogtiplib): a small centered toast-like dialog with
 * an icon for the type (2 success, 3 failure) and the message, closing itself after 1.5 s. */
package com.xiaokun.dialogtiplib.dialog_tip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipLoadDialog {

    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;
    private static final long DISMISS_DELAY = 1500;

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout box;
    private final IconView icon;
    private final TextView msgView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TipLoadDialog(Context context) {
        this.context = context;
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(dp(20), dp(16), dp(20), dp(16));
        box.setMinimumWidth(dp(120));
        setBoxColor(0xFFFFFFFF);

        icon = new IconView(context);
        box.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));

        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setTextColor(0xFF333333);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msgView.setPadding(0, dp(10), 0, 0);
        box.addView(msgView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /** Dark translucent box with white text and icon. */
    public TipLoadDialog setShadowTheme() {
        setBoxColor(0xCC000000);
        msgView.setTextColor(Color.WHITE);
        icon.color = Color.WHITE;
        return this;
    }

    public TipLoadDialog setMsgAndType(String msg, int type) {
        msgView.setText(msg);
        icon.type = type;
        icon.setVisibility(type == ICON_TYPE_SUCCESS || type == ICON_TYPE_FAIL ? View.VISIBLE : View.GONE);
        icon.invalidate();
        return this;
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, DISMISS_DELAY);
    }

    private void dismiss() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already detached with its activity
            }
        }
    }

    private void setBoxColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws a circled check mark (success) or cross (failure). */
    private static class IconView extends View {
        int type;
        int color = 0xFF333333;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IconView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            float stroke = Math.max(2f, w / 14f);
            paint.setStrokeWidth(stroke);
            paint.setColor(color);
            canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2 - stroke, paint);
            if (type == ICON_TYPE_SUCCESS) {
                canvas.drawLine(w * 0.28f, h * 0.52f, w * 0.44f, h * 0.68f, paint);
                canvas.drawLine(w * 0.44f, h * 0.68f, w * 0.74f, h * 0.36f, paint);
            } else if (type == ICON_TYPE_FAIL) {
                canvas.drawLine(w * 0.34f, h * 0.34f, w * 0.66f, h * 0.66f, paint);
                canvas.drawLine(w * 0.66f, h * 0.34f, w * 0.34f, h * 0.66f, paint);
            }
        }
    }
}
