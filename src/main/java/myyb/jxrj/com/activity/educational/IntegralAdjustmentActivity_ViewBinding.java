/*
 * Connects the views of an IntegralAdjustmentActivity layout to the activity's fields and sends
 * taps on the save view to its onViewClicked method. The constructor finds every view in the given
 * source view and fails if one is missing or has another type. It keeps the save view so that
 * unbind can later detach its listener and clear all fields. Unbind may run only once.
 */
package myyb.jxrj.com.activity.educational;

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

public class IntegralAdjustmentActivity_ViewBinding<T extends IntegralAdjustmentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save view only so unbind can remove the click listener set in the constructor.
   */
  private View view2131296897;

  @UiThread
  public IntegralAdjustmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.registrar = Utils.findRequiredViewAsType(source, R.id.registrar, "field 'registrar'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // save is both a field and a click target, so it is fetched untyped first, then cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    // The debouncing listener ignores further clicks posted while one is still being handled, so a
    // quick double tap calls onViewClicked once.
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
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.name = null;
    target.phone = null;
    target.points = null;
    target.num = null;
    target.note = null;
    target.registrar = null;
    target.time = null;
    target.save = null;

    // Clearing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    this.target = null;
  }
}
