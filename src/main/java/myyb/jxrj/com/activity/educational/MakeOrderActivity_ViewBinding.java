/*
 * Binds the views of a MakeOrderActivity layout to the activity's fields and sends taps on the pay
 * button to its onViewClicked method. unbind undoes this binding. The constructor must run on the
 * UI thread with the inflated layout as source, and unbind may run only once.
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

public class MakeOrderActivity_ViewBinding<T extends MakeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the pay button apart from target.toPay, so unbind can still remove its listener after
   * that field has been nulled.
   */
  private View toPayView;

  @UiThread
  public MakeOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.yiyouhui = Utils.findRequiredViewAsType(source, R.id.yiyouhui, "field 'yiyouhui'", TextView.class);
    // Looks the view up once as a plain View, so one instance serves both the typed field and the
    // click listener; a missing id makes the lookup throw with the quoted description.
    view = Utils.findRequiredView(source, R.id.toPay, "field 'toPay' and method 'onViewClicked'");
    target.toPay = Utils.castView(view, R.id.toPay, "field 'toPay'", TextView.class);
    toPayView = view;
    // The debouncing listener ignores taps that come too quickly after one just handled.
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
    // A null target means unbind has already run, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.recyclerview = null;
    target.moneyTv = null;
    target.yiyouhui = null;
    target.toPay = null;

    // Dropping the listener releases the anonymous class, which holds the target.
    toPayView.setOnClickListener(null);
    toPayView = null;

    this.target = null;
  }
}
