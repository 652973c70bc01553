/*
 * Connects SingleBackActivity's title bar, list and save button to views under a source view and
 * sends save clicks to onViewClicked; unbind clears the fields and the listener and may run only
 * once. The header and footer views are not bound here, because the activity inflates them itself.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class SingleBackActivity_ViewBinding<T extends SingleBackActivity> implements Unbinder {
  protected T target;

  private View saveClickView;

  @UiThread
  public SingleBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    // Kept so unbind can detach the click listener after the field has been cleared.
    saveClickView = view;
    // A second tap in quick succession is dropped, so one press cannot start two refund requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.recyclerView = null;
    target.save = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
