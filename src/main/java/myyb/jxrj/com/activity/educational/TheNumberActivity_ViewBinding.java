/*
 * Connects TheNumberActivity's fields to the views of its layout and wires its clicks. The
 * constructor looks up each view by id in source and assigns it to the matching field of target.
 * The type, mode and save views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and those three are kept in fields so unbind can detach them later. unbind nulls
 * every bound field, removes the three listeners and clears target, so a second call throws
 * IllegalStateException.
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

public class TheNumberActivity_ViewBinding<T extends TheNumberActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131297065;

  private View view2131296724;

  private View view2131296897;

  @UiThread
  public TheNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with a message naming the field when the layout lacks the id, so the
    // layout and these ids must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The view is looked up once and used both for the field and for the listener, so the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    view2131297065 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the view on to
    // onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.newNum = Utils.findRequiredViewAsType(source, R.id.newNum, "field 'newNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mode, "field 'mode' and method 'onViewClicked'");
    target.mode = Utils.castView(view, R.id.mode, "field 'mode'", TextView.class);
    view2131296724 = view;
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
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second call fail loudly
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.type = null;
    target.arr = null;
    target.num = null;
    target.newNum = null;
    target.mode = null;
    target.note = null;
    target.operator = null;
    target.time = null;
    target.save = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the activity after unbind.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    this.target = null;
  }
}
