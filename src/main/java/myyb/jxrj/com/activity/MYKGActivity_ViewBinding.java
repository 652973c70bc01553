/*
 * Binds MYKGActivity's title bar from the root view when constructed, and sets it back to null on
 * unbind; a second unbind throws IllegalStateException.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class MYKGActivity_ViewBinding<T extends MYKGActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MYKGActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    // Dropping the target is what makes any later unbind throw.
    this.target = null;
  }
}
