/*
 * Connects the report activity's fields to views in its layout and routes clicks to its single
 * click handler. The constructor looks up each id, stores the view in the matching activity field,
 * and gives the eight clickable views debounced listeners that all call onViewClicked. It keeps
 * its own reference to each clickable view so that unbind can remove the listeners. unbind clears
 * the activity fields and the listeners, and can run only once per binding.
 */
package myyb.jxrj.com.activity.educational.studentform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.don.pieviewlibrary.PercentPieView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class StudentFormActivity_ViewBinding<T extends StudentFormActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null here and throws.
   */
  protected T target;

  /**
   * Each clickable view is held here so unbind can detach its listener even after the activity's
   * field is nulled.
   */
  private View weekClickView;

  private View monthClickView;

  private View month3ClickView;

  private View chooseClickView;

  private View view1ClickView;

  private View view2ClickView;

  private View view3ClickView;

  private View view4ClickView;

  /**
   * Every lookup is a required one, so a layout missing any of these ids fails here. The exception
   * names the quoted field or method, instead of the failure surfacing later as a null field.
   */
  @UiThread
  public StudentFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'pieView'", PercentPieView.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.invoice, "field 'invoice'", TextView.class);
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.recommended = Utils.findRequiredViewAsType(source, R.id.recommended, "field 'recommended'", TextView.class);
    // weekIv is stored as a plain View. week is both a field and a click source, so it is looked
    // up once, cast to RelativeLayout, and given a listener.
    target.weekIv = Utils.findRequiredView(source, R.id.weekIv, "field 'weekIv'");
    View view;
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onViewClicked'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", RelativeLayout.class);
    weekClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap does
    // not run onViewClicked twice and start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthIv = Utils.findRequiredView(source, R.id.monthIv, "field 'monthIv'");
    View view2;
    view2 = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view2, R.id.month, "field 'month'", RelativeLayout.class);
    monthClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthIv3 = Utils.findRequiredView(source, R.id.monthIv3, "field 'monthIv3'");
    View view3;
    view3 = Utils.findRequiredView(source, R.id.month3, "field 'month3' and method 'onViewClicked'");
    target.month3 = Utils.castView(view3, R.id.month3, "field 'month3'", RelativeLayout.class);
    month3ClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseIv = Utils.findRequiredView(source, R.id.chooseIv, "field 'chooseIv'");
    View view4;
    view4 = Utils.findRequiredView(source, R.id.choose, "field 'choose' and method 'onViewClicked'");
    target.choose = Utils.castView(view4, R.id.choose, "field 'choose'", RelativeLayout.class);
    chooseClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.zaidu = Utils.findRequiredViewAsType(source, R.id.zaidu, "field 'zaidu'", TextView.class);
    target.qianzai = Utils.findRequiredViewAsType(source, R.id.qianzai, "field 'qianzai'", TextView.class);
    target.tingke = Utils.findRequiredViewAsType(source, R.id.tingke, "field 'tingke'", TextView.class);
    target.biye = Utils.findRequiredViewAsType(source, R.id.biye, "field 'biye'", TextView.class);
    // view1 to view4 have no field in the activity. They are only click sources and are kept here
    // for unbind.
    view1ClickView = Utils.findRequiredView(source, R.id.view1, "method 'onViewClicked'");
    view1ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2ClickView = Utils.findRequiredView(source, R.id.view2, "method 'onViewClicked'");
    view2ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view3ClickView = Utils.findRequiredView(source, R.id.view3, "method 'onViewClicked'");
    view3ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view4ClickView = Utils.findRequiredView(source, R.id.view4, "method 'onViewClicked'");
    view4ClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. It nulls every bound field and removes each
   * listener, so the views no longer reach the activity through these listeners.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.pieView = null;
    target.invoice = null;
    target.receipt = null;
    target.sign = null;
    target.recommended = null;
    target.weekIv = null;
    target.week = null;
    target.monthIv = null;
    target.month = null;
    target.monthIv3 = null;
    target.month3 = null;
    target.chooseIv = null;
    target.choose = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.zaidu = null;
    target.qianzai = null;
    target.tingke = null;
    target.biye = null;

    // Listeners are removed while the references are still held; after they are nulled, nothing
    // could reach them.
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    month3ClickView.setOnClickListener(null);
    month3ClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    view1ClickView.setOnClickListener(null);
    view1ClickView = null;
    view2ClickView.setOnClickListener(null);
    view2ClickView = null;
    view3ClickView.setOnClickListener(null);
    view3ClickView = null;
    view4ClickView.setOnClickListener(null);
    view4ClickView = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
