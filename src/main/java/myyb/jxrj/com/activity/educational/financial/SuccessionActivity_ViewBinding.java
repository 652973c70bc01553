/*
 * Connects SuccessionActivity's four view fields to views found in the source view and routes
 * clicks on the time and name views to onViewClicked. The debouncing listeners drop repeat clicks
 * that arrive too quickly. unbind clears the fields, removes both click listeners and drops the
 * target, so a second call throws IllegalStateException.
 */
package myyb.jxrj.com.activity.educational.financial;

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

public class SuccessionActivity_ViewBinding<T extends SuccessionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the time view.
   */
  private View view2131297009;

  /**
   * Kept so unbind can remove the click listener from the name view.
   */
  private View view2131296740;

  @UiThread
  public SuccessionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A required lookup throws with this description if the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.time, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time, "field 'timeTv'", TextView.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view2131296740 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.recyclerview = null;
    target.timeTv = null;
    target.name = null;

    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;

    this.target = null;
  }
}
