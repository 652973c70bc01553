/*
 * Binds the activity's seven annotated views by id onto its fields and routes clicks on the search
 * view to onViewClicked through a debouncing listener. Each lookup fails if the view is missing or
 * has the wrong type. unbind clears those fields and the click listener. It may run only once,
 * since a second call finds target null and throws.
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

public class LeasingSubsidiaryActivity_ViewBinding<T extends LeasingSubsidiaryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search view so unbind can detach its click listener after the target's field is
   * cleared.
   */
  private View view2131296913;

  @UiThread
  public LeasingSubsidiaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    // Removing the listener stops a late click from calling onViewClicked on a released activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
