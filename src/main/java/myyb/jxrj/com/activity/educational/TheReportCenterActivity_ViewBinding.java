/*
 * Binds TheReportCenterActivity's report entries. The constructor looks up the title bar and each
 * entry view by id in source, stores most of them in the activity's LinearLayout fields and gives
 * every entry a click listener that passes the clicked view to onViewClicked. Four entries,
 * succession, courseFeeRemind, classification and integral, are looked up only for their click and
 * have no activity field. Every view that gets a listener is also kept in a private field here, so
 * unbind can null the activity fields, detach all 28 listeners and then clear target, only once.
 */
package myyb.jxrj.com.activity.educational;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import myyb.jxrj.com.R;
import myyb.jxrj.com.widget.TitleBar;

public class TheReportCenterActivity_ViewBinding<T extends TheReportCenterActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. That null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each ClickView field holds one entry view that received a listener, so unbind can remove it.
   * For the four click-only entries, these fields are the only references kept.
   */
  private View courseFeeClickView;
  private View potentislClickView;
  private View leaseClickView;
  private View birthdayClickView;
  private View studentformClickView;
  private View leaveRecordClickView;
  private View teacherRecordClickView;
  private View practiceRecordsClickView;
  private View studentRecordClickView;
  private View leaseSubClickView;
  private View successionClickView;
  private View inventoryassetsClickView;
  private View InventoryAdjustmentClickView;
  private View salesWaterClickView;
  private View leaseRemindClickView;
  private View followClickView;
  private View salesSummaryClickView;
  private View courseFeeRemindClickView;
  private View classificationClickView;
  private View insuffcientClickView;
  private View integralClickView;
  private View captrueClickView;
  private View paymentDetailsClickView;
  private View orderDetailsClickView;
  private View salesReturnClickView;
  private View salesDetailsClickView;
  private View fillingDetailsClickView;
  private View chargeDetailsClickView;

  /**
   * Must be called on the main thread after the layout is inflated, with source as the view
   * searched for every id. Activity fields are assigned directly, so renaming one in
   * TheReportCenterActivity needs the same change here.
   */
  @UiThread
  public TheReportCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The title bar is bound as a field only and gets no listener.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // view is reused for each entry, which is looked up, cast into the activity field, stored in
    // its ClickView field and then given its listener.
    View view;
    // findRequiredView throws, naming this description, if the id is not in the layout, so the
    // layout must contain every entry listed here.
    view = Utils.findRequiredView(source, R.id.courseFee, "field 'courseFee' and method 'onViewClicked'");
    // castView requires a LinearLayout, so a different widget type under this id fails here rather
    // than later.
    target.courseFee = Utils.castView(view, R.id.courseFee, "field 'courseFee'", LinearLayout.class);
    courseFeeClickView = view;
    // The listener captures target, so the view refers to the activity until unbind. The
    // debouncing base ignores repeat clicks that arrive before the first has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same four steps repeat for each entry below; only the id, the field and the ClickView
    // name differ.
    view = Utils.findRequiredView(source, R.id.potentisl, "field 'potentisl' and method 'onViewClicked'");
    target.potentisl = Utils.castView(view, R.id.potentisl, "field 'potentisl'", LinearLayout.class);
    potentislClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lease, "field 'lease' and method 'onViewClicked'");
    target.lease = Utils.castView(view, R.id.lease, "field 'lease'", LinearLayout.class);
    leaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", LinearLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentform, "field 'studentform' and method 'onViewClicked'");
    target.studentform = Utils.castView(view, R.id.studentform, "field 'studentform'", LinearLayout.class);
    studentformClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaveRecord, "field 'leaveRecord' and method 'onViewClicked'");
    target.leaveRecord = Utils.castView(view, R.id.leaveRecord, "field 'leaveRecord'", LinearLayout.class);
    leaveRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacherRecord, "field 'teacherRecord' and method 'onViewClicked'");
    target.teacherRecord = Utils.castView(view, R.id.teacherRecord, "field 'teacherRecord'", LinearLayout.class);
    teacherRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.practiceRecords, "field 'practiceRecords' and method 'onViewClicked'");
    target.practiceRecords = Utils.castView(view, R.id.practiceRecords, "field 'practiceRecords'", LinearLayout.class);
    practiceRecordsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentRecord, "field 'studentRecord' and method 'onViewClicked'");
    target.studentRecord = Utils.castView(view, R.id.studentRecord, "field 'studentRecord'", LinearLayout.class);
    studentRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaseSub, "field 'leaseSub' and method 'onViewClicked'");
    target.leaseSub = Utils.castView(view, R.id.leaseSub, "field 'leaseSub'", LinearLayout.class);
    leaseSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // succession is looked up with a method-only description. It has no castView and no activity
    // field, but its click still reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.succession, "method 'onViewClicked'");
    successionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding an entry takes a ClickView field, a block here in the same order of steps, and two
    // lines in unbind: one nulling the activity field and one removing the listener.
    view = Utils.findRequiredView(source, R.id.inventoryassets, "field 'inventoryassets' and method 'onViewClicked'");
    target.inventoryassets = Utils.castView(view, R.id.inventoryassets, "field 'inventoryassets'", LinearLayout.class);
    inventoryassetsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.InventoryAdjustment, "field 'InventoryAdjustment' and method 'onViewClicked'");
    target.InventoryAdjustment = Utils.castView(view, R.id.InventoryAdjustment, "field 'InventoryAdjustment'", LinearLayout.class);
    InventoryAdjustmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesWater, "field 'salesWater' and method 'onViewClicked'");
    target.salesWater = Utils.castView(view, R.id.salesWater, "field 'salesWater'", LinearLayout.class);
    salesWaterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leaseRemind, "field 'leaseRemind' and method 'onViewClicked'");
    target.leaseRemind = Utils.castView(view, R.id.leaseRemind, "field 'leaseRemind'", LinearLayout.class);
    leaseRemindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onViewClicked'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", LinearLayout.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesSummary, "field 'salesSummary' and method 'onViewClicked'");
    target.salesSummary = Utils.castView(view, R.id.salesSummary, "field 'salesSummary'", LinearLayout.class);
    salesSummaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // courseFeeRemind is click-only like succession; unbind reaches it only through
    // courseFeeRemindClickView.
    view = Utils.findRequiredView(source, R.id.courseFeeRemind, "method 'onViewClicked'");
    courseFeeRemindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // classification is also click-only, with no activity field.
    view = Utils.findRequiredView(source, R.id.classification, "method 'onViewClicked'");
    classificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insuffcient, "field 'insuffcient' and method 'onViewClicked'");
    target.insuffcient = Utils.castView(view, R.id.insuffcient, "field 'insuffcient'", LinearLayout.class);
    insuffcientClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // integral is click-only too, the last of the four entries without a field.
    view = Utils.findRequiredView(source, R.id.integral, "method 'onViewClicked'");
    integralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.captrue, "field 'captrue' and method 'onViewClicked'");
    target.captrue = Utils.castView(view, R.id.captrue, "field 'captrue'", LinearLayout.class);
    captrueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentDetails, "field 'paymentDetails' and method 'onViewClicked'");
    target.paymentDetails = Utils.castView(view, R.id.paymentDetails, "field 'paymentDetails'", LinearLayout.class);
    paymentDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetails, "field 'orderDetails' and method 'onViewClicked'");
    target.orderDetails = Utils.castView(view, R.id.orderDetails, "field 'orderDetails'", LinearLayout.class);
    orderDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesReturn, "field 'salesReturn' and method 'onViewClicked'");
    target.salesReturn = Utils.castView(view, R.id.salesReturn, "field 'salesReturn'", LinearLayout.class);
    salesReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.salesDetails, "field 'salesDetails' and method 'onViewClicked'");
    target.salesDetails = Utils.castView(view, R.id.salesDetails, "field 'salesDetails'", LinearLayout.class);
    salesDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillingDetails, "field 'fillingDetails' and method 'onViewClicked'");
    target.fillingDetails = Utils.castView(view, R.id.fillingDetails, "field 'fillingDetails'", LinearLayout.class);
    fillingDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chargeDetails is the last entry. Any entry added after it needs matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.chargeDetails, "field 'chargeDetails' and method 'onViewClicked'");
    target.chargeDetails = Utils.castView(view, R.id.chargeDetails, "field 'chargeDetails'", LinearLayout.class);
    chargeDetailsClickView = view;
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
    // A second call fails here instead of on the already cleared ClickView fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these stops the activity from holding the views after unbind. The four click-only
    // entries have no field to clear here.
    target.mTitleBar = null;
    target.courseFee = null;
    target.potentisl = null;
    target.lease = null;
    target.birthday = null;
    target.studentform = null;
    target.leaveRecord = null;
    target.teacherRecord = null;
    target.practiceRecords = null;
    target.studentRecord = null;
    target.leaseSub = null;
    target.inventoryassets = null;
    target.InventoryAdjustment = null;
    target.salesWater = null;
    target.leaseRemind = null;
    target.follow = null;
    target.salesSummary = null;
    target.insuffcient = null;
    target.captrue = null;
    target.paymentDetails = null;
    target.orderDetails = null;
    target.salesReturn = null;
    target.salesDetails = null;
    target.fillingDetails = null;
    target.chargeDetails = null;

    // Each listener captures target, so removing them breaks every view's path back to the
    // activity. All 28 entries are detached, whether or not they have a field.
    courseFeeClickView.setOnClickListener(null);
    courseFeeClickView = null;
    potentislClickView.setOnClickListener(null);
    potentislClickView = null;
    leaseClickView.setOnClickListener(null);
    leaseClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    studentformClickView.setOnClickListener(null);
    studentformClickView = null;
    leaveRecordClickView.setOnClickListener(null);
    leaveRecordClickView = null;
    teacherRecordClickView.setOnClickListener(null);
    teacherRecordClickView = null;
    practiceRecordsClickView.setOnClickListener(null);
    practiceRecordsClickView = null;
    studentRecordClickView.setOnClickListener(null);
    studentRecordClickView = null;
    leaseSubClickView.setOnClickListener(null);
    leaseSubClickView = null;
    // Click-only entries such as succession can be detached only through their ClickView field.
    successionClickView.setOnClickListener(null);
    successionClickView = null;
    inventoryassetsClickView.setOnClickListener(null);
    inventoryassetsClickView = null;
    InventoryAdjustmentClickView.setOnClickListener(null);
    InventoryAdjustmentClickView = null;
    salesWaterClickView.setOnClickListener(null);
    salesWaterClickView = null;
    leaseRemindClickView.setOnClickListener(null);
    leaseRemindClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    salesSummaryClickView.setOnClickListener(null);
    salesSummaryClickView = null;
    courseFeeRemindClickView.setOnClickListener(null);
    courseFeeRemindClickView = null;
    classificationClickView.setOnClickListener(null);
    classificationClickView = null;
    insuffcientClickView.setOnClickListener(null);
    insuffcientClickView = null;
    integralClickView.setOnClickListener(null);
    integralClickView = null;
    captrueClickView.setOnClickListener(null);
    captrueClickView = null;
    paymentDetailsClickView.setOnClickListener(null);
    paymentDetailsClickView = null;
    orderDetailsClickView.setOnClickListener(null);
    orderDetailsClickView = null;
    salesReturnClickView.setOnClickListener(null);
    salesReturnClickView = null;
    salesDetailsClickView.setOnClickListener(null);
    salesDetailsClickView = null;
    fillingDetailsClickView.setOnClickListener(null);
    fillingDetailsClickView = null;
    chargeDetailsClickView.setOnClickListener(null);
    chargeDetailsClickView = null;

    // Cleared last, so any later unbind hits the check at the top.
    this.target = null;
  }
}
