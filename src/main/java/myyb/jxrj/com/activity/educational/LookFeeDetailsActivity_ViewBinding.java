/*
 * Butter Knife binder that assigns LookFeeDetailsActivity's title bar, list and amount text view
 * from the inflated layout, and sets them to null on unbind.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class LookFeeDetailsActivity_ViewBinding<T extends LookFeeDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookFeeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if a required id is absent under source or its view is not of the
    // requested class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binder instance can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.recyclerview = null;
    target.num = null;

    this.target = null;
  }
}
