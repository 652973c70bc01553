/*
 * Fills the view fields of CaptureTopupActivity from a root view and sends clicks on five of those
 * views to the activity's one onViewClicked handler, then undoes all of it in unbind. The
 * constructor finds each view by id with ButterKnife's Utils, which throws when a required view is
 * missing or has the wrong type. The five clickable views are also kept in private fields, so
 * unbind can detach their listeners before dropping them. unbind can run only once after
 * construction, because it clears target at its end and checks target at its start.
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

public class CaptureTopupActivity_ViewBinding<T extends CaptureTopupActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the search view so unbind can remove its click listener. The next four fields do the
   * same for contentPayment, selectType, days and save, in that order.
   */
  private View view2131296913;

  private View view2131296450;

  private View view2131296934;

  private View view2131296472;

  private View view2131296897;

  @UiThread
  public CaptureTopupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The message names both the field and the method, so a missing view reports both bindings.
    // castView then checks the type on its own and reports a wrong type against the field only.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131296913 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so rapid taps give one call. All five views call the same handler and pass the
    // clicked view, so the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_payment, "field 'contentPayment' and method 'onViewClicked'");
    target.contentPayment = Utils.castView(view, R.id.content_payment, "field 'contentPayment'", TextView.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'onViewClicked'");
    target.selectType = Utils.castView(view, R.id.select_type, "field 'selectType'", TextView.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.givingMoney = Utils.findRequiredViewAsType(source, R.id.giving_money, "field 'givingMoney'", EditText.class);
    target.classnum = Utils.findRequiredViewAsType(source, R.id.classnum, "field 'classnum'", EditText.class);
    target.givingClassnum = Utils.findRequiredViewAsType(source, R.id.giving_classnum, "field 'givingClassnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.days, "field 'days' and method 'onViewClicked'");
    target.days = Utils.castView(view, R.id.days, "field 'days'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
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
    // Copies target into a local, so the null check and the clearing below act on one reference.
    T target = this.target;
    // A second call fails here, because this.target is set to null only at the very end of this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the old view hierarchy.
    target.mTitleBar = null;
    target.view = null;
    target.searchEt = null;
    target.search = null;
    target.qrcode = null;
    target.name = null;
    target.phone = null;
    target.contentPayment = null;
    target.selectType = null;
    target.money = null;
    target.givingMoney = null;
    target.classnum = null;
    target.givingClassnum = null;
    target.days = null;
    target.note = null;
    target.operator = null;
    target.time = null;
    target.save = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a listener left attached would keep the activity reachable from its view.
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    // Cleared last. This is what makes the check at the top fail on a repeated call.
    this.target = null;
  }
}
