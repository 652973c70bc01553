/*
 * Connects a CaptureQueryActivity's annotated view fields to the views of its layout, and later
 * disconnects them. The constructor looks up each id in source, checks the view's type and writes
 * it into the matching field of target. unbind writes null to the same fields and drops target, so
 * each instance serves one bind and one unbind. It is constructed when ButterKnife.bind is called
 * on such an activity.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CaptureQueryActivity_ViewBinding<T extends CaptureQueryActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind, which checks
   * for null to detect a second call.
   */
  protected T target;

  @UiThread
  public CaptureQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.sMoney = Utils.findRequiredViewAsType(source, R.id.sMoney, "field 'sMoney'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.sNum = Utils.findRequiredViewAsType(source, R.id.sNum, "field 'sNum'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this implementation, or these fields are not
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.arr = null;
    target.phone = null;
    target.content = null;
    target.money = null;
    target.sMoney = null;
    target.num = null;
    target.sNum = null;
    target.day = null;
    target.note = null;
    target.operator = null;
    target.time = null;

    // After this the binding no longer holds a reference to the activity.
    this.target = null;
  }
}
