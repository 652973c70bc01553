/*
 * Connects ArrangingActivity's fields to views in its inflated layout and routes taps on the
 * search view to onViewClicked. The constructor looks up each view by id and assigns it. unbind
 * clears those fields and detaches the click listener, and it may run only once.
 */
package myyb.jxrj.com.activity.educational;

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

public class ArrangingActivity_ViewBinding<T extends ArrangingActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the search view so unbind can remove its click listener.
     */
    private View view2131296913;

    @UiThread
    public ArrangingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once with a message naming the field when the view is
        // missing or has the wrong type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
        target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
        target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
        target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view2131296913 = view;
        // The debouncing listener filters out rapid repeated taps before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target was set to null by the first.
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
        target.emptyView = null;

        // Removing the listener drops the view's reference back to the activity.
        view2131296913.setOnClickListener(null);
        view2131296913 = null;

        this.target = null;
    }
}
