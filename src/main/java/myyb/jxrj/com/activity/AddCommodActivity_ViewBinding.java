/*
 * Binds AddCommodActivity's views by id into its fields; the Utils.findRequired calls fail at once
 * when a view is missing or has the wrong type. Clicks on the type, icon and save views all go to
 * onViewClicked, which switches on the view id. unbind undoes this once: it nulls every field,
 * removes the three click listeners and clears the target, and a second call throws.
 */
package myyb.jxrj.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddCommodActivity_ViewBinding<T extends AddCommodActivity> implements Unbinder {
  /**
   * Held until unbind clears it; null afterwards marks the binding as used up.
   */
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296582;

  private View view2131296609;

  private View view2131296897;

  @UiThread
  public AddCommodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // The lookup throws with the quoted description if the id is missing, and castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.goodsType, "field 'goodsType' and method 'onViewClicked'");
    target.goodsType = Utils.castView(view, R.id.goodsType, "field 'goodsType'", TextView.class);
    view2131296582 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", EditText.class);
    target.goodsBrand = Utils.findRequiredViewAsType(source, R.id.goodsBrand, "field 'goodsBrand'", EditText.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", EditText.class);
    target.minPrice = Utils.findRequiredViewAsType(source, R.id.minPrice, "field 'minPrice'", EditText.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", EditText.class);
    target.cordon = Utils.findRequiredViewAsType(source, R.id.cordon, "field 'cordon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.goodsType = null;
    target.arr = null;
    target.goodsName = null;
    target.goodsBrand = null;
    target.goodsPrice = null;
    target.minPrice = null;
    target.integral = null;
    target.cordon = null;
    target.icon = null;
    target.note = null;
    target.save = null;
    target.box = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // target.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;

    this.target = null;
  }
}
