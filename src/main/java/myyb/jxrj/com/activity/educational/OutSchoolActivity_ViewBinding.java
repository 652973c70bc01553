/*
 * Looks up every view OutSchoolActivity needs from the given root and stores it in the activity's
 * fields. It fails at once if an id is missing or a view has another type. Five of them (qr,
 * search, look, money_type and save) also get a debounced click listener that forwards to the
 * activity's single onViewClicked(View), which tells them apart by id. Those five views are kept
 * in this object so unbind can remove their listeners. unbind then clears the activity's fields
 * and the target, and it may run only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

/**
 * Binds the views of OutSchoolActivity by id and routes its clicks; written by hand in the form of the
 * generated bindings.
 */
public class OutSchoolActivity_ViewBinding<T extends OutSchoolActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners set on these views.
   */
  private View lookView;
  private View searchView;
  private View money_typeView;
  private View saveView;
  private View qrView;

  @UiThread
  public OutSchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent or the cast fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // Each clickable view is looked up once, cast into its field, remembered in its own member and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.qr, "field 'qr' and method 'onViewClicked'");
    target.qr = Utils.castView(view, R.id.qr, "field 'qr'", ImageView.class);
    qrView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look, "field 'look' and method 'onViewClicked'");
    target.look = Utils.castView(view, R.id.look, "field 'look'", RelativeLayout.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    view = Utils.findRequiredView(source, R.id.money_type, "field 'moneyType' and method 'onViewClicked'");
    target.moneyType = Utils.castView(view, R.id.money_type, "field 'moneyType'", TextView.class);
    money_typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.moneyTime = Utils.findRequiredViewAsType(source, R.id.money_time, "field 'moneyTime'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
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
    // Guards against calling unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.searchEt = null;
    target.qr = null;
    target.search = null;
    target.arr = null;
    target.icon = null;
    target.name = null;
    target.phone = null;
    target.look = null;
    target.view = null;
    target.moneyType = null;
    target.money = null;
    target.operator = null;
    target.moneyTime = null;
    target.note = null;
    target.save = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured as target.
    lookView.setOnClickListener(null);
    lookView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    money_typeView.setOnClickListener(null);
    money_typeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    qrView.setOnClickListener(null);
    qrView = null;

    this.target = null;
  }
}
