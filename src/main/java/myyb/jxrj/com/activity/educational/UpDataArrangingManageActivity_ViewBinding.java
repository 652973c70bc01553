/*
 * Connects the activity's annotated fields to views found under the given source view and sends
 * clicks on the six clickable views to onViewClicked. The constructor fills each field with a
 * required lookup, which fails when a view is missing or of the wrong type. It also keeps each
 * clickable view in its own field so unbind can remove that view's listener later. unbind nulls
 * every field and listener and then clears target, so a second call throws.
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
 * Generic over T so subclasses of the activity reuse the same wiring.
 */
public class UpDataArrangingManageActivity_ViewBinding<T extends UpDataArrangingManageActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view so that unbind can reach it again; all are set
   * once in the constructor.
   */
  private View view2131296455;

  private View view2131296990;

  private View view2131297100;

  private View view2131296891;

  private View view2131296509;

  private View view2131296897;

  @UiThread
  public UpDataArrangingManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The lookup and cast are done in two steps here because the plain View is also kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.course, "field 'course' and method 'onViewClicked'");
    target.course = Utils.castView(view, R.id.course, "field 'course'", TextView.class);
    view2131296455 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher, "field 'teacher' and method 'onViewClicked'");
    target.teacher = Utils.castView(view, R.id.teacher, "field 'teacher'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sTime, "field 'sTime' and method 'onViewClicked'");
    target.sTime = Utils.castView(view, R.id.sTime, "field 'sTime'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eTime, "field 'eTime' and method 'onViewClicked'");
    target.eTime = Utils.castView(view, R.id.eTime, "field 'eTime'", TextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields have no click handler, so only the typed lookup is needed.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.moneyView, "field 'moneyView'", LinearLayout.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", TextView.class);
    target.sTimeView = Utils.findRequiredViewAsType(source, R.id.sTimeView, "field 'sTimeView'", LinearLayout.class);
    target.eTimeView = Utils.findRequiredViewAsType(source, R.id.eTimeView, "field 'eTimeView'", LinearLayout.class);
    target.weekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'weekView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target first and checking it makes a second unbind fail loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.mTitleBar = null;
    target.name = null;
    target.course = null;
    target.teacher = null;
    target.week = null;
    target.sTime = null;
    target.eTime = null;
    target.save = null;
    target.money = null;
    target.moneyView = null;
    target.commission = null;
    target.sTimeView = null;
    target.eTimeView = null;
    target.weekView = null;

    // Listeners are removed before the references are dropped, since after that the views can no
    // longer be reached here.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    // Clearing target last marks the binding as used up for the check at the top.
    this.target = null;
  }
}
