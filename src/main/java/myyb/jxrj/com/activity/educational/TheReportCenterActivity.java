/*
 * Serves as a menu of reports and reminders in which each tappable row opens one other screen.
 * onCreate binds the views and initTitle sets up a white back arrow and the title. onViewClicked
 * maps the id of the tapped row to an activity class and starts it with a plain Intent that
 * carries no extras. initView and initData are empty, so no data is loaded here; this screen is
 * not finished when another opens, so going back returns to the menu.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.coursefee.CourseFeeActivity;
import myyb.jxrj.com.activity.educational.financial.CaptureActivity;
import myyb.jxrj.com.activity.educational.financial.ChargeDetailActivity;
import myyb.jxrj.com.activity.educational.financial.FillingDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.FinancialClassificationActivity;
import myyb.jxrj.com.activity.educational.financial.LeasingSubsidiaryActivity;
import myyb.jxrj.com.activity.educational.financial.OrderDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.PaymentDetailsActivity;
import myyb.jxrj.com.activity.educational.financial.SuccessionActivity;
import myyb.jxrj.com.activity.educational.goods.Inventoryadjustment.InventoryAdjustmentActivity;
import myyb.jxrj.com.activity.educational.goods.integral.IntegralStatementsActivity;
import myyb.jxrj.com.activity.educational.goods.inventoryassets.InventoryAssetsActivity;
import myyb.jxrj.com.activity.educational.goods.leaserecord.LeaseRecordActivity;
import myyb.jxrj.com.activity.educational.goods.salessummary.SalesSummaryActivity;
import myyb.jxrj.com.activity.educational.goods.saleswater.SalesWaterActivity;
import myyb.jxrj.com.activity.educational.leaverecord.LeaveRecordActivity;
import myyb.jxrj.com.activity.educational.practicerecords.PracticeRecordsActivity;
import myyb.jxrj.com.activity.educational.remind.InsufficientInventoryActivity;
import myyb.jxrj.com.activity.educational.remind.LeaseActivity;
import myyb.jxrj.com.activity.educational.remind.PotentialActivity;
import myyb.jxrj.com.activity.educational.reportcenter.StudentRecordActivity;
import myyb.jxrj.com.activity.educational.reportcenter.TeacherRecordActivity;
import myyb.jxrj.com.activity.educational.studentform.StudentFormActivity;
import myyb.jxrj.com.activity.follow.StudentFollowActivity;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

/**
 * 报表中心
 */
public class TheReportCenterActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.courseFee)
    LinearLayout courseFee;
    @BindView(R.id.potentisl)
    LinearLayout potentisl;
    @BindView(R.id.lease)
    LinearLayout lease;
    @BindView(R.id.birthday)
    LinearLayout birthday;
    @BindView(R.id.studentform)
    LinearLayout studentform;
    @BindView(R.id.leaveRecord)
    LinearLayout leaveRecord;
    @BindView(R.id.teacherRecord)
    LinearLayout teacherRecord;
    @BindView(R.id.practiceRecords)
    LinearLayout practiceRecords;
    @BindView(R.id.studentRecord)
    LinearLayout studentRecord;
    @BindView(R.id.leaseSub)
    LinearLayout leaseSub;
    @BindView(R.id.inventoryassets)
    LinearLayout inventoryassets;
    @BindView(R.id.InventoryAdjustment)
    LinearLayout InventoryAdjustment;
    @BindView(R.id.salesWater)
    LinearLayout salesWater;
    @BindView(R.id.leaseRemind)
    LinearLayout leaseRemind;
    @BindView(R.id.follow)
    LinearLayout follow;
    @BindView(R.id.salesSummary)
    LinearLayout salesSummary;
    @BindView(R.id.insuffcient)
    LinearLayout insuffcient;
    @BindView(R.id.captrue)
    LinearLayout captrue;
    @BindView(R.id.paymentDetails)
    LinearLayout paymentDetails;
    @BindView(R.id.orderDetails)
    LinearLayout orderDetails;
    @BindView(R.id.salesReturn)
    LinearLayout salesReturn;
    @BindView(R.id.salesDetails)
    LinearLayout salesDetails;
    @BindView(R.id.fillingDetails)
    LinearLayout fillingDetails;
    @BindView(R.id.chargeDetails)
    LinearLayout chargeDetails;
    private ModelPresenterImpl mModelPresenter;


    @Override
    public int intiLayout() {
        return R.layout.activity_the_report_center;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        // The back arrow calls finish, which returns to whichever screen started this menu.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is a fixed string, and the immersive bar is drawn on the color_login_top
        // background.
        mTitleBar.setTitle("报表中心");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the activity's window, so it can only find views once a
        // content view exists; after it returns, the fields and the click handling for the ids
        // below are live.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.courseFee, R.id.potentisl, R.id.lease, R.id.birthday, R.id.studentform, R.id.leaveRecord,
            R.id.teacherRecord, R.id.practiceRecords, R.id.studentRecord, R.id.leaseSub, R.id.succession, R.id.inventoryassets,
            R.id.InventoryAdjustment, R.id.salesWater, R.id.leaseRemind, R.id.follow, R.id.salesSummary, R.id.courseFeeRemind, R.id.classification,
            R.id.insuffcient, R.id.integral, R.id.captrue, R.id.paymentDetails, R.id.orderDetails, R.id.salesReturn, R.id.salesDetails, R.id.fillingDetails,
            R.id.chargeDetails
    })
    public void onViewClicked(View view) {
        // Each case builds a fresh Intent on mActivity, starts one screen and breaks; a tapped id
        // without a case would do nothing.
        switch (view.getId()) {
            case R.id.courseFee:
                startActivity(new Intent(mActivity, CourseFeeActivity.class));
                break;
            case R.id.potentisl:
                startActivity(new Intent(mActivity, PotentialActivity.class));
                break;
            case R.id.lease:
                // The lease row opens LeaseRecordActivity from goods.leaserecord, while the
                // leaseRemind row further down opens LeaseActivity from remind.
                startActivity(new Intent(mActivity, LeaseRecordActivity.class));
                break;
            case R.id.birthday:
                // BirthdayReminderActivity has no import, so it resolves to a class in this same
                // package.
                startActivity(new Intent(mActivity, BirthdayReminderActivity.class));
                break;
            case R.id.studentform:
                startActivity(new Intent(mActivity, StudentFormActivity.class));
                break;
            case R.id.leaveRecord:
                startActivity(new Intent(mActivity, LeaveRecordActivity.class));
                break;
            case R.id.teacherRecord:
                startActivity(new Intent(mActivity, TeacherRecordActivity.class));
                break;
            case R.id.practiceRecords:
                startActivity(new Intent(mActivity, PracticeRecordsActivity.class));
                break;
            case R.id.studentRecord:
                startActivity(new Intent(mActivity, StudentRecordActivity.class));
                break;
            case R.id.leaseSub:
                startActivity(new Intent(mActivity, LeasingSubsidiaryActivity.class));
                break;
            case R.id.succession:
                // succession has no bound field; this case is reached only through its id in the
                // @OnClick list.
                startActivity(new Intent(mActivity, SuccessionActivity.class));
                break;
            case R.id.inventoryassets:
                startActivity(new Intent(mActivity, InventoryAssetsActivity.class));
                break;
            case R.id.InventoryAdjustment:
                startActivity(new Intent(mActivity, InventoryAdjustmentActivity.class));
                break;
            case R.id.salesWater:
                startActivity(new Intent(mActivity, SalesWaterActivity.class));
                break;
            case R.id.leaseRemind:
                startActivity(new Intent(mActivity, LeaseActivity.class));
                break;
            case R.id.follow:
                // The follow row leaves the educational package and opens StudentFollowActivity
                // from activity.follow.
                startActivity(new Intent(mActivity, StudentFollowActivity.class));
                break;
            case R.id.salesSummary:
                startActivity(new Intent(mActivity, SalesSummaryActivity.class));
                break;
            case R.id.courseFeeRemind:
                // Two classes are named CourseFeeActivity: the imported one from coursefee serves
                // the courseFee row, so this reminder class from remind must be written with its
                // full name.
                startActivity(new Intent(mActivity, myyb.jxrj.com.activity.educational.remind.CourseFeeActivity.class));
                break;
            case R.id.classification:
                // classification, like integral below, has no bound field and opens a screen from
                // the financial or goods packages respectively.
                startActivity(new Intent(mActivity, FinancialClassificationActivity.class));
                break;
            case R.id.insuffcient:
                startActivity(new Intent(mActivity, InsufficientInventoryActivity.class));
                break;
            case R.id.integral:
                startActivity(new Intent(mActivity, IntegralStatementsActivity.class));
                break;
            case R.id.captrue:
                startActivity(new Intent(mActivity, CaptureActivity.class));
                break;
            // The financial detail rows (chargeDetails, fillingDetails, paymentDetails,
            // orderDetails) each open their own class from the financial package; their case order
            // differs from the order of the ids in the @OnClick list, which does not matter to a
            // switch.
            case R.id.chargeDetails:
                startActivity(new Intent(mActivity, ChargeDetailActivity.class));
                break;
            case R.id.fillingDetails:
                startActivity(new Intent(mActivity, FillingDetailsActivity.class));
                break;
            case R.id.paymentDetails:
                startActivity(new Intent(mActivity, PaymentDetailsActivity.class));
                break;
            case R.id.orderDetails:
                startActivity(new Intent(mActivity, OrderDetailsActivity.class));
                break;
            case R.id.salesDetails:
                // Two SalesReturnActivity classes exist and neither is imported: the salesDetails
                // row opens the one in financial, and the salesReturn row below opens the one in
                // goods.salesreturn, so swapping these names changes which report each row shows.
                startActivity(new Intent(mActivity, myyb.jxrj.com.activity.educational.financial.SalesReturnActivity.class));
                break;
            case R.id.salesReturn:
                startActivity(new Intent(mActivity, myyb.jxrj.com.activity.educational.goods.salesreturn.SalesReturnActivity.class));
                break;


        }
    }
}
