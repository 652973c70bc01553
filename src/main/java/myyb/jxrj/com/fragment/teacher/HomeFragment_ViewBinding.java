/*
 * Binds the fragment's list, refresh layout and location label by id from the inflated view,
 * failing if any of them is missing; unbind clears them again.
 */
package myyb.jxrj.com.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import myyb.jxrj.com.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'location'", TextView.class);
  }

  /**
   * A second unbind throws because target is nulled first. The three view fields are then set to
   * null so the fragment no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.easy = null;
    target.location = null;
  }
}
