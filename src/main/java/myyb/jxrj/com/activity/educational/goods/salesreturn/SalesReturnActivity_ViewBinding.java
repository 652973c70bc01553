/*
 * Connects SalesReturnActivity to its views: the constructor looks up each required view by id,
 * casts it into the activity's matching field, and routes clicks on the search view to
 * onViewClicked. unbind undoes this by nulling every field and removing that click listener, and
 * works only once per binding.
 */
package myyb.jxrj.com.activity.educational.goods.salesreturn;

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

public class SalesReturnActivity_ViewBinding<T extends SalesReturnActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the search view so unbind can detach its click listener.
     */
    private View view2131296913;

    @UiThread
    public SalesReturnActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.menu1 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown, "field 'menu1'", DropdownMenu.class);
        target.menu2 = Utils.findRequiredViewAsType(source, R.id.dm_dropdown2, "field 'menu2'", DropdownMenu.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view2131296913 = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view2131296913, R.id.search, "field 'search'", TextView.class);
        // DebouncingOnClickListener passes the click on to onViewClicked while dropping taps
        // repeated in quick succession.
        view2131296913.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.money=Utils.findRequiredViewAsType(source,R.id.money,"field 'money'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, a second unbind fails here instead of touching
        // fields already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitleBar = null;
        target.menu1 = null;
        target.menu2 = null;
        target.searchEt = null;
        target.search = null;
        target.money=null;

        view2131296913.setOnClickListener(null);
        view2131296913 = null;

        this.target = null;
    }
}
