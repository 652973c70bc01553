/*
 * Connects InventoryAdjustmentActivity's annotated fields to views under a given root and later
 * releases them. The constructor finds each required view by id, casts it to the field's type and
 * stores it in the target. It also attaches a click listener to the search view that calls
 * onViewClicked. unbind clears all of this and may run only once.
 */
package myyb.jxrj.com.activity.educational.goods.Inventoryadjustment;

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

public class InventoryAdjustmentActivity_ViewBinding<T extends InventoryAdjustmentActivity> implements Unbinder {
  protected T target;

  private View view2131296913;

  @UiThread
  public InventoryAdjustmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    // Kept so unbind can remove the listener from this same view.
    view2131296913 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.searchEt = null;
    target.search = null;

    // Removing the listener drops its reference to the activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
