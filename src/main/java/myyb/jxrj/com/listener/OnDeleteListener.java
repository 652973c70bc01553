/*
 * Single-method callback that receives the int position of the row to delete.
 */
package myyb.jxrj.com.listener;

/**
 * 用于处理listView中删除的方法
 */

public interface OnDeleteListener {
    void onDeleteListener(int position);

}
