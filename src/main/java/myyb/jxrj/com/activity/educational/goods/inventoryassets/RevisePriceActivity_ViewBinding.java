/*
 * Connects a RevisePriceActivity to its layout. The constructor looks up the title bar, two text
 * views, the cost input and the save button under the given root view, stores them in the
 * activity's fields, and routes save clicks to onViewClicked. unbind reverses this and may be
 * called only once.
 */
package myyb.jxrj.com.activity.educational.goods.inventoryassets;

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

public class RevisePriceActivity_ViewBinding<T extends RevisePriceActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.save so unbind can still detach the click listener after that field has
   * been nulled.
   */
  private View saveClickView;

  @UiThread
  public RevisePriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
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
    // A second unbind finds target already null and fails here rather than touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.goodsName = null;
    target.condition = null;
    target.cost = null;
    target.save = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;

    this.target = null;
  }
}
