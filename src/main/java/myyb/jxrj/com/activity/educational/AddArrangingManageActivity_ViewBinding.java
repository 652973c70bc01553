/*
 * Connects AddArrangingManageActivity to its layout: fourteen views are copied into the activity's
 * fields. Six of them (course, teacher, week, sTime, eTime and save) also forward clicks, with the
 * clicked view, to onViewClicked, which tells them apart by id. Each clickable view is also kept
 * here so unbind can detach its listener. unbind nulls every field and listener once, and throws
 * when called again.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;
public class AddArrangingManageActivity_ViewBinding<T extends AddArrangingManageActivity> implements Unbinder {
  protected T target;
  /**
   * Each clickable view is held in its own field so unbind can remove the listener set on it.
   */
  private View view2131296455;

  private View view2131296990;

  private View view2131297100;

  private View view2131296891;

  private View view2131296509;

  private View view2131296897;

  @UiThread
  public AddArrangingManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found as a plain View first so the same reference can
    // be cast into the activity's field and kept for unbind.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course, "field 'course' and method 'onViewClicked'");
    target.course = Utils.castView(view, R.id.course, "field 'course'", TextView.class);
    view2131296455 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. The click is passed on with its
    // view so onViewClicked can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher, "field 'teacher' and method 'onViewClicked'");
    target.teacher = Utils.castView(view, R.id.teacher, "field 'teacher'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sTime, "field 'sTime' and method 'onViewClicked'");
    target.sTime = Utils.castView(view, R.id.sTime, "field 'sTime'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eTime, "field 'eTime' and method 'onViewClicked'");
    target.eTime = Utils.castView(view, R.id.eTime, "field 'eTime'", TextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save goes through the same onViewClicked as the picker fields, so the handler must tell it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener here; they are only bound into the activity's fields.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.moneyView, "field 'moneyView'", LinearLayout.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    target.sTimeView = Utils.findRequiredViewAsType(source, R.id.sTimeView, "field 'sTimeView'", LinearLayout.class);
    target.eTimeView = Utils.findRequiredViewAsType(source, R.id.eTimeView, "field 'eTimeView'", LinearLayout.class);
    target.weekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'weekView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, a repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.name = null;
    target.course = null;
    target.teacher = null;
    target.week = null;
    target.sTime = null;
    target.eTime = null;
    target.save = null;
    target.money = null;
    target.moneyView = null;
    target.commission = null;
    target.sTimeView = null;
    target.eTimeView = null;
    target.weekView = null;
    // The anonymous listeners captured target, so removing them ends the held views' reference to
    // the activity.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    // Cleared last, so the null check above catches any second call.
    this.target = null;
  }
}
