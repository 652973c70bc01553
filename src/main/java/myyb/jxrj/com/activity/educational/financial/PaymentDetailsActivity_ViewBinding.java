/*
 * Connects PaymentDetailsActivity's annotated fields to views in the given source hierarchy and
 * wires the search button to onViewClicked. The constructor looks up each required view by id and
 * expected type. The search view is also kept in view2131296913 so unbind can detach its click
 * listener. unbind clears every bound field and that listener, then nulls target, so a second call
 * throws.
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

import com.twiceyuan.dropdownmenu.DropdownMenu;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class PaymentDetailsActivity_ViewBinding<T extends PaymentDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131296913;

  @UiThread
  public PaymentDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view2131296913 = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view2131296913, R.id.search, "field 'search'", TextView.class);
    // DebouncingOnClickListener keeps rapid repeat taps on search from each calling onViewClicked,
    // and so from each starting initData.
    view2131296913.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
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
    target.searchEt = null;
    target.search = null;
    target.money = null;

    // Removing the listener drops its reference to target along with the view's.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
