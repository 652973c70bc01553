/*
 * Connects IntegralStatementsActivity's annotated fields to views found by id under the given
 * source view, and routes taps on the search view to onViewClicked. unbind clears every bound
 * field, removes the click listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package myyb.jxrj.com.activity.educational.goods.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.twiceyuan.dropdownmenu.DropdownMenu;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class IntegralStatementsActivity_ViewBinding<T extends IntegralStatementsActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the search view so unbind can remove its listener.
     */
    private View view2131296913;

    @UiThread
    public IntegralStatementsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
        target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
        target.menu3 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown3, "field 'menu3'", DropdownMenu.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view2131296913 = view;
        // The debouncing listener ignores a tap that follows another too closely, so a quick
        // double tap triggers one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.menu1 = null;
        target.menu2 = null;
        target.menu3 = null;
        target.searchEt = null;
        target.search = null;
        target.num = null;

        view2131296913.setOnClickListener(null);
        view2131296913 = null;

        this.target = null;
    }
}
