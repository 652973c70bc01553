/*
 * Fills NewPassWordActivity's four bound fields from a root view and routes taps on the confirm
 * button to onViewClicked. The constructor throws if a required id is missing or has the wrong
 * view type. unbind nulls those fields and removes the button's listener, and calling it a second
 * time throws IllegalStateException.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class NewPassWordActivity_ViewBinding<T extends NewPassWordActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.btAffirm so unbind can still clear the listener after that field has
     * been set to null.
     */
    private View btAffirmView;

    @UiThread
    public NewPassWordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'edNewPassword'", EditText.class);
        target.edAffirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_affirm_password, "field 'edAffirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_affirm, "field 'btAffirm' and method 'onViewClicked'");
        target.btAffirm = Utils.castView(view, R.id.bt_affirm, "field 'btAffirm'", Button.class);
        btAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the handler with no arguments, because onViewClicked in
                // NewPassWordActivity takes no view.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.edNewPassword = null;
        target.edAffirmPassword = null;
        target.btAffirm = null;

        btAffirmView.setOnClickListener(null);
        btAffirmView = null;

        this.target = null;
    }
}
