/*
 * Connects the activity's annotated fields to views in the inflated layout and wires the search,
 * car and settlement views to the activity's onViewClicked. The constructor fills the target's
 * fields and keeps each clickable view in a field of its own, so unbind can later detach its
 * listener. unbind clears every binding and may run only once, since a second call throws.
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

public class CommodityIntegralSalesActivity_ViewBinding<T extends CommodityIntegralSalesActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the car view so unbind can remove its click listener.
   */
  private View view2131296402;

  /**
   * Holds the search view so unbind can remove its click listener.
   */
  private View view2131296913;

  /**
   * Holds the settlement view so unbind can remove its click listener.
   */
  private View view2131296937;

  @UiThread
  public CommodityIntegralSalesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id, and
    // the typed variant also checks the view's class.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // findRequiredView followed by castView keeps the plain View in the local, so the same object
    // can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
    // which branches on the view id.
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
    view2131296402 = view;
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
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bgView and carWhite are declared as plain View, so no cast is needed.
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.carWhite = Utils.findRequiredView(source, R.id.carWhite, "field 'carWhite'");
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rightRv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The saved view references, not the target's fields nulled above, are what allow the
    // listeners to be removed at this point.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
