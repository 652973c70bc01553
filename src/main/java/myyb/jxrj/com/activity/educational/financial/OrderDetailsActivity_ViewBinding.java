/*
 * Connects OrderDetailsActivity's annotated fields to views in the given root view. Each view is
 * looked up by id, cast to its field type and required to exist. The search view also gets a
 * debounced click that calls onViewClicked. unbind reverses this by clearing every field and the
 * click listener, and works only once.
 */
package myyb.jxrj.com.activity.educational.financial;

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

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity>  implements Unbinder {

    /**
     * Held so unbind clears the same activity; it is set to null after unbinding.
     */
    protected T target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View searchView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
        target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        View search = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(search, R.id.search, "field 'search'", TextView.class);
        searchView = search;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap triggers one search.
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.offerMoneyTot = Utils.findRequiredViewAsType(source, R.id.offerMoneyTot, "field 'offerMoneyTot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitleBar = null;
        target.menu1 = null;
        target.menu2 = null;
        target.searchEt = null;
        target.search = null;
        target.money = null;
        target.offerMoneyTot = null;


        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }

}
