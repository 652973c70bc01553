/*
 * Looks up each bound view in the fee screen's layout by id and assigns it to the matching
 * CourseFeeQueryActivity field. unbind clears them again.
 */
package myyb.jxrj.com.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CourseFeeQueryActivity_ViewBinding<T extends CourseFeeQueryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseFeeQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a wrong view class fails at bind
    // time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.easy = null;
    target.recyclerview = null;
    target.num = null;
  }
}
