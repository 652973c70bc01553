/*
 * Connects CaptureActivity's annotated fields to views and wires up the search button. The
 * constructor finds each view by id, stores it in the activity and attaches a listener that calls
 * onViewClicked. unbind clears the fields, removes that listener and drops the target. A second
 * unbind throws because target is already null.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CaptureActivity_ViewBinding<T extends CaptureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the search view.
   */
  private View searchView;

  @UiThread
  public CaptureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", com.twiceyuan.dropdownmenu.DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", com.twiceyuan.dropdownmenu.DropdownMenu.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", com.twiceyuan.dropdownmenu.DropdownMenu.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The search view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.easy = null;
    target.recyclerview = null;
    target.num = null;
    target.searchEt = null;
    target.search = null;

    // The listener is removed before searchView is cleared, since the listener holds the target.
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
