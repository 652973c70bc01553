/*
 * Connects a ChargeDetailActivity to its layout. The constructor finds each required view in
 * source by id, casts it to the field's type and stores it on the target. It also sends clicks on
 * the search view to the target's onViewClicked. unbind reverses all of this and may run only once
 * per binding; after it, the target's view fields are null.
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

public class ChargeDetailActivity_ViewBinding<T extends ChargeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener that the constructor set on the search view.
   */
  private View searchClickView;

  @UiThread
  public ChargeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // This one lookup serves as both the search field and the click source, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one quick double tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.searchEt = null;
    target.search = null;
    target.money = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
