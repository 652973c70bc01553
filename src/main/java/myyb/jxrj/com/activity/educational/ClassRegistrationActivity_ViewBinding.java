/*
 * Binds ClassRegistrationActivity's view fields from its layout by id and sends clicks on nine
 * views, qrcord among them, to the activity's one onViewClicked method. The constructor does every
 * lookup in one pass and throws on the first missing or mistyped view. It keeps each clickable
 * view so unbind can clear the activity's fields and detach every listener. A binding serves one
 * target, and after unbind it refuses further calls.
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

import de.hdodenhof.circleimageview.CircleImageView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

/**
 * The type parameter lets subclasses of the activity reuse this binding with their own target
 * type.
 */
public class ClassRegistrationActivity_ViewBinding<T extends ClassRegistrationActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the nine view fields here keeps a clickable view for unbind to detach. For qrcord it
   * is the only reference, since the activity has no field for it.
   */
  private View view2131296913;

  private View view2131297008;

  private View view2131296897;

  private View view2131296991;

  private View view2131296458;

  private View view2131296989;

  private View view2131296891;

  private View view2131296509;

  private View view2131296837;

  /**
   * Runs on the UI thread with the inflated root as source, and every lookup below searches only
   * that hierarchy.
   */
  @UiThread
  public ClassRegistrationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first, so the same reference can
    // be cast into the field and also kept for unbind.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    // Every listener forwards to the same onViewClicked, which gets the clicked view and must tell
    // the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are bound by type with no listener; icon must be a CircleImageView in the
    // layout, or binding throws.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.the_date, "field 'theDate' and method 'onViewClicked'");
    target.theDate = Utils.castView(view, R.id.the_date, "field 'theDate'", TextView.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    // No change listener is attached to the group here, so any reaction to a checked change has to
    // be set up by the activity itself.
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so a view of any type under that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.teacherName, "field 'teacherName' and method 'onViewClicked'");
    target.teacherName = Utils.castView(view, R.id.teacherName, "field 'teacherName'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseName, "field 'courseName' and method 'onViewClicked'");
    target.courseName = Utils.castView(view, R.id.courseName, "field 'courseName'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeOutTime, "field 'takeOutTime' and method 'onViewClicked'");
    target.takeOutTime = Utils.castView(view, R.id.takeOutTime, "field 'takeOutTime'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sTime, "field 'sTime' and method 'onViewClicked'");
    target.sTime = Utils.castView(view, R.id.sTime, "field 'sTime'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eTime, "field 'eTime' and method 'onViewClicked'");
    target.eTime = Utils.castView(view, R.id.eTime, "field 'eTime'", TextView.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four radio buttons are bound one by one with a type check, so each must be a RadioButton
    // in the layout.
    target.shangke = Utils.findRequiredViewAsType(source, R.id.shangke, "field 'shangke'", RadioButton.class);
    target.shike = Utils.findRequiredViewAsType(source, R.id.shike, "field 'shike'", RadioButton.class);
    target.qingjia = Utils.findRequiredViewAsType(source, R.id.qingjia, "field 'qingjia'", RadioButton.class);
    target.kuangke = Utils.findRequiredViewAsType(source, R.id.kuangke, "field 'kuangke'", RadioButton.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // Bound only for its click: no activity field receives it, and the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.qrcord, "method 'onViewClicked'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every activity field and detaches all nine listeners; the activity's bound fields are
   * null afterwards, so later code must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above even if a later
    // step throws.
    this.target = null;

    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.icon = null;
    target.name = null;
    target.phone = null;
    target.time = null;
    target.theDate = null;
    target.week = null;
    target.radioGroupSexId = null;
    target.save = null;
    target.view = null;
    target.teacherName = null;
    target.courseName = null;
    target.takeOutTime = null;
    target.money = null;
    target.sTime = null;
    target.eTime = null;
    target.shangke = null;
    target.shike = null;
    target.qingjia = null;
    target.kuangke = null;
    target.note = null;

    // The listeners are removed from the stored views, not from fresh lookups, which is why the
    // constructor kept them.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
  }
}
