/*
 * Connects LeaseReturnActivity's three bound fields to views found under a given root and routes
 * taps on toPay to onViewClicked. unbind undoes both and may run only once.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class LeaseReturnActivity_ViewBinding<T extends LeaseReturnActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the toPay view so unbind can still remove its listener after the target's field has been
   * nulled.
   */
  private View view2131297023;

  @UiThread
  public LeaseReturnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toPay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = Utils.castView(view, R.id.toPay, "field 'toPay'", TextView.class);
    view2131297023 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one is handled,
    // so a double tap opens a single settlement screen.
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.recyclerview = null;
    target.toPay = null;

    view2131297023.setOnClickListener(null);
    view2131297023 = null;

    this.target = null;
  }
}
