/*
 * Binds LeaseSettlementActivity's title bar, list and toPay views from a source view and routes
 * toPay clicks to onViewClicked; unbind releases them again.
 */
package myyb.jxrj.com.activity.educational;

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

public class LeaseSettlementActivity_ViewBinding<T extends LeaseSettlementActivity> implements Unbinder {
  protected T target;

  private View toPayClick;

  @UiThread
  public LeaseSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // findRequiredView throws if source lacks the id, so the layout must contain toPay. The view
    // is kept in toPayClick so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toPay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = Utils.castView(view, R.id.toPay, "field 'toPay'", TextView.class);
    toPayClick = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, which limits
    // repeated submits from toPay.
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
    // target is cleared at the end of the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.recyclerview = null;
    target.toPay = null;

    toPayClick.setOnClickListener(null);
    toPayClick = null;

    this.target = null;
  }
}
