/* Stand-in for twiceyuan DropdownMenu: a title bar that, when tapped, opens a list below itself
 * (over the rest of the screen); picking a row closes the list and reports the position. */
package com.twiceyuan.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class DropdownMenu extends LinearLayout {

    private final TextView titleView;
    private final TextView arrowView;
    private final ListView listView;
    /** Dimmed overlay below the title bar that holds the list while the menu is open. */
    private final FrameLayout panel;
    private ListAdapter adapter;
    private OnDropdownItemClickListener itemClickListener;
    private List<DropdownMenu> group;
    private boolean expanded;

    public DropdownMenu(Context context) {
        this(context, null);
    }

    public DropdownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(dp(8), dp(10), dp(8), dp(10));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = new TextView(context);
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        arrowView.setTextColor(Color.GRAY);
        arrowView.setText("▼");
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(4);
        addView(arrowView, arrowParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });

        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                collapse();
                if (adapter instanceof DropdownAdapter) {
                    String title = ((DropdownAdapter) adapter).getTitleString(position);
                    if (title != null) {
                        setTitle(title);
                    }
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });

        // The list takes at most half the screen height and scrolls beyond that.
        FrameLayout listBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getResources().getDisplayMetrics().heightPixels / 2;
                int size = MeasureSpec.getSize(heightMeasureSpec);
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    max = Math.min(max, size);
                }
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            }
        };
        listBox.addView(listView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel = new FrameLayout(context);
        panel.setBackgroundColor(0x80000000);
        panel.addView(listBox, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // A tap on the dimmed area below the list closes the menu.
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnDropdownItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The list the rows are shown in; it exists from construction on. */
    public ListView getListView() {
        return listView;
    }

    /** Opens the list below this menu, closing the other menus of its group. */
    public void expand() {
        if (expanded) {
            return;
        }
        View root = getRootView();
        View content = root.findViewById(android.R.id.content);
        ViewGroup host = content instanceof FrameLayout ? (FrameLayout) content
                : root instanceof FrameLayout ? (FrameLayout) root : null;
        if (host == null) {
            return;
        }
        if (group != null) {
            for (DropdownMenu other : group) {
                if (other != this) {
                    other.collapse();
                }
            }
        }
        int[] mine = new int[2];
        int[] hosts = new int[2];
        getLocationInWindow(mine);
        host.getLocationInWindow(hosts);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = mine[1] - hosts[1] + getHeight();
        removeFromParent(panel);
        host.addView(panel, params);
        expanded = true;
        arrowView.setText("▲");
    }

    /** Closes the list; nothing happens when it is not open. */
    public void collapse() {
        if (!expanded) {
            return;
        }
        removeFromParent(panel);
        expanded = false;
        arrowView.setText("▼");
    }

    void setGroup(List<DropdownMenu> group) {
        this.group = group;
    }

    private static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
