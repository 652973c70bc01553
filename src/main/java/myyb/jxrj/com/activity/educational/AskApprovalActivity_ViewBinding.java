/*
 * Connects an AskApprovalActivity's fields to the views under a source view and sends clicks on
 * the save view to its onViewClicked(). The constructor looks up each view by id and type, so a
 * missing or wrongly typed view stops binding with an exception. The save view is also kept in a
 * field so that unbind() can later take its click listener off. unbind() nulls every field on the
 * target and then the target itself, so a second call throws.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.MyScrollview;
import myyb.jxrj.com.widget.TitleBar;

public class AskApprovalActivity_ViewBinding<T extends AskApprovalActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the same save view as target.save. unbind() clears target.save first, so it removes the
   * listener through this field.
   */
  private View view2131296897;

  @UiThread
  public AskApprovalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.qdate = Utils.findRequiredViewAsType(source, R.id.qdate, "field 'qdate'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.course, "field 'course'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.kdate = Utils.findRequiredViewAsType(source, R.id.kdate, "field 'kdate'", TextView.class);
    target.xdate = Utils.findRequiredViewAsType(source, R.id.xdate, "field 'xdate'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.approver = Utils.findRequiredViewAsType(source, R.id.approver, "field 'approver'", TextView.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approvalTime, "field 'approvalTime'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", RadioButton.class);
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", EditText.class);
    target.shenpi = Utils.findRequiredViewAsType(source, R.id.shenpi, "field 'shenpi'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollview.class);
    // Looked up and cast in two steps instead of findRequiredViewAsType because the untyped View
    // is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    // A debounced listener, so a quick double tap on save reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.phone = null;
    target.qdate = null;
    target.week = null;
    target.course = null;
    target.teacher = null;
    target.kdate = null;
    target.xdate = null;
    target.reason = null;
    target.approver = null;
    target.approvalTime = null;
    target.no = null;
    target.yes = null;
    target.radioGroupSexId = null;
    target.opinion = null;
    target.shenpi = null;
    target.scrollview = null;
    target.save = null;

    // Removing the listener drops the anonymous class's hold on target, so the save view no longer
    // keeps the activity reachable.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    // Cleared last, because the steps above read the target.
    this.target = null;
  }
}
