/*
 * Butter Knife binding for AddLeaseActivity. The constructor looks up each required view in
 * source, assigns it to the matching field of target, and routes clicks on search, car and
 * settlement to onViewClicked. unbind reverses this by nulling the fields and removing the click
 * listeners.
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

public class AddLeaseActivity_ViewBinding<T extends AddLeaseActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View searchClickView;

  private View carClickView;

  private View settlementClickView;

  @UiThread
  public AddLeaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not of the given type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the current one
    // is handled and the next frame posts.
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
    carClickView = view;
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
    settlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.carWhite = Utils.findRequiredView(source, R.id.carWhite, "field 'carWhite'");
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rightRv'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because target was set to null at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    searchClickView.setOnClickListener(null);
    searchClickView = null;
    carClickView.setOnClickListener(null);
    carClickView = null;
    settlementClickView.setOnClickListener(null);
    settlementClickView = null;

    this.target = null;
  }
}
