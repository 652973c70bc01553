/*
 * Connects the activity's view fields to the inflated layout and routes clicks on the search view
 * to onViewClicked. The constructor looks up each view by id in source, checks its type and
 * assigns it to the matching field. unbind clears the same fields and the click listener. A
 * binding can be cleared only once; a second unbind throws.
 */
package myyb.jxrj.com.activity.educational.practicerecords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.twiceyuan.dropdownmenu.DropdownMenu;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class PracticeRecordsActivity_ViewBinding<T extends PracticeRecordsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search view so unbind can remove its click listener.
   */
  private View view2131296913;

  @UiThread
  public PracticeRecordsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The search view is looked up once and serves both the field and the click handler.
    View view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so a quick double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of the first unbind, so any later call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.erweima = null;
    target.menu1 = null;
    target.menu2 = null;
    target.scrollablePanel = null;
    target.num = null;
    target.min = null;
    target.money = null;

    // Removing the listener drops the view's reference, through the listener, to the activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
