/*
 * Wires the activity's six view fields to the views with matching ids under a given root, and
 * clears them again on unbind. The constructor must run before the activity touches those fields.
 */
package myyb.jxrj.com.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AskLeaveActivity_ViewBinding<T extends AskLeaveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AskLeaveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of another type makes the call fail with a
    // message naming the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown1, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so one binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.mTitleBar = null;
    target.easy = null;
    target.recyclerview = null;
    target.num = null;
    target.menu1 = null;
    target.menu2 = null;

    this.target = null;
  }
}
