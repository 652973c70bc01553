/*
 * Binds AddPaymentActivity's fourteen views: the text inputs, the shouru and zhichu radio buttons
 * and their group, the type selector, arr, time, note, instructions, save and registrar. Two of
 * them, the type selector and save, forward clicks with the clicked view to onViewClicked, which
 * tells them apart by id. Both are kept in fields so unbind can clear their listeners after
 * nulling the activity's fields. A second unbind throws.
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

public class AddPaymentActivity_ViewBinding<T extends AddPaymentActivity> implements Unbinder {
  protected T target;

  /**
   * These two clickable views are kept only so unbind can detach their listeners.
   */
  private View view_select_type;
  private View view_save;

  @UiThread
  public AddPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.shouru = Utils.findRequiredViewAsType(source, R.id.shouru, "field 'shouru'", RadioButton.class);
    target.zhichu = Utils.findRequiredViewAsType(source, R.id.zhichu, "field 'zhichu'", RadioButton.class);
    // The group from radioGroup_sex_id is bound under the field name radioGroupSexId; the string
    // names that field in the error raised if the view is missing.
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'onViewClicked'");
    target.selectType = Utils.castView(view, R.id.select_type, "field 'selectType'", TextView.class);
    view_select_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    // time and the views after it are bound without any listener here.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registrar = Utils.findRequiredViewAsType(source, R.id.registrar, "field 'registrar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.phone = null;
    target.money = null;
    target.shouru = null;
    target.zhichu = null;
    target.radioGroupSexId = null;
    target.selectType = null;
    target.arr = null;
    target.time = null;
    target.note = null;
    target.instructions = null;
    target.save = null;
    target.registrar = null;

    // target is cleared before the listeners are removed. The listeners captured the constructor's
    // target, so they still reach the activity until they are detached below.
    this.target = null;

    view_select_type.setOnClickListener(null);
    view_select_type = null;
    view_save.setOnClickListener(null);
    view_save = null;
  }
}
