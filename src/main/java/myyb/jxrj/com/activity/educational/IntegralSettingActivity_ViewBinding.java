/*
 * Binds the views of an IntegralSettingActivity layout and passes taps on the save view to
 * onViewClicked. Lookups fail when a view is missing or has another type. Unbind clears the fields
 * and removes the save listener once, and it throws if called again.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class IntegralSettingActivity_ViewBinding<T extends IntegralSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the save listener.
   */
  private View view2131296897;

  @UiThread
  public IntegralSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", SuperTextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.fen = Utils.findRequiredViewAsType(source, R.id.fen, "field 'fen'", EditText.class);
    // save is fetched untyped once, so the same view serves as the cast field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.jifen = null;
    target.money = null;
    target.fen = null;
    target.save = null;

    // Removing the listener releases its reference to target.
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    this.target = null;
  }
}
