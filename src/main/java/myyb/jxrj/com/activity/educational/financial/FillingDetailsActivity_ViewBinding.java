/*
 * Binds a FillingDetailsActivity to its layout. Each required view is found by id in source, cast
 * to its field type and stored on the target, and clicks on the search view call the target's
 * onViewClicked. unbind undoes all of this exactly once, nulling the fields and removing the click
 * listener.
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

public class FillingDetailsActivity_ViewBinding<T extends FillingDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener set on the search view.
   */
  private View searchClickView;

  @UiThread
  public FillingDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // A single lookup supplies both the search field and the view that receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    // Debouncing drops further clicks until the current one has been handled, so a double tap
    // sends one query.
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
    // Guards against unbinding twice; target is cleared right after this check.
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
