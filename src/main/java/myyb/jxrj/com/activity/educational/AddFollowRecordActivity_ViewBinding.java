/*
 * Wires AddFollowRecordActivity to its layout views and later clears those links. The constructor
 * looks up each view the activity uses, casts it to the field's type and assigns it. For the five
 * clickable views it also keeps the view in a field of its own and installs a listener that
 * forwards to onViewClicked. unbind nulls the activity's fields and removes those listeners in one
 * pass, and it can run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddFollowRecordActivity_ViewBinding<T extends AddFollowRecordActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * These five fields hold, in declaration order, the select_type, follow, time, save and nextTime
   * views, so unbind can remove their listeners without searching the layout again.
   */
  private View view2131296934;

  private View view2131296560;

  private View view2131297009;

  private View view2131296897;

  private View view2131296745;

  @UiThread
  public AddFollowRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the view is absent
    // or has another type, so a layout mismatch fails at bind time rather than at first use.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'onViewClicked'");
    target.selectType = Utils.castView(view, R.id.select_type, "field 'selectType'", TextView.class);
    view2131296934 = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a quick double tap on save does not send the record twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.scene, "field 'scene'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.followType = Utils.findRequiredViewAsType(source, R.id.follow_type, "field 'followType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followContent = Utils.findRequiredViewAsType(source, R.id.followContent, "field 'followContent'", EditText.class);
    // time is wired to onViewClicked like the other clickable views; that method alone decides
    // what each view does.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view2131297009 = view;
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
    view = Utils.findRequiredView(source, R.id.nextTime, "field 'nextTime' and method 'onViewClicked'");
    target.nextTime = Utils.castView(view, R.id.nextTime, "field 'nextTime'", TextView.class);
    view2131296745 = view;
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
    // A second unbind call throws instead of running again on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.selectType = null;
    target.arr = null;
    target.studentName = null;
    target.phone = null;
    target.weChat = null;
    target.qq = null;
    target.scene = null;
    target.other = null;
    target.followType = null;
    target.follow = null;
    target.followContent = null;
    target.time = null;
    target.save = null;
    target.nextTime = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes,
    // so these views no longer keep the activity alive.
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;

    this.target = null;
  }
}
