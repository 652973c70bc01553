/*
 * Connects CooperationActivity's title bar and four image views to its fields. Clicks on the call,
 * android and apple views go to its single onViewClicked(View), which receives the clicked view so
 * the activity can switch on its id. Each clickable view is also kept in a private field so that
 * unbind can detach its listener. unbind then clears the activity's fields and the target, and a
 * repeated call throws.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class CooperationActivity_ViewBinding<T extends CooperationActivity> implements Unbinder {
  protected T target;

  private View view2131296323;

  private View view2131296325;

  private View view2131296398;

  @UiThread
  public CooperationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View view;
    // One lookup feeds both the field and the listener, which is why the message names both; a
    // missing view or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", ImageView.class);
    view2131296398 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.android, "field 'android' and method 'onViewClicked'");
    target.android_2 = Utils.castView(view, R.id.android, "field 'android'", ImageView.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apple, "field 'apple' and method 'onViewClicked'");
    target.apple = Utils.castView(view, R.id.apple, "field 'apple'", ImageView.class);
    view2131296325 = view;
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
    // A null target means unbind has already run, and the second call throws here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.iv = null;
    target.call = null;
    target.android_2 = null;
    target.apple = null;

    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;

    this.target = null;
  }
}
