/*
 * Attaches the system settings screen's views. The title bar and the nine setting rows are found
 * in the source view and stored on the activity. Each row gets a debouncing listener that passes
 * the tapped view to target.onViewClicked(View), where the activity tells the rows apart by id.
 * Each row's view is also kept in a private field so that unbind() can remove its listener after
 * the activity's fields are cleared; unbind() may run once, and a second call throws.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class SystemSettingsActivity_ViewBinding<T extends SystemSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable row, holding the exact view that received a listener; unbind() uses
   * these rather than the activity's fields, which it nulls first.
   */
  private View jifenClickView;
  private View lianxiClickView;
  private View qingjiaClickView;
  private View qianfeiClickView;
  private View duanxinClickView;
  private View categoriesClickView;
  private View classPermissionsClickView;
  private View studentSetClickView;
  private View followSetClickView;

  @UiThread
  public SystemSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title bar has no click handler, so only its field is set.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // A missing id or a wrong view type stops binding with an exception whose message includes
    // this description, so the rows after it are left unbound.
    view = Utils.findRequiredView(source, R.id.jifen, "field 'jifen' and method 'onViewClicked'");
    target.jifen = Utils.castView(view, R.id.jifen, "field 'jifen'", SuperTextView.class);
    jifenClickView = view;
    // The debouncing listener ignores further clicks until a task it posts re-enables them, so a
    // fast double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself; the activity's switch matches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxi, "field 'lianxi' and method 'onViewClicked'");
    target.lianxi = Utils.castView(view, R.id.lianxi, "field 'lianxi'", SuperTextView.class);
    lianxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qingjia, "field 'qingjia' and method 'onViewClicked'");
    target.qingjia = Utils.castView(view, R.id.qingjia, "field 'qingjia'", SuperTextView.class);
    qingjiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianfei, "field 'qianfei' and method 'onViewClicked'");
    target.qianfei = Utils.castView(view, R.id.qianfei, "field 'qianfei'", SuperTextView.class);
    qianfeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duanxin, "field 'duanxin' and method 'onViewClicked'");
    target.duanxin = Utils.castView(view, R.id.duanxin, "field 'duanxin'", SuperTextView.class);
    duanxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.categories, "field 'categories' and method 'onViewClicked'");
    target.categories = Utils.castView(view, R.id.categories, "field 'categories'", SuperTextView.class);
    categoriesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id uses an underscore while the field is camel-case; the description names the
    // field, so an error points at classPermissions.
    view = Utils.findRequiredView(source, R.id.class_permissions, "field 'classPermissions' and method 'onViewClicked'");
    target.classPermissions = Utils.castView(view, R.id.class_permissions, "field 'classPermissions'", SuperTextView.class);
    classPermissionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_set, "field 'studentSet' and method 'onViewClicked'");
    target.studentSet = Utils.castView(view, R.id.student_set, "field 'studentSet'", SuperTextView.class);
    studentSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last row; after this step all nine rows have listeners.
    view = Utils.findRequiredView(source, R.id.follow_set, "field 'followSet' and method 'onViewClicked'");
    target.followSet = Utils.castView(view, R.id.follow_set, "field 'followSet'", SuperTextView.class);
    followSetClickView = view;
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
    // The first unbind() sets target to null, so a repeated call fails here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first; the listeners below are removed through the saved
    // views, not through these fields.
    target.mTitleBar = null;
    target.jifen = null;
    target.lianxi = null;
    target.qingjia = null;
    target.qianfei = null;
    target.duanxin = null;
    target.categories = null;
    target.classPermissions = null;
    target.studentSet = null;
    target.followSet = null;

    // Removing each listener drops the anonymous class's hold on the activity, so a view that
    // outlives the screen no longer calls into it.
    jifenClickView.setOnClickListener(null);
    jifenClickView = null;
    lianxiClickView.setOnClickListener(null);
    lianxiClickView = null;
    qingjiaClickView.setOnClickListener(null);
    qingjiaClickView = null;
    qianfeiClickView.setOnClickListener(null);
    qianfeiClickView = null;
    duanxinClickView.setOnClickListener(null);
    duanxinClickView = null;
    categoriesClickView.setOnClickListener(null);
    categoriesClickView = null;
    classPermissionsClickView.setOnClickListener(null);
    classPermissionsClickView = null;
    studentSetClickView.setOnClickListener(null);
    studentSetClickView = null;
    followSetClickView.setOnClickListener(null);
    followSetClickView = null;

    // Clearing target last makes any later unbind() hit the guard above.
    this.target = null;
  }
}
