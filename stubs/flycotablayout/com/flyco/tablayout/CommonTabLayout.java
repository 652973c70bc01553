/* Stand-in for FlycoTabLayout (com.flyco.tablayout): a row of icon-and-title tabs that switches
 * the matching fragment inside a container (shows fragment i, hides the others). */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    /**
     * Selected and unselected text colors are fixed here, whereas the library takes them from
     * tl_textSelectColor and tl_textUnselectColor.
     */
    private static final int COLOR_SELECTED = 0xFF24AD9D;
    private static final int COLOR_UNSELECTED = 0xFF666666;

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // The attrs reach only LinearLayout, so the library's tl_* XML attributes (text colors,
        // text size, indicator, icon size and visibility) have no effect in this stub.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the tabs and puts the fragments into containerViewId, showing tab 0. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa,
                           int containerViewId, ArrayList<Fragment> fragments) {
        // An empty tab list is accepted here, and selectTab(0) still runs; FlycoTabLayout throws
        // IllegalStateException when the tab entities are null or empty.
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        this.fragments = fragments;
        fragmentManager = fa.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment);
            }
        }
        transaction.commit();

        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }


    private View createTab(final int position) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        tab.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(getContext());
        int size = (int) (24 * density);
        tab.addView(icon, new LayoutParams(size, size));

        TextView title = new TextView(getContext());
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setGravity(Gravity.CENTER);
        tab.addView(title);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    selectTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            }
        });
        return tab;
    }

    /** Marks tab position as selected and shows its fragment, hiding the others. */
    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView icon = (ImageView) tab.getChildAt(0);
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(VISIBLE);
            } else {
                icon.setVisibility(GONE);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        if (fragmentManager != null && fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }
}
