/*
 * Connects PaymenyDetailsActivity's ten annotated fields to views in its layout by id. No
 * listeners are set, so unbind only clears the fields and can run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class PaymenyDetailsActivity_ViewBinding<T extends PaymenyDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PaymenyDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, naming the field in the
    // message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.ddate = Utils.findRequiredViewAsType(source, R.id.ddate, "field 'ddate'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.icon = null;
    target.name = null;
    target.birthday = null;
    target.money = null;
    target.mode = null;
    target.description = null;
    target.note = null;
    target.ddate = null;
    target.operator = null;

    this.target = null;
  }
}
