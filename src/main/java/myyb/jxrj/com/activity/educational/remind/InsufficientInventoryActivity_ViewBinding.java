/*
 * Connects InsufficientInventoryActivity to its layout. The constructor finds each required view
 * in source, stores it in the matching field, and routes clicks on the search view to
 * onViewClicked through a debouncing listener. unbind undoes this by clearing the fields and the
 * click listener, and it can run only once per binding.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class InsufficientInventoryActivity_ViewBinding<T extends InsufficientInventoryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131296913;

  @UiThread
  public InsufficientInventoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and the message uses the
    // quoted field name.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.money = null;

    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
