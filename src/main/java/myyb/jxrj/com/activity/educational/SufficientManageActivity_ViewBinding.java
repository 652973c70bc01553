/*
 * Binds the activity's views by id into its fields and wires the search and qr views to
 * onViewClicked through debouncing listeners; unbind clears all of them. The constructor must run
 * with the inflated layout as source before the activity uses any bound field.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class SufficientManageActivity_ViewBinding<T extends SufficientManageActivity> implements Unbinder {

	/**
	 * Held until unbind, which uses null here to spot a second call.
	 */
	protected T target;

	/**
	 * Kept so unbind can remove the search view's click listener.
	 */
	private View view2131296913;

	/**
	 * Kept so unbind can remove the qr view's click listener.
	 */
	private View view2131296835;

	@UiThread
	public SufficientManageActivity_ViewBinding(final T target, View source) {
		this.target = target;


		// Each required lookup throws if the id is missing from the layout or the view has another
		// type.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
		target.easy = Utils.findRequiredViewAsType(source, R.id.easy, "field 'easy'", SmartRefreshLayout.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SwipeMenuRecyclerView.class);
		target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
		view2131296913 = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
		target.search = Utils.castView(view2131296913, R.id.search, "field 'search'", TextView.class);
		// The debouncing listener drops a second click that comes right after the first, so a
		// double tap starts one search.
		view2131296913.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
		view2131296835 = Utils.findRequiredView(source, R.id.qr, "field 'qr' and method 'onViewClicked'");
		target.qr = Utils.castView(view2131296835, R.id.qr, "field 'qr'", ImageView.class);
		view2131296835.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of failing on views that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTitleBar = null;
		target.easy = null;
		target.recyclerview = null;
		target.searchEt = null;
		target.search = null;
		target.num = null;
		target.qr = null;
		target.emptyView = null;

		// Listeners are removed before the references go, so the views no longer point back to the
		// activity.
		view2131296913.setOnClickListener(null);
		view2131296913 = null;
		view2131296835.setOnClickListener(null);
		view2131296835 = null;

		this.target = null;
	}
}
