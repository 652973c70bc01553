/*
 * Callback interface with one method that takes no parameters and returns nothing.
 */
package myyb.jxrj.com.activity;

public interface OnLoadListener {
    public void onLoadListener();
}
