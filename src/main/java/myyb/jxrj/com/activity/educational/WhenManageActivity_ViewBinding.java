/*
 * Binds the views of a WhenManageActivity layout into the activity's fields and wires two click
 * handlers, then undoes all of it on unbind. The constructor looks up each view by id in source,
 * and each lookup fails at once if the view is missing or has another type. The two clicked views
 * are kept in fields so that unbind can detach their listeners. Bindings can be cleared once:
 * unbind nulls target at its end, so a second call throws.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class WhenManageActivity_ViewBinding<T extends WhenManageActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The search view, kept only so unbind can remove its click listener.
   */
  private View view2131296913;

  /**
   * The qr view, kept only for listener removal; the activity has no field for it.
   */
  private View view2131296835;

  @UiThread
  public WhenManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // One lookup serves both the field and the click handler, so the error message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views route to the same onViewClicked and pass the clicked view, which is how the
        // activity tells search from qr.
        target.onViewClicked(p0);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.emptyIv, "field 'emptyIv'", ImageView.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'emptyTV'", TextView.class);
    // Only a click handler is bound here, so the view is cast to nothing and no field is set.
    view = Utils.findRequiredView(source, R.id.qr, "method 'onViewClicked'");
    view2131296835 = view;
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
    target.easy = null;
    target.recyclerview = null;
    target.searchEt = null;
    target.search = null;
    target.num = null;
    target.emptyView = null;
    target.emptyIv = null;
    target.emptyTV = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;

    this.target = null;
  }
}
