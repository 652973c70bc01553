/*
 * Connects InventoryActivity's view fields to views found by id in a given root and sends clicks
 * on the search view to onViewClicked. The constructor throws if a required view is missing or has
 * the wrong type. It keeps the search view in view6 so that unbind can remove its listener later.
 * unbind nulls every field and may run only once.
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
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class InventoryActivity_ViewBinding<T extends InventoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can clear the click listener.
   */
  private View view6;

  @UiThread
  public InventoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view6 = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view6, R.id.search, "field 'search'", TextView.class);
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", ImageView.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.all = null;
    target.menu1 = null;
    target.menu2 = null;
    target.recyclerview = null;
    target.easy = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    view6.setOnClickListener(null);
    view6 = null;

    this.target = null;
  }
}
