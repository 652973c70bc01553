/*
 * Binds FollowSetActivity's title bar, refresh layout and swipe-menu list to its fields. No click
 * handlers are attached, so unbind only clears the three fields and the target. Each view is
 * required, so a missing view or a wrong type throws during binding, and a second unbind throws
 * because the target is already null.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class FollowSetActivity_ViewBinding<T extends FollowSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.easy = null;
    target.recyclerview = null;

    this.target = null;
  }
}
