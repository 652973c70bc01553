/*
 * Connects SalesReturnActivity's fields to the views under a given source view and routes clicks
 * on the search view to onViewClicked; unbind undoes both. The constructor must run before the
 * activity uses its bound fields, and unbind may run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class SalesReturnActivity_ViewBinding<T extends SalesReturnActivity> implements Unbinder {
  protected T target;

  private View searchClickView;

  @UiThread
  public SalesReturnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The field tl_3 is filled from the view with id tl_4; every lookup here is required, so a
    // missing id or a view of the wrong type throws while binding.
    target.tl_3 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_3'", CommonTabLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    // The clicked view is kept so unbind can remove its listener even after the activity's field
    // has been cleared.
    searchClickView = view;
    // Debouncing drops a quick second tap, so one press runs the search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.tl_3 = null;
    target.searchEt = null;
    target.search = null;
    target.flChange = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;

    this.target = null;
  }
}
