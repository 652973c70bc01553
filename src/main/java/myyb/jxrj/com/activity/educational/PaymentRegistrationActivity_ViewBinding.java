/*
 * Connects PaymentRegistrationActivity's annotated fields to views in the inflated layout. The
 * constructor looks up each view by id and stores it in the target. The search view also gets a
 * click listener that calls onViewClicked. unbind clears every field, removes that listener and
 * can run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class PaymentRegistrationActivity_ViewBinding<T extends PaymentRegistrationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search view so that unbind can remove its click listener.
   */
  private View view2131296913;

  @UiThread
  public PaymentRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, naming the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    // The debouncing listener filters rapid repeat clicks, so one press starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", ImageView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.easy = null;
    target.num = null;
    target.recyclerview = null;
    target.searchEt = null;
    target.search = null;
    target.all = null;
    target.emptyView = null;

    // Removing the listener releases its reference to the activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
