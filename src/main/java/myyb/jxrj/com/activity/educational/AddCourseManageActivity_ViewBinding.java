/*
 * Connects AddCourseManageActivity's fields to the views under a layout root and sends clicks on
 * save to its no-argument onViewClicked. Every view is required, so a missing id or a wrong type
 * fails in the constructor with the quoted field description. Only save is kept as a view
 * reference here, because it is the only view given a listener that unbind must clear. unbind
 * nulls all six fields and may run once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddCourseManageActivity_ViewBinding<T extends AddCourseManageActivity> implements Unbinder {
    protected T target;

    /**
     * The one view holding a listener, retained only so unbind can remove it.
     */
    private View saveView;

    @UiThread
    public AddCourseManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.boyId = Utils.findRequiredViewAsType(source, R.id.boy_id, "field 'boyId'", RadioButton.class);
        target.girlId = Utils.findRequiredViewAsType(source, R.id.girl_id, "field 'girlId'", RadioButton.class);
        target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        // Repeated clicks in quick succession are filtered out. The clicked view is not forwarded
        // because the target's handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // name is bound after save's listener is attached, but all of this finishes in the
        // constructor, so it is in place before any click can be delivered.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the bindings were cleared, throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.boyId = null;
        target.girlId = null;
        target.radioGroupSexId = null;
        target.save = null;
        target.name = null;

        // Detaching the listener drops the view's reference to the target before the field itself
        // is cleared.
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
