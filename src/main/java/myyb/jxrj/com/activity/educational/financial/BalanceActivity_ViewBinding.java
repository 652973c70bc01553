/*
 * Connects BalanceActivity's annotated fields to views. The constructor finds each view by id in
 * the given root and writes it into the activity, and unbind clears them again. Construction must
 * happen on the UI thread after the layout is set. unbind may run only once, because a second call
 * finds target null and throws.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class BalanceActivity_ViewBinding<T extends BalanceActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public BalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type. A layout change that drops or retypes a view therefore breaks
    // here rather than later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.paymentRecord = Utils.findRequiredViewAsType(source, R.id.paymentRecord, "field 'paymentRecord'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.consumption = Utils.findRequiredViewAsType(source, R.id.consumption, "field 'consumption'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.incomeExpenditure = Utils.findRequiredViewAsType(source, R.id.incomeExpenditure, "field 'incomeExpenditure'", TextView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    target.pianoTime = Utils.findRequiredViewAsType(source, R.id.pianoTime, "field 'pianoTime'", TextView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", LinearLayout.class);
    target.pianoPayment = Utils.findRequiredViewAsType(source, R.id.pianoPayment, "field 'pianoPayment'", TextView.class);
    target.lease = Utils.findRequiredViewAsType(source, R.id.lease, "field 'lease'", TextView.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view6, "field 'view6'", LinearLayout.class);
    target.quitSchool = Utils.findRequiredViewAsType(source, R.id.quitSchool, "field 'quitSchool'", TextView.class);
    target.salesReturn = Utils.findRequiredViewAsType(source, R.id.salesReturn, "field 'salesReturn'", TextView.class);
    target.arrearsDetails = Utils.findRequiredViewAsType(source, R.id.arrearsDetails, "field 'arrearsDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views, so they are not kept after
    // the screen is torn down.
    target.mTitleBar = null;
    target.paymentRecord = null;
    target.view1 = null;
    target.consumption = null;
    target.view2 = null;
    target.incomeExpenditure = null;
    target.view3 = null;
    target.pianoTime = null;
    target.view4 = null;
    target.pianoPayment = null;
    target.lease = null;
    target.view6 = null;
    target.quitSchool = null;
    target.salesReturn = null;
    target.arrearsDetails = null;

    this.target = null;
  }
}
