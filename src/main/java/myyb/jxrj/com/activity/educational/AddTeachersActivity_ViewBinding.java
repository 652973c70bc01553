/*
 * Fills AddTeachersActivity's fields from the layout: twenty-one views, of which record, course,
 * icon and save also send their clicks, with the clicked view, to onViewClicked. The rest are text
 * inputs and radio buttons with no listener. Each clickable view is kept so unbind can null all
 * fields, then remove the four listeners, then drop target. A second unbind throws.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

/**
 * Binds the views of AddTeachersActivity by id and routes its clicks; written by hand in the form of the
 * generated bindings.
 */
public class AddTeachersActivity_ViewBinding<T extends AddTeachersActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach their listeners. They are the same objects as the activity's
   * course, icon, record and save fields.
   */
  private View courseView;
  private View iconView;
  private View recordView;
  private View saveView;

  @UiThread
  public AddTeachersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can be cast into the field and also kept for unbind.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", RadioButton.class);
    target.girl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'girl'", RadioButton.class);
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // Field names follow the activity and can differ from the ids, for example idCard from id_card
    // and fullTime from full_time.
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", EditText.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", EditText.class);
    // The failure message names both the field and the method, since this view is needed for both.
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    // Every listener calls the same onViewClicked with the clicked view, so that method must
    // switch on the id to tell record, course, icon and save apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.professional = Utils.findRequiredViewAsType(source, R.id.professional, "field 'professional'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.course, "field 'course' and method 'onViewClicked'");
    target.course = Utils.castView(view, R.id.course, "field 'course'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six radio buttons are bound without listeners, so choosing one of them does not reach
    // onViewClicked.
    target.fullTime = Utils.findRequiredViewAsType(source, R.id.full_time, "field 'fullTime'", RadioButton.class);
    target.partTime = Utils.findRequiredViewAsType(source, R.id.part_time, "field 'partTime'", RadioButton.class);
    target.onTheJob = Utils.findRequiredViewAsType(source, R.id.on_the_job, "field 'onTheJob'", RadioButton.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", RadioButton.class);
    target.is = Utils.findRequiredViewAsType(source, R.id.is, "field 'is'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    // icon is cast to ImageView, unlike the other clickable views, which are TextViews; castView
    // fails if the layout's view has another type.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // A null target means unbind already ran; throwing here stops a second pass over the cleared
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.boy = null;
    target.girl = null;
    target.radioGroupSexId = null;
    target.phone = null;
    target.idCard = null;
    target.school = null;
    target.record = null;
    target.professional = null;
    target.address = null;
    target.course = null;
    target.fullTime = null;
    target.partTime = null;
    target.onTheJob = null;
    target.departure = null;
    target.is = null;
    target.no = null;
    target.note = null;
    target.icon = null;
    target.save = null;

    // Each anonymous listener captured target, so removing them ends the held views' reference to
    // the activity.
    courseView.setOnClickListener(null);
    courseView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Cleared last, after every field and listener, so the check above catches any repeated call.
    this.target = null;
  }
}
