/*
 * Connects StudentsDetailActivity fields to views in a layout and undoes it. The constructor looks
 * up each required view by id and assigns it to the matching field, failing right away if one is
 * missing or has the wrong type. Only the search view gets a click listener, which forwards to
 * onViewClicked. unbind nulls the fields and removes that listener, and can run only once.
 */
package myyb.jxrj.com.activity.educational.studentform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kelin.scrollablepanel.library.ScrollablePanel;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class StudentsDetailActivity_ViewBinding<T extends StudentsDetailActivity> implements Unbinder {
  protected T target;

  private View searchView;

  @UiThread
  public StudentsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    View view;
    // The search view is kept in searchView so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // A debouncing listener drops rapid repeated taps, so a double tap does not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.scrollablePanel = Utils.findRequiredViewAsType(source, R.id.scrollable_panel, "field 'scrollablePanel'", ScrollablePanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.searchEt = null;
    target.search = null;
    target.erweima = null;
    target.scrollablePanel = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
