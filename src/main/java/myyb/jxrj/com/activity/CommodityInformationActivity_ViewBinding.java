/*
 * Binds the views of a CommodityInformationActivity layout to the activity's fields and sends
 * clicks on the search view to its onViewClicked method. unbind undoes each step so the activity
 * no longer holds the views. The constructor must run on the UI thread after the layout is set,
 * and unbind may run only once.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CommodityInformationActivity_ViewBinding<T extends CommodityInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search view so unbind can remove the click listener set on it; the target's own
   * field is cleared separately.
   */
  private View view2131296913;

  @UiThread
  public CommodityInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of the wrong type, makes binding throw
    // instead of leaving the field null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rightRv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.leftRv = null;
    target.rightRv = null;

    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
