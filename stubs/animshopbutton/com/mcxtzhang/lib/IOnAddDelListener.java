/* Stand-in for AnimShopButton (com.mcxtzhang.lib): add/remove callbacks ("Faild" spelled as the
 * app uses it). */
package com.mcxtzhang.lib;

public interface IOnAddDelListener {

    enum FailType {
        /** Adding failed: the count is at the maximum (or the button is in replenish mode). */
        COUNT_MAX,
        /** Removing failed: the count is already 0. */
        COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int addNum, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int delNum, FailType failType);
}
