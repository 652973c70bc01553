/*
 * Binds the extended-days layout into ExtendedDaysActivity. The constructor finds each required
 * view by id under source, stores it in the matching target field, and sends debounced clicks on
 * save to target.onViewClicked(). unbind reverses this once, nulling the fields and detaching the
 * save listener; a second call throws.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class ExtendedDaysActivity_ViewBinding<T extends ExtendedDaysActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, which captures target.
   */
  private View saveView;

  @UiThread
  public ExtendedDaysActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the required lookup throw IllegalStateException
    // naming the field, so the layout and the activity must agree on every id listed here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'frequency'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.validity, "field 'validity'", TextView.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", EditText.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", TextView.class);
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the activity's handler takes no parameters; save is the only
        // clickable binding.
        target.onViewClicked();
      }
    });
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields is what makes a repeated unbind throw rather than run
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.name = null;
    target.phone = null;
    target.frequency = null;
    target.validity = null;
    target.days = null;
    target.selectType = null;
    target.arr = null;
    target.save = null;
    target.remaining = null;

    // Detaching the listener releases its captured reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
