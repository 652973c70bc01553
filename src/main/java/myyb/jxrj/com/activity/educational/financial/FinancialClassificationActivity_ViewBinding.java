/*
 * Connects FinancialClassificationActivity's fields and click handler to its layout. The
 * constructor looks each id up in the source view, casts it to the field's type and stores it on
 * the target; ten clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked and are kept in the Click fields. unbind reverses this by nulling the target's
 * fields, detaching those listeners and clearing target, so it can succeed only once.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class FinancialClassificationActivity_ViewBinding<T extends FinancialClassificationActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views held here so unbind can remove their listeners, including view4 to view6,
   * which have no field on the target.
   */
  private View weekClick;
  private View monthClick;
  private View month3Click;
  private View chooseClick;
  private View view1Click;
  private View view2Click;
  private View view3Click;
  private View view4Click;
  private View view5Click;
  private View view6Click;

  @UiThread
  public FinancialClassificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the quoted description in
    // its message; the cast variants likewise report a view of the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.weekIv = Utils.findRequiredView(source, R.id.weekIv, "field 'weekIv'");
    // One lookup serves as both field and click target: the view is cast and stored, remembered in
    // weekClick, then wired to the handler.
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", RelativeLayout.class);
    weekClick = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthIv = Utils.findRequiredView(source, R.id.monthIv, "field 'monthIv'");
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", RelativeLayout.class);
    monthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthIv3 = Utils.findRequiredView(source, R.id.monthIv3, "field 'monthIv3'");
    view = Utils.findRequiredView(source, R.id.month3, "field 'month3' and method 'onViewClicked'");
    target.month3 = Utils.castView(view, R.id.month3, "field 'month3'", RelativeLayout.class);
    month3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseIv = Utils.findRequiredView(source, R.id.chooseIv, "field 'chooseIv'");
    view = Utils.findRequiredView(source, R.id.choose, "field 'choose' and method 'onViewClicked'");
    target.choose = Utils.castView(view, R.id.choose, "field 'choose'", RelativeLayout.class);
    chooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Amount views are display only with no listener; their enclosing rows, view1 to view3, take
    // the clicks.
    target.cash = Utils.findRequiredViewAsType(source, R.id.cash, "field 'cash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view1, "field 'view1' and method 'onViewClicked'");
    target.view1 = Utils.castView(view, R.id.view1, "field 'view1'", LinearLayout.class);
    view1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view2, "field 'view2' and method 'onViewClicked'");
    target.view2 = Utils.castView(view, R.id.view2, "field 'view2'", LinearLayout.class);
    view2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weChat = Utils.findRequiredViewAsType(source, R.id.weChat, "field 'weChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = Utils.castView(view, R.id.view3, "field 'view3'", LinearLayout.class);
    view3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pos = Utils.findRequiredViewAsType(source, R.id.pos, "field 'pos'", TextView.class);
    target.unionPay = Utils.findRequiredViewAsType(source, R.id.unionPay, "field 'unionPay'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // view4 to view6 have no field on the activity, so only the listener is attached and the view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClicked'");
    view4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view5, "method 'onViewClicked'");
    view5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view6, "method 'onViewClicked'");
    view6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once: a second call finds target null and throws. Overrides have to
   * call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.mTitleBar = null;
    target.weekIv = null;
    target.week = null;
    target.monthIv = null;
    target.month = null;
    target.monthIv3 = null;
    target.month3 = null;
    target.chooseIv = null;
    target.choose = null;
    target.cash = null;
    target.view1 = null;
    target.alipay = null;
    target.view2 = null;
    target.weChat = null;
    target.view3 = null;
    target.pos = null;
    target.unionPay = null;
    target.other = null;
    target.money = null;

    // Removing each listener breaks the link from the view back to the target through the
    // forwarding listener.
    weekClick.setOnClickListener(null);
    weekClick = null;
    monthClick.setOnClickListener(null);
    monthClick = null;
    month3Click.setOnClickListener(null);
    month3Click = null;
    chooseClick.setOnClickListener(null);
    chooseClick = null;
    view1Click.setOnClickListener(null);
    view1Click = null;
    view2Click.setOnClickListener(null);
    view2Click = null;
    view3Click.setOnClickListener(null);
    view3Click = null;
    view4Click.setOnClickListener(null);
    view4Click = null;
    view5Click.setOnClickListener(null);
    view5Click = null;
    view6Click.setOnClickListener(null);
    view6Click = null;

    // Cleared last, marking the binding as released for the check at the start.
    this.target = null;
  }
}
