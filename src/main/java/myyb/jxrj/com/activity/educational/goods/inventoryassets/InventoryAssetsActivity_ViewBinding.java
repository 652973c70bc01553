/*
 * Binds InventoryAssetsActivity's annotated fields to views found by id in the source view, and
 * wires the search view's click to onViewClicked through ButterKnife's debouncing listener. unbind
 * reverses this by nulling each field and the click listener, and a second unbind throws because
 * target is already cleared.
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

import com.twiceyuan.dropdownmenu.DropdownMenu;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class InventoryAssetsActivity_ViewBinding<T extends InventoryAssetsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view2131296913;

    @UiThread
    public InventoryAssetsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails when the layout lacks that id.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
        target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        // The search view is found once and then cast, because it is needed both as a field and as
        // the click source.
        view2131296913 = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view2131296913, R.id.search, "field 'search'", TextView.class);
        view2131296913.setOnClickListener(new DebouncingOnClickListener() {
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
        // Guards against a second unbind, since the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.menu1 = null;
        target.menu2 = null;
        target.searchEt = null;
        target.search = null;
        target.num = null;

        view2131296913.setOnClickListener(null);
        view2131296913 = null;

        this.target = null;
    }
}
