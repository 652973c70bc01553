/*
 * Connects SMSsetActivity to its layout. For every annotated field it finds the view by id in
 * source, checks its type and stores it on the activity. For the five rows and the save text it
 * also installs a click listener that forwards to onViewClicked. unbind() clears all twelve
 * fields, detaches the six listeners and then drops the target, so it can succeed only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class SMSsetActivity_ViewBinding<T extends SMSsetActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind() and serves as the already-cleared marker.
   */
  protected T target;

  /**
   * Kept so unbind() can detach the listener from the same view it was set on, even after the
   * activity field is cleared.
   */
  private View jiaofeichongzhiClickView;

  private View shangkedengjiClickView;

  private View lianxichongciClickView;

  private View lianxichongshiClickView;

  private View lianxidengjiClickView;

  private View saveClickView;

  @UiThread
  public SMSsetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // the requested class, so binding fails at once rather than leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.jiaofeichongzhiIv = Utils.findRequiredViewAsType(source, R.id.jiaofeichongzhiIv, "field 'jiaofeichongzhiIv'", ImageView.class);
    // For clickable rows the view is looked up once and reused as both the field value and the
    // listener host. The description names the field and the handler, so a failure message points
    // to both.
    view = Utils.findRequiredView(source, R.id.jiaofeichongzhi, "field 'jiaofeichongzhi' and method 'onViewClicked'");
    target.jiaofeichongzhi = Utils.castView(view, R.id.jiaofeichongzhi, "field 'jiaofeichongzhi'", LinearLayout.class);
    jiaofeichongzhiClickView = view;
    // Each listener passes the clicked view to onViewClicked, which tells the rows apart by id.
    // Debouncing ignores a second click until the main thread's posted reset runs, so a fast
    // double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shangkedengjiIv = Utils.findRequiredViewAsType(source, R.id.shangkedengjiIv, "field 'shangkedengjiIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shangkedengji, "field 'shangkedengji' and method 'onViewClicked'");
    target.shangkedengji = Utils.castView(view, R.id.shangkedengji, "field 'shangkedengji'", LinearLayout.class);
    shangkedengjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianxichongciIv = Utils.findRequiredViewAsType(source, R.id.lianxichongciIv, "field 'lianxichongciIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lianxichongci, "field 'lianxichongci' and method 'onViewClicked'");
    target.lianxichongci = Utils.castView(view, R.id.lianxichongci, "field 'lianxichongci'", LinearLayout.class);
    lianxichongciClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianxichongshiIv = Utils.findRequiredViewAsType(source, R.id.lianxichongshiIv, "field 'lianxichongshiIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lianxichongshi, "field 'lianxichongshi' and method 'onViewClicked'");
    target.lianxichongshi = Utils.castView(view, R.id.lianxichongshi, "field 'lianxichongshi'", LinearLayout.class);
    lianxichongshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianxidengjiIv = Utils.findRequiredViewAsType(source, R.id.lianxidengjiIv, "field 'lianxidengjiIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lianxidengji, "field 'lianxidengji' and method 'onViewClicked'");
    target.lianxidengji = Utils.castView(view, R.id.lianxidengji, "field 'lianxidengji'", LinearLayout.class);
    lianxidengjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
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
    // A second call throws here because the target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.jiaofeichongzhiIv = null;
    target.jiaofeichongzhi = null;
    target.shangkedengjiIv = null;
    target.shangkedengji = null;
    target.lianxichongciIv = null;
    target.lianxichongci = null;
    target.lianxichongshiIv = null;
    target.lianxichongshi = null;
    target.lianxidengjiIv = null;
    target.lianxidengji = null;
    target.save = null;

    // Removing the listeners stops a later click from reaching an activity whose fields are
    // already null.
    jiaofeichongzhiClickView.setOnClickListener(null);
    jiaofeichongzhiClickView = null;
    shangkedengjiClickView.setOnClickListener(null);
    shangkedengjiClickView = null;
    lianxichongciClickView.setOnClickListener(null);
    lianxichongciClickView = null;
    lianxichongshiClickView.setOnClickListener(null);
    lianxichongshiClickView = null;
    lianxidengjiClickView.setOnClickListener(null);
    lianxidengjiClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    // Setting the target to null last marks the binding as spent for the guard above.
    this.target = null;
  }
}
