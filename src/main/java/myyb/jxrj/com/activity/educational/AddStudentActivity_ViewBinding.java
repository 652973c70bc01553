/*
 * Ties an AddStudentActivity's view fields to the views inside a layout root, and sends clicks on
 * the birthday, icon, save and source views to the target's onViewClicked. The constructor looks
 * up every view by id with ButterKnife's Utils. Utils throws when a required id is missing or the
 * view has the wrong type, so a layout change that drops one of these ids fails at bind time
 * rather than later. unbind reverses all of this and may run only once per binding.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddStudentActivity_ViewBinding<T extends AddStudentActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null at the end of unbind, and that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept here because unbind nulls the target's fields before it
   * removes the listeners, and it still needs these references to do so.
   */
  private View birthDayView;

  private View iconView;

  private View saveView;

  private View sourceView;

  /**
   * source is the root searched for each id. All four listeners call the same
   * target.onViewClicked(View), so the activity has to tell the clicks apart by the id of the view
   * it receives.
   */
  @UiThread
  public AddStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.boy_id = Utils.findRequiredViewAsType(source, R.id.boy_id, "field 'boy_id'", RadioButton.class);
    target.girl_id = Utils.findRequiredViewAsType(source, R.id.girl_id, "field 'girl_id'", RadioButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    // The lookup and the cast are split so that one untyped View can be stored as a TextView field
    // and also given a listener. The description string only appears in the exception message when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.birthDay, "field 'birthDay' and method 'onViewClicked'");
    target.birthDay = Utils.castView(view, R.id.birthDay, "field 'birthDay'", TextView.class);
    birthDayView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has
    // finished dispatching, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", EditText.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", EditText.class);
    target.classes = Utils.findRequiredViewAsType(source, R.id.classes, "field 'classes'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.parente = Utils.findRequiredViewAsType(source, R.id.parente, "field 'parente'", EditText.class);
    target.recruit = Utils.findRequiredViewAsType(source, R.id.recruit, "field 'recruit'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
    target.is = Utils.findRequiredViewAsType(source, R.id.is, "field 'is'", RadioButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", RadioButton.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
    target.source = Utils.castView(view, R.id.source, "field 'source'", TextView.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qianzai = Utils.findRequiredViewAsType(source, R.id.qianzai, "field 'qianzai'", LinearLayout.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", RadioButton.class);
    target.type4 = Utils.findRequiredViewAsType(source, R.id.type4, "field 'type4'", RadioButton.class);
    target.zaidu = Utils.findRequiredViewAsType(source, R.id.zaidu, "field 'zaidu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call ended by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the activity holding the view hierarchy. Any later access
    // to these fields in the activity will see null.
    target.mTitleBar = null;
    target.boy_id = null;
    target.girl_id = null;
    target.name = null;
    target.radioGroupSexId = null;
    target.birthDay = null;
    target.hobby = null;
    target.school = null;
    target.classes = null;
    target.phone = null;
    target.parente = null;
    target.recruit = null;
    target.address = null;
    target.type1 = null;
    target.type2 = null;
    target.is = null;
    target.no = null;
    target.note = null;
    target.icon = null;
    target.save = null;
    target.source = null;
    target.qianzai = null;
    target.type3 = null;
    target.type4 = null;
    target.zaidu = null;

    // The listeners are removed because each anonymous listener captures target, so leaving them
    // on the views would keep the activity reachable.
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;

    this.target = null;
  }
}
