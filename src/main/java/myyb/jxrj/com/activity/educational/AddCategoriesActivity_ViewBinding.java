/*
 * Binds AddCategoriesActivity's title bar, name field and save button, and sends save clicks to
 * onViewClicked with no argument. The save view is kept so unbind can detach its listener; unbind
 * works once and throws afterwards.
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

public class AddCategoriesActivity_ViewBinding<T extends AddCategoriesActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the save listener.
   */
  private View viewSave;

  @UiThread
  public AddCategoriesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since save is the only click bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.name = null;
    target.save = null;

    // Detaching the listener ends its captured reference to the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
