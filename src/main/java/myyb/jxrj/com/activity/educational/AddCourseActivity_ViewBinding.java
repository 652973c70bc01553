/*
 * Connects AddCourseActivity's fields to the views under a given layout root and routes clicks on
 * select and save to its onViewClicked. The constructor looks up each view by id and fails with
 * the quoted field description if a required view is missing or has another type. It keeps the two
 * clickable views so unbind can detach their listeners. unbind nulls every field and listener and
 * may be called only once.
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

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddCourseActivity_ViewBinding<T extends AddCourseActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View selectView;
    private View saveView;

    @UiThread
    public AddCourseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
        target.select = Utils.castView(view, R.id.select, "field 'select'", TextView.class);
        selectView = view;
        // The debouncing listener filters clicks that arrive in quick succession and passes the
        // clicked view itself on, because onViewClicked switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.select = null;
        target.money = null;
        target.save = null;

        // Listeners are removed from the retained views so those views no longer hold a reference
        // to the target.
        selectView.setOnClickListener(null);
        selectView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
