/*
 * Connects CommoditySalesActivity's annotated fields to the views with matching ids in a source
 * view, and sends clicks on search, cart and settlement to its onViewClicked, which tells them
 * apart by view id. Each lookup passes a description of the field, and of the method where one is
 * bound, for use when a required view is missing. The three clickable views are kept so unbind can
 * remove their listeners. unbind nulls the bound fields and target, so it can only run once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CommoditySalesActivity_ViewBinding<T extends CommoditySalesActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from each of these views.
   */
  private View searchView;

  private View carView;

  private View settlementView;

  @UiThread
  public CommoditySalesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // Looks the view up once, uses it both for the field cast and for the click listener, and
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // The debouncing listener ignores a repeated click that comes before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onViewClicked'");
    target.car = Utils.castView(view, R.id.car, "field 'car'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settlement, "field 'settlement' and method 'onViewClicked'");
    target.settlement = Utils.castView(view, R.id.settlement, "field 'settlement'", TextView.class);
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Declared as plain View in the activity, so no cast is needed.
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.carWhite = Utils.findRequiredView(source, R.id.carWhite, "field 'carWhite'");
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rightRv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity holding on to its views after unbinding.
    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.erweima = null;
    target.view = null;
    target.car = null;
    target.money = null;
    target.num = null;
    target.settlement = null;
    target.bgView = null;
    target.carWhite = null;
    target.leftRv = null;
    target.rightRv = null;

    searchView.setOnClickListener(null);
    searchView = null;
    carView.setOnClickListener(null);
    carView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;

    this.target = null;
  }
}
