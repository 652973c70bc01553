/*
 * Finds the fragment's scrollable panel and count text view in the given root view and assigns
 * them to its fields. unbind nulls those fields and the target, so each binding can be cleared
 * only once.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kelin.scrollablepanel.library.ScrollablePanel;

import myyb.jxrj.com.R;

public class FeeLeftFragment_ViewBinding<T extends FeeLeftFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FeeLeftFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the exception Butterknife throws when the id is missing or
    // the view has another type.
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollablePanel = null;
    target.num = null;

    this.target = null;
  }
}
