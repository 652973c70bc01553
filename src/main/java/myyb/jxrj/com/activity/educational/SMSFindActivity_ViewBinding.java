/*
 * Connects SMSFindActivity to its layout. The constructor looks up each annotated view in source,
 * casts it and stores it in the activity's field. It also wires the retry text and the next button
 * to onViewClicked. unbind() reverses this by clearing the fields and listeners, and it can
 * succeed once per binding.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class SMSFindActivity_ViewBinding<T extends SMSFindActivity> implements Unbinder {
  protected T target;

  /**
   * Click views are kept apart from the activity fields so unbind() can still remove their
   * listeners after those fields are nulled.
   */
  private View tvSmsTimeRetryView;

  private View btNextView;

  @UiThread
  public SMSFindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout and the field types must agree.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.edSmsPhone = Utils.findRequiredViewAsType(source, R.id.ed_sms_phone, "field 'edSmsPhone'", EditText.class);
    target.edSmsYzm = Utils.findRequiredViewAsType(source, R.id.ed_sms_yzm, "field 'edSmsYzm'", EditText.class);
    target.btSmsGetYzm = Utils.findRequiredViewAsType(source, R.id.bt_sms_get_yzm, "field 'btSmsGetYzm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_time_retry, "field 'tvSmsTimeRetry' and method 'onViewClicked'");
    target.tvSmsTimeRetry = Utils.castView(view, R.id.tv_sms_time_retry, "field 'tvSmsTimeRetry'", TextView.class);
    tvSmsTimeRetryView = view;
    // The debouncing listener ignores repeat clicks until the main thread runs the reset it posts,
    // so a fast double tap on next opens the new screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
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
    // A second unbind() fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.edSmsPhone = null;
    target.edSmsYzm = null;
    target.btSmsGetYzm = null;
    target.tvSmsTimeRetry = null;
    target.btNext = null;

    tvSmsTimeRetryView.setOnClickListener(null);
    tvSmsTimeRetryView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
