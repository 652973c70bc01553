/*
 * ButterKnife binding for BirthdayReminderActivity. The constructor finds each annotated view in
 * the source view, stores it in the activity's fields, and sends clicks on the search view to
 * onViewClicked. unbind clears those fields and the click listener so nothing keeps referring to
 * the views.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class BirthdayReminderActivity_ViewBinding <T extends BirthdayReminderActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the search view so that unbind can remove its click listener.
     */
    private View view2131296913;

    @UiThread
    public BirthdayReminderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
        // The view is looked up once as a plain View, so the same object is cast into the field
        // and also given the listener.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view2131296913 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before it enables itself
        // again, so a quick double tap runs one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTitleBar = null;
        target.easy = null;
        target.recyclerview = null;
        target.searchEt = null;
        target.search = null;

        view2131296913.setOnClickListener(null);
        view2131296913 = null;

        this.target = null;
    }
}
