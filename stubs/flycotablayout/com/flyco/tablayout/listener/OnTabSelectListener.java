/* Stand-in for FlycoTabLayout (com.flyco.tablayout): tab selection callbacks. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** The selected tab changed to position. */
    void onTabSelect(int position);

    /** The already selected tab was tapped again. */
    void onTabReselect(int position);
}
