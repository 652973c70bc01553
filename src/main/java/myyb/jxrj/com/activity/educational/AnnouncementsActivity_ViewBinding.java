/*
 * A Butter Knife binder that looks up five views in the inflated layout by id, casts each one, and
 * stores it in the matching field of the activity. unbind sets those fields back to null and drops
 * the target, so a binder can be cleared only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AnnouncementsActivity_ViewBinding<T extends AnnouncementsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnnouncementsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of the wrong type; the
    // quoted field name appears in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.easy = null;
    target.recyclerview = null;

    this.target = null;
  }
}
