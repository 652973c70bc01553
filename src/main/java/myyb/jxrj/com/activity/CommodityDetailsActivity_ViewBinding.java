/*
 * Finds the ten views of CommodityDetailsActivity's layout and stores each one in its matching
 * field; no click handlers are attached. unbind clears those fields and the target, and calling it
 * twice throws.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CommodityDetailsActivity_ViewBinding<T extends CommodityDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted field name is used in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goodsType, "field 'goodsType'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsBrand = Utils.findRequiredViewAsType(source, R.id.goodsBrand, "field 'goodsBrand'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.minPrice = Utils.findRequiredViewAsType(source, R.id.minPrice, "field 'minPrice'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // zuidi is bound as a plain View, because the activity only changes its visibility.
    target.zuidi = Utils.findRequiredView(source, R.id.zuidi, "field 'zuidi'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The check fails when unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.icon = null;
    target.goodsType = null;
    target.goodsName = null;
    target.goodsBrand = null;
    target.goodsPrice = null;
    target.minPrice = null;
    target.integral = null;
    target.note = null;
    target.zuidi = null;

    // Clearing target makes any later unbind throw instead of writing null a second time.
    this.target = null;
  }
}
