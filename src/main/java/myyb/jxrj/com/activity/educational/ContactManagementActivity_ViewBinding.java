/*
 * Connects the views of ContactManagementActivity's layout to its annotated fields and click
 * handler, and later disconnects them. The constructor looks up each required view by id and casts
 * it to the field's type. The five clickable views also get a debounced listener that forwards to
 * onViewClicked and are kept in private fields. unbind() then nulls the activity's fields, removes
 * those listeners and clears the target, so it can run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class ContactManagementActivity_ViewBinding<T extends ContactManagementActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Remembered only so unbind() can remove the click listener from this view.
   */
  private View searchClickedView;

  private View lookClickedView;

  private View registrationClickedView;

  private View qrcodeClickedView;

  private View temporaryViewClickedView;

  /**
   * Runs on the UI thread. A missing required view or a wrong view type throws, and the quoted
   * text names the field in the message.
   */
  @UiThread
  public ContactManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // Found as a plain View first so the same instance both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickedView = view;
    // The debounced listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr1 = Utils.findRequiredViewAsType(source, R.id.arr1, "field 'arr1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", RelativeLayout.class);
    lookClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.radioGroupSexId = Utils.findRequiredViewAsType(source, R.id.radioGroup_sex_id, "field 'radioGroupSexId'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.registration, "field 'registration' and method 'onViewClicked'");
    target.registration = Utils.castView(view, R.id.registration, "field 'registration'", TextView.class);
    registrationClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currNum = Utils.findRequiredViewAsType(source, R.id.currNum, "field 'currNum'", TextView.class);
    target.koujine = Utils.findRequiredViewAsType(source, R.id.koujine, "field 'koujine'", RadioButton.class);
    target.koufenzhong = Utils.findRequiredViewAsType(source, R.id.koufenzhong, "field 'koufenzhong'", RadioButton.class);
    target.koucishu = Utils.findRequiredViewAsType(source, R.id.koucishu, "field 'koucishu'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onViewClicked'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.temporary = Utils.findRequiredViewAsType(source, R.id.temporary, "field 'temporary'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.temporaryView, "field 'temporaryView' and method 'onViewClicked'");
    // The field is typed View, so no cast is needed here.
    target.temporaryView = view;
    temporaryViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.arr1 = null;
    target.look = null;
    target.icon = null;
    target.name = null;
    target.phone = null;
    target.radioGroupSexId = null;
    target.registration = null;
    target.currNum = null;
    target.koujine = null;
    target.koufenzhong = null;
    target.koucishu = null;
    target.qrcode = null;
    target.temporary = null;
    target.temporaryView = null;
    target.remaining = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    searchClickedView.setOnClickListener(null);
    searchClickedView = null;
    lookClickedView.setOnClickListener(null);
    lookClickedView = null;
    registrationClickedView.setOnClickListener(null);
    registrationClickedView = null;
    qrcodeClickedView.setOnClickListener(null);
    qrcodeClickedView = null;
    temporaryViewClickedView.setOnClickListener(null);
    temporaryViewClickedView = null;

    this.target = null;
  }
}
