/*
 * Binds LoginActivity's annotated fields and its click handler to the views under a given root,
 * and clears them again on unbind. The constructor looks up each id in source and throws if a
 * required view is missing or has the wrong class. Both buttons get a debounced listener that
 * forwards to onViewClicked, which tells them apart by view id. unbind may run only once and nulls
 * every field the constructor set.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still remove the click listeners after the matching target fields have
     * been set to null.
     */
    private View btnForgetPasswordView;
    private View btLoginView;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'edUserPhone'", EditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
        target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", Button.class);
        btnForgetPasswordView = view;
        // The debouncing listener ignores a click that arrives right after another one it has
        // handled, so a double tap does not start the login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        btLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.tvUseAgreement = Utils.findRequiredViewAsType(source, R.id.tvUseAgreement, "field 'tvUseAgreement'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edUserPhone = null;
        target.edPassword = null;
        target.btnForgetPassword = null;
        target.btLogin = null;
        target.logo = null;
        target.tvUseAgreement = null;
        target.tvPrivacy = null;

        btnForgetPasswordView.setOnClickListener(null);
        btnForgetPasswordView = null;
        btLoginView.setOnClickListener(null);
        btLoginView = null;

        this.target = null;
    }
}
