/*
 * Binds the practice top-up layout into PracticeActivity (and AddPracticeActivity, which has no
 * binding of its own): each view by id into its field, and debounced clicks on search,
 * select_type, days and save to target.onViewClicked(View).
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

/**
 * T lets the same binding fill these fields on a subclass, since they are declared in
 * PracticeActivity.
 */
public class PracticeActivity_ViewBinding<T extends PracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the four clickable views in the order of ids below so unbind can remove their listeners;
   * its size must match that list.
   */
  private View clickViews[] = new View[4];

  @UiThread
  public PracticeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // so the layout must contain every one of them.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", EditText.class);
    target.givingMinute = Utils.findRequiredViewAsType(source, R.id.giving_minute, "field 'givingMinute'", EditText.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    // The four ids share onViewClicked, which switches on the clicked view's id.
    int[] ids = {R.id.search, R.id.select_type, R.id.days, R.id.save};
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Debouncing ignores clicks that come too soon after the previous one, so a fast double tap
      // on save does not send twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.mTitleBar = null;
    target.searchView = null;
    target.searchEt = null;
    target.name = null;
    target.phone = null;
    target.selectType = null;
    target.money = null;
    target.minute = null;
    target.givingMinute = null;
    target.days = null;
    target.note = null;
    target.operator = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured as target.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
