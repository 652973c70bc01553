/*
 * Connects CourseFeeActivity's annotated fields to views in the given root and wires the search
 * view's click to onViewClicked; unbind undoes both.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CourseFeeActivity_ViewBinding<T extends CourseFeeActivity> implements Unbinder {
  protected T target;

  private View view2131296913;

  @UiThread
  public CourseFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tl_3 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_3'", CommonTabLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The search view is looked up once and kept both as the target field and as view2131296913,
    // so unbind can detach the listener set on it.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished, so a quick double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.tl_3 = null;
    target.searchEt = null;
    target.search = null;
    target.flChange = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the click handler.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
