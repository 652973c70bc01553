/*
 * Binds the eighteen view fields of an AskLeaveDetailsActivity under source and clears them again.
 * Every lookup is required: a missing id or a view of another type throws, naming the field. The
 * RadioGroup id radioGroup_sex_id is bound to radioGroupSexId, and the two radio buttons "no" and
 * "yes" are bound separately so the activity can check either one. unbind sets each field back to
 * null and then drops the target, so a second call throws.
 */
package myyb.jxrj.com.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.MyScrollview;
import myyb.jxrj.com.widget.TitleBar;

public class AskLeaveDetailsActivity_ViewBinding<T extends AskLeaveDetailsActivity> implements Unbinder {
  /**
   * The bound activity, or null once unbind has run.
   */
  protected T target;

  @UiThread
  public AskLeaveDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing or mistyped view stops binding, and the
    // fields after it are not assigned.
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
    target.opinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'opinion'", TextView.class);
    target.shenpi = Utils.findRequiredViewAsType(source, R.id.shenpi, "field 'shenpi'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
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

    // Clearing the target last ends the binder's hold on the activity and makes any later unbind
    // fail.
    this.target = null;
  }
}
