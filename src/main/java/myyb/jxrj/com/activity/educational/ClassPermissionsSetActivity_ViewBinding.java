/*
 * Binds ClassPermissionsSetActivity's four view fields from the layout and sends clicks on the
 * dengji row and on save to the activity's onViewClicked. unbind undoes all of this and may be
 * called only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class ClassPermissionsSetActivity_ViewBinding<T extends ClassPermissionsSetActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the dengji row so unbind can detach its listener; the next field does the same for save.
   */
  private View view2131296481;

  private View view2131296897;

  @UiThread
  public ClassPermissionsSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.dengjiIv = Utils.findRequiredViewAsType(source, R.id.dengjiIv, "field 'dengjiIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dengji, "field 'dengji' and method 'onViewClicked'");
    target.dengji = Utils.castView(view, R.id.dengji, "field 'dengji'", LinearLayout.class);
    view2131296481 = view;
    // Uses ButterKnife's debouncing listener, which drops a click that comes right after another
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.dengjiIv = null;
    target.dengji = null;
    target.save = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
