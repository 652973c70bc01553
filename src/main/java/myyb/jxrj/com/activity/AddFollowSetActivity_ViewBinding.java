/*
 * Binds the title bar, name and save views of AddFollowSetActivity by id and sends save clicks to
 * onViewClicked; unbind clears them once and throws if called again.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddFollowSetActivity_ViewBinding<T extends AddFollowSetActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the save listener.
   */
  private View view2131296897;

  @UiThread
  public AddFollowSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.save = null;

    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    this.target = null;
  }
}
