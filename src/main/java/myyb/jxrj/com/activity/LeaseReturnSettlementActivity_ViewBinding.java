/*
 * Connects LeaseReturnSettlementActivity's eight bound fields to views under a root view. Taps on
 * the pay-type label and on the save button both go to the same onViewClicked(View), which tells
 * them apart by id. unbind clears every field and both listeners, and throws if called a second
 * time.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class LeaseReturnSettlementActivity_ViewBinding<T extends LeaseReturnSettlementActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the payType view so unbind can detach its listener after the target's fields are nulled.
   */
  private View view2131296794;

  /**
   * Holds the save view for the same reason.
   */
  private View view2131296897;

  @UiThread
  public LeaseReturnSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.yufuyajin = Utils.findRequiredViewAsType(source, R.id.yufuyajin, "field 'yufuyajin'", EditText.class);
    // findRequiredView fails at once if the layout lacks the id. The view is then cast to TextView
    // for the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.payType, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.payType, "field 'payType'", TextView.class);
    view2131296794 = view;
    // The debounced listener drops a tap that arrives before the previous one has been handled,
    // which keeps a quick double tap on save from starting two leaseReturn requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are already gone, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.yufuyajin = null;
    target.payType = null;
    target.arr = null;
    target.note = null;
    target.operator = null;
    target.time = null;
    target.save = null;

    // Removing the listeners stops these views from calling into a target that is no longer bound.
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    this.target = null;
  }
}
