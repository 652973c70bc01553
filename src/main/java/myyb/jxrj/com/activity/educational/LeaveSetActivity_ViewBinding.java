/*
 * Binds LeaveSetActivity's title bar, two icons, two toggle rows and save button from a source
 * view. Clicks on the rows and on save all go to the single onViewClicked(View) method. The
 * constructor finds each required view, casts it to its field type and keeps each clickable view
 * in its own field. unbind nulls the activity fields, detaches those listeners and clears target.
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

public class LeaveSetActivity_ViewBinding<T extends LeaveSetActivity> implements Unbinder {
  protected T target;

  private View qingjiaClick;

  private View kuangkeClick;

  private View saveClick;

  @UiThread
  public LeaveSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.qingjiaIv = Utils.findRequiredViewAsType(source, R.id.qingjiaIv, "field 'qingjiaIv'", ImageView.class);
    // The row view is kept in qingjiaClick so unbind can remove its listener later; kuangke and
    // save follow the same pattern below.
    view = Utils.findRequiredView(source, R.id.qingjia, "field 'qingjia' and method 'onViewClicked'");
    target.qingjia = Utils.castView(view, R.id.qingjia, "field 'qingjia'", LinearLayout.class);
    qingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and the activity's switch uses its id to pick the branch.
        target.onViewClicked(p0);
      }
    });
    // The icon views get no listener; only their rows are clickable.
    target.kuangkeIv = Utils.findRequiredViewAsType(source, R.id.kuangkeIv, "field 'kuangkeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kuangke, "field 'kuangke' and method 'onViewClicked'");
    target.kuangke = Utils.castView(view, R.id.kuangke, "field 'kuangke'", LinearLayout.class);
    kuangkeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClick = view;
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
    // target is cleared at the end, so a second unbind throws here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.qingjiaIv = null;
    target.qingjia = null;
    target.kuangkeIv = null;
    target.kuangke = null;
    target.save = null;

    // Each listener captures target, so detaching it stops the views from holding the activity
    // through their click handlers.
    qingjiaClick.setOnClickListener(null);
    qingjiaClick = null;
    kuangkeClick.setOnClickListener(null);
    kuangkeClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;

    this.target = null;
  }
}
