/*
 * Connects an AddAnnouncementsActivity to the views inside a source view, then undoes that
 * connection. The constructor looks up each required view by id, stores it in the matching target
 * field, and gives eleven of them a click listener that forwards to the target's single
 * onViewClicked method. The views that carry listeners are also kept in this object's own fields.
 * unbind() uses those fields to detach the listeners and null every reference, and it can succeed
 * only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class AddAnnouncementsActivity_ViewBinding<T extends AddAnnouncementsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Each *ClickView field keeps a view that received a listener, so unbind() can remove that
   * listener later without another lookup.
   */
  private View selectObjectClickView;

  private View timeClickView;

  private View saveClickView;

  private View allTeacherClickView;

  private View allStudentClickView;

  private View selecteStudentClickView;

  private View selectTeacherClickView;

  private View classStudentClickView;

  private View birthdayStudentClickView;

  private View moneyStudent1ClickView;

  private View moneySudent2ClickView;

  /**
   * Must run on the UI thread. Each required lookup throws an IllegalStateException naming the
   * field if the id is missing from the source view or the view has the wrong type, so the layout
   * must contain all eighteen ids.
   */
  @UiThread
  public AddAnnouncementsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // Reused as a scratch variable for each clickable view. The view is found once, cast into the
    // target field, remembered in its *ClickView field, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.selectObject, "field 'selectObject' and method 'onViewClicked'");
    target.selectObject = Utils.castView(view, R.id.selectObject, "field 'selectObject'", TextView.class);
    selectObjectClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding. Every clickable view
    // calls the same onViewClicked, so the activity must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound by type only get no listener and have no *ClickView field.
    target.arr = Utils.findRequiredViewAsType(source, R.id.arr, "field 'arr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.releaseObject = Utils.findRequiredViewAsType(source, R.id.releaseObject, "field 'releaseObject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allTeacher, "field 'allTeacher' and method 'onViewClicked'");
    target.allTeacher = Utils.castView(view, R.id.allTeacher, "field 'allTeacher'", TextView.class);
    allTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allStudent, "field 'allStudent' and method 'onViewClicked'");
    target.allStudent = Utils.castView(view, R.id.allStudent, "field 'allStudent'", TextView.class);
    allStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selecteStudent, "field 'selecteStudent' and method 'onViewClicked'");
    target.selecteStudent = Utils.castView(view, R.id.selecteStudent, "field 'selecteStudent'", TextView.class);
    selecteStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectTeacher, "field 'selectTeacher' and method 'onViewClicked'");
    target.selectTeacher = Utils.castView(view, R.id.selectTeacher, "field 'selectTeacher'", TextView.class);
    selectTeacherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classStudent, "field 'classStudent' and method 'onViewClicked'");
    target.classStudent = Utils.castView(view, R.id.classStudent, "field 'classStudent'", TextView.class);
    classStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayStudent, "field 'birthdayStudent' and method 'onViewClicked'");
    target.birthdayStudent = Utils.castView(view, R.id.birthdayStudent, "field 'birthdayStudent'", TextView.class);
    birthdayStudentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyStudent1, "field 'moneyStudent1' and method 'onViewClicked'");
    target.moneyStudent1 = Utils.castView(view, R.id.moneyStudent1, "field 'moneyStudent1'", TextView.class);
    moneyStudent1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneySudent2, "field 'moneySudent2' and method 'onViewClicked'");
    target.moneySudent2 = Utils.castView(view, R.id.moneySudent2, "field 'moneySudent2'", TextView.class);
    moneySudent2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseName = Utils.findRequiredViewAsType(source, R.id.releaseName, "field 'releaseName'", TextView.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
  }

  /**
   * Reverses the constructor in two steps: it nulls every bound field on the activity, then
   * detaches and forgets each stored click view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of dereferencing null views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.selectObject = null;
    target.arr = null;
    target.time = null;
    target.note = null;
    target.save = null;
    target.recyclerview = null;
    target.releaseObject = null;
    target.allTeacher = null;
    target.allStudent = null;
    target.selecteStudent = null;
    target.selectTeacher = null;
    target.classStudent = null;
    target.birthdayStudent = null;
    target.moneyStudent1 = null;
    target.moneySudent2 = null;
    target.releaseName = null;
    target.releaseTime = null;

    // Clearing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps it reachable.
    selectObjectClickView.setOnClickListener(null);
    selectObjectClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    allTeacherClickView.setOnClickListener(null);
    allTeacherClickView = null;
    allStudentClickView.setOnClickListener(null);
    allStudentClickView = null;
    selecteStudentClickView.setOnClickListener(null);
    selecteStudentClickView = null;
    selectTeacherClickView.setOnClickListener(null);
    selectTeacherClickView = null;
    classStudentClickView.setOnClickListener(null);
    classStudentClickView = null;
    birthdayStudentClickView.setOnClickListener(null);
    birthdayStudentClickView = null;
    moneyStudent1ClickView.setOnClickListener(null);
    moneyStudent1ClickView = null;
    moneySudent2ClickView.setOnClickListener(null);
    moneySudent2ClickView = null;

    // Cleared last, so the check at the top of unbind() only rejects calls that come after a
    // complete unbind.
    this.target = null;
  }
}
