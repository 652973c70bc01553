/*
 * Connects CurriculumActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it into the target's field, and sends clicks on the search
 * field and the search button to onViewClicked. Those two views are also kept here so that unbind
 * can remove their listeners, clear every field, and drop the target.
 */
package myyb.jxrj.com.activity.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CurriculumActivity_ViewBinding<T extends CurriculumActivity> implements Unbinder {
  protected T target;

  private View view2131296913;

  private View view2131296922;

  /**
   * ButterKnife's findRequired helpers throw when an id is absent from the layout or the view has
   * the wrong type, so a layout mismatch fails here instead of later. Each clickable view is cast
   * into its field before its listener is set.
   */
  @UiThread
  public CurriculumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
    target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    view2131296922 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so rapid taps do not start repeated queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Can be called only once, because the target is cleared at the end and a second call throws
   * IllegalStateException. Removing both listeners lets the views stop holding a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.easy = null;
    target.recyclerview = null;
    target.num = null;
    target.searchEt = null;
    target.search = null;

    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;

    this.target = null;
  }
}
