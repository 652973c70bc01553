/*
 * Connects the password-change screen's layout to its activity. The constructor finds the title
 * bar, a name label, a save button and three password fields in the source view and stores them on
 * the target. It also wires the save button so that a click calls target.onViewClicked(). unbind()
 * reverses all of this by clearing every field and the save listener, and it may run only once per
 * binding.
 */
package myyb.jxrj.com.activity;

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

public class PasswordChangeActivity_ViewBinding<T extends PasswordChangeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.save so that unbind() can still remove the click listener after it has
   * nulled the target's fields.
   */
  private View saveClickView;

  @UiThread
  public PasswordChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Found as a plain View first because the same instance is cast into the field and also given
    // the listener; a missing id throws, with this text in the message.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.oldPwd, "field 'oldPwd'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.save = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.confirm = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
