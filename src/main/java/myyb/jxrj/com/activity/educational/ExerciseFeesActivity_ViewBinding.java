/*
 * Wires the views of the exercise-fees layout into ExerciseFeesActivity and routes their clicks to
 * it. The constructor looks up every view under source by id and assigns it to the matching field
 * of target. It attaches debounced click listeners to koufenzhong, koucishu, save and kouMoney,
 * and all of them call target.onViewClicked with the clicked view. The clickable views are also
 * kept in private fields, so that unbind, which may run only once, can detach those listeners and
 * null every field it filled.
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

public class ExerciseFeesActivity_ViewBinding<T extends ExerciseFeesActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in
   * target.koufenzhong.
   */
  private View koufenzhongView;

  private View koucishuView;

  private View saveView;

  private View kouMoneyView;

  @UiThread
  public ExerciseFeesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent from
    // source or the view has another type. A layout missing any of these ids therefore fails here,
    // not later with a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.fenzhong = Utils.findRequiredViewAsType(source, R.id.fenzhong, "field 'fenzhong'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.chaochufenzhong = Utils.findRequiredViewAsType(source, R.id.chaochufenzhong, "field 'chaochufenzhong'", EditText.class);
    target.dengjifenzhong = Utils.findRequiredViewAsType(source, R.id.dengjifenzhong, "field 'dengjifenzhong'", EditText.class);
    target.lianxifenzhong = Utils.findRequiredViewAsType(source, R.id.lianxifenzhong, "field 'lianxifenzhong'", EditText.class);
    target.lianximoney = Utils.findRequiredViewAsType(source, R.id.lianximoney, "field 'lianximoney'", EditText.class);
    target.lianxichaochufenzhong = Utils.findRequiredViewAsType(source, R.id.lianxichaochufenzhong, "field 'lianxichaochufenzhong'", EditText.class);
    target.lianxidengjifenzhong = Utils.findRequiredViewAsType(source, R.id.lianxidengjifenzhong, "field 'lianxidengjifenzhong'", EditText.class);
    target.koufenzhongIv = Utils.findRequiredViewAsType(source, R.id.koufenzhongIv, "field 'koufenzhongIv'", ImageView.class);
    // The view is found once and then cast, so the same instance serves both as target.koufenzhong
    // and as the click source. The description text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.koufenzhong, "field 'koufenzhong' and method 'onViewClicked'");
    target.koufenzhong = Utils.castView(view, R.id.koufenzhong, "field 'koufenzhong'", LinearLayout.class);
    koufenzhongView = view;
    // Debouncing drops a second click delivered before the first has been handled, so a quick
    // double tap calls onViewClicked once. The listener captures target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method and pass the clicked view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.koucishuIv = Utils.findRequiredViewAsType(source, R.id.koucishuIv, "field 'koucishuIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.koucishu, "field 'koucishu' and method 'onViewClicked'");
    target.koucishu = Utils.castView(view, R.id.koucishu, "field 'koucishu'", LinearLayout.class);
    koucishuView = view;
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
    target.koujineIv = Utils.findRequiredViewAsType(source, R.id.koujineIv, "field 'koujineIv'", ImageView.class);
    target.koujine = Utils.findRequiredViewAsType(source, R.id.koujine, "field 'koujine'", LinearLayout.class);
    // kouMoney has no field on target; it is looked up only to receive clicks, and kouMoneyView is
    // the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.kouMoney, "method 'onViewClicked'");
    kouMoneyView = view;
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
    // target is read into a local and the field is cleared first, so any later unbind sees null
    // and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.fenzhong = null;
    target.money = null;
    target.chaochufenzhong = null;
    target.dengjifenzhong = null;
    target.lianxifenzhong = null;
    target.lianximoney = null;
    target.lianxichaochufenzhong = null;
    target.lianxidengjifenzhong = null;
    target.koufenzhongIv = null;
    target.koufenzhong = null;
    target.koucishuIv = null;
    target.koucishu = null;
    target.save = null;
    target.koujineIv = null;
    target.koujine = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable after unbind.
    koufenzhongView.setOnClickListener(null);
    koufenzhongView = null;
    koucishuView.setOnClickListener(null);
    koucishuView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    kouMoneyView.setOnClickListener(null);
    kouMoneyView = null;
  }
}
