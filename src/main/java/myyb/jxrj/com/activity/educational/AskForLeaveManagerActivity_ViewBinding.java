/*
 * Fills the @BindView fields of an AskForLeaveManagerActivity from a source view and sends clicks
 * on the search view to onViewClicked(). Each view must exist with the expected type, or binding
 * throws. Only the search view gets a listener, and it is kept in a field so that unbind() can
 * remove it. unbind() then clears every field and the target, so a second call throws.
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

public class AskForLeaveManagerActivity_ViewBinding<T extends AskForLeaveManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Same view as target.search. It stays reachable here after that field is cleared in unbind.
   */
  private View view2131296913;

  @UiThread
  public AskForLeaveManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // Found and cast in two steps because the untyped View is also needed for the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.easy = null;
    target.recyclerview = null;
    target.searchEt = null;
    target.search = null;
    target.num = null;
    target.erweima = null;
    target.emptyView = null;

    // Taking the listener off stops the search view from holding the activity through the
    // anonymous class.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
