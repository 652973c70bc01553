/*
 * Finds the title bar, the refresh layout and the swipe-menu list in the source view and stores
 * them on the activity; none of them gets a listener. unbind() clears the three fields and the
 * target, and throws if called a second time.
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

public class StudentSetActivity_ViewBinding<T extends StudentSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted field name in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.easy = null;
    target.recyclerview = null;

    this.target = null;
  }
}
