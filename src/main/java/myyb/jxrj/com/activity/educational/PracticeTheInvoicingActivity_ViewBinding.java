/*
 * Connects PracticeTheInvoicingActivity to its inflated layout. The constructor looks up each
 * required view in source by id, assigns it straight to the activity's field and gives the save
 * view a listener that calls onViewClicked. Because the fields are written directly, they cannot
 * be private in the activity. unbind reverses all of this and can run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

/**
 * Binds the views of PracticeTheInvoicingActivity by id and routes its clicks; written by hand in the form of the
 * generated bindings.
 */
public class PracticeTheInvoicingActivity_ViewBinding<T extends PracticeTheInvoicingActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener from the save view.
   */
  private View saveView;

  @UiThread
  public PracticeTheInvoicingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.sdate = Utils.findRequiredViewAsType(source, R.id.sdate, "field 'sdate'", TextView.class);
    target.edate = Utils.findRequiredViewAsType(source, R.id.edate, "field 'edate'", TextView.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", TextView.class);
    // findRequiredView throws, naming this description, if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    // The anonymous listener captures target, so the view refers to the activity until unbind. The
    // debouncing base ignores repeat clicks that arrive before the first has been handled, which
    // keeps a double tap from calling onViewClicked twice.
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
    // A second call fails here instead of on the already cleared saveView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.name = null;
    target.phone = null;
    target.sdate = null;
    target.edate = null;
    target.minute = null;
    target.save = null;

    // Dropping the listener removes the view's path to the activity through the captured target.
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
