/*
 * Binds the views of an IntegralManagementActivity layout to its fields and sends taps on the
 * search view to onViewClicked. Each lookup fails if the view is missing or has another type. The
 * search view is kept so unbind can detach its listener. Unbind then clears all fields, and
 * calling it a second time throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class IntegralManagementActivity_ViewBinding<T extends IntegralManagementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can reach the search view and remove its listener.
   */
  private View view2131296913;

  @UiThread
  public IntegralManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // search is looked up once as a plain view, then cast for the field, and the same view gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // num is bound after the listener is set; this order has no effect, because every lookup
    // finishes before the constructor returns.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.easy = null;
    target.recyclerview = null;
    target.searchEt = null;
    target.search = null;
    target.num = null;

    // Removing the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
