/*
 * Connects RenewalRegistrationActivity to its inflated layout. The constructor finds each required
 * view by id and writes it straight into the activity's fields, so those fields cannot be private
 * there. Each of the three listeners passes the clicked view itself, so the single onViewClicked
 * can switch on its id. unbind clears the fields and listeners and can run only once.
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

/**
 * Binds the renewal screen views and sends clicks on eDate, payType and save to onViewClicked.
 */
public class RenewalRegistrationActivity_ViewBinding<T extends RenewalRegistrationActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * This field, viewPayType and viewSave hold the only views given listeners, kept so unbind can
   * detach them.
   */
  private View viewEDate;

  private View viewPayType;

  private View viewSave;

  @UiThread
  public RenewalRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ydate = Utils.findRequiredViewAsType(source, R.id.ydate, "field 'ydate'", TextView.class);
    // findRequiredView throws, naming this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.eDate, "field 'eDate' and method 'onViewClicked'");
    target.eDate = Utils.castView(view, R.id.eDate, "field 'eDate'", TextView.class);
    viewEDate = view;
    // The listener captures target, and the debouncing base ignores repeat clicks that arrive
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.payType, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.payType, "field 'payType'", TextView.class);
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // save is looked up only for its click. The activity has no field for it, so viewSave is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    viewSave = view;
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
    // A second call fails here instead of on the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.ydate = null;
    target.eDate = null;
    target.money = null;
    target.payType = null;
    target.note = null;
    target.operator = null;
    target.time = null;

    // Removing each listener drops the view's path to the activity through the captured target.
    viewEDate.setOnClickListener(null);
    viewEDate = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
