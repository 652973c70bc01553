/*
 * Connects AddAskLeaveActivity's annotated fields to the views in its layout and routes clicks to
 * its handler. The constructor looks up each view by id, casts it, and stores it in the target's
 * field. For the date, course, teacher and save views it also installs a listener that forwards
 * the click to onViewClicked. unbind reverses all of this, so it can only be called once per
 * binding.
 */
package myyb.jxrj.com.activity.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.MyScrollview;
import myyb.jxrj.com.widget.TitleBar;

public class AddAskLeaveActivity_ViewBinding<T extends AddAskLeaveActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here means the bindings were
   * already released.
   */
  protected T target;

  /**
   * Click views are kept separately so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View qdateClickView;

  private View courseClickView;

  private View teacherClickView;

  private View saveClickView;

  @UiThread
  public AddAskLeaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    View view;
    // Clickable views are found first as plain Views, so the same reference can be cast for the
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.qdate, "field 'qdate' and method 'onViewClicked'");
    target.qdate = Utils.castView(view, R.id.qdate, "field 'qdate'", TextView.class);
    qdateClickView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before forwarding the view to
    // onViewClicked. onViewClicked then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course, "field 'course' and method 'onViewClicked'");
    target.course = Utils.castView(view, R.id.course, "field 'course'", TextView.class);
    courseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher, "field 'teacher' and method 'onViewClicked'");
    target.teacher = Utils.castView(view, R.id.teacher, "field 'teacher'", TextView.class);
    teacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kdate = Utils.findRequiredViewAsType(source, R.id.kdate, "field 'kdate'", TextView.class);
    target.xdate = Utils.findRequiredViewAsType(source, R.id.xdate, "field 'xdate'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollview.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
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
    // A second unbind call fails here instead of dereferencing cleared fields.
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
    target.scrollview = null;
    target.save = null;

    // Removing the listeners drops their references to the target activity.
    qdateClickView.setOnClickListener(null);
    qdateClickView = null;
    courseClickView.setOnClickListener(null);
    courseClickView = null;
    teacherClickView.setOnClickListener(null);
    teacherClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
