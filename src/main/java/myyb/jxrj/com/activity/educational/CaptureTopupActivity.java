/*
 * Payment and top-up screen. The user finds a student by typing a search or scanning a QR code,
 * picks a course and a payment method, fills in amounts, class counts, a validity date and a note,
 * and then saves through TopupPresenter. The presenter answers through TopupView callbacks:
 * onQuerySuccess fills the student fields and studentId, onPayCostSuccess stores the course list,
 * and onSaveSuccess closes the screen. courseId, studentId and mode are set by those callbacks and
 * by the two action sheets, and the save reads them; each starts empty, so saving before a choice
 * sends an empty string. Camera permission is requested directly and handled through
 * EasyPermissions.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.TopupPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.TopupView;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PayCostCourseBean;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.model.TopupModelImpl;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CaptureTopupActivity extends BaseActivity implements TopupView, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.content_payment)
    TextView contentPayment;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.giving_money)
    EditText givingMoney;
    @BindView(R.id.classnum)
    EditText classnum;
    @BindView(R.id.giving_classnum)
    EditText givingClassnum;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.view)
    View view;

    /**
     * 请求CAMERA权限码
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    private TopupPresenter presenter;
    /**
     * The position in this list becomes the payment mode: choosing 支付宝, at index 1, sets mode to
     * "1".
     */
    private List<String> payList = new ArrayList<>();
    private List<PayCostCourseBean> payCostCourseBeanList;
    private ActionSheetDialog payTypeDialog, payCostDialog;
    private String courseId = "", studentId = "", mode="";
    private TimePickerView pvTime;
    @Override
    public int intiLayout() {
        return R.layout.activity_capture_topup;
    }
    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("缴费充值");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);//是否沉浸状态栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // Requests only the permissions that CheckPermissionUtils returns, using request code 100;
        // nothing is requested when that array is empty.
        initPermission();
        presenter = new TopupPresenter(new TopupModelImpl());
        presenter.attachView(this);
        // Asks for the course list; the answer arrives in onPayCostSuccess.
        presenter.getCourseByPay(token, "", null);
        payList.add("现金");
        payList.add("支付宝");
        payList.add("微信");
        payList.add("POS机刷卡");
        payList.add("银联转账");
        payList.add("课费转充");
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName());
        time.setText("缴费时间：" + DateTools.getCurrTime());
        // The payment-type sheet is built here and built again each time its field is clicked,
        // just before it is shown.
        chooseType();
        initTimePicker();
        // Taps on the QR image go through cameraTask.
        qrcode.setOnClickListener(new ButtonOnClickListener(qrcode.getId()));
    }
    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * With camera permission it opens the scanner under request code 2000, whose result
     * onActivityResult handles. Without it, it requests the permissions CheckPermissionUtils
     * lists, under code 100.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask(int id) {
        if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
            // Have permission, do the thing!
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 2000);
        } else {
            ActivityCompat.requestPermissions(this, CheckPermissionUtils.checkPermission(this), 100);
        }
    }

    @Override
    public void initPermission() {
        String[] permission = CheckPermissionUtils.checkPermission(this);
        if (permission.length != 0) {
            ActivityCompat.requestPermissions(this, permission, 100);
        }
    }

    @Override
    public void onSaveSuccess() {
        showResult("添加成功");
        finish();
    }

    @Override
    public void onQuerySuccess(StudentTopupBean studentTopupBean) {
        name.setText(studentTopupBean.getName());
        phone.setText(studentTopupBean.getPhone());
        // The id is turned into a string by concatenation. A later successful query overwrites
        // both the shown fields and studentId.
        studentId = studentTopupBean.getStudentId() + "";
    }

    @Override
    public void onQueryFail() {

    }

    @Override
    public void onPayCostSuccess(List<PayCostCourseBean> courseBeanList) {
        // Keeps the list for later taps on the course field and builds the sheet now without
        // showing it.
        payCostCourseBeanList = courseBeanList;
        chooseContent(payCostCourseBeanList);
    }

    @Override
    public void chooseType() {
        payTypeDialog = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作");
        // The sheet is set so that the back key and touches outside it do not close it.
        payTypeDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false);
        Log.d("dasdasdasd", "sdadasdsaf");
        for (int i = 0; i < payList.size(); i++) {
            // The anonymous listener needs an effectively final copy of the loop index, and that
            // index is what becomes mode.
            final int finalI = i;
            payTypeDialog.addSheetItem(payList.get(i), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mode = finalI + "";
                            selectType.setText(payList.get(finalI));
                        }
                    });
        }
    }
    @Override
    public void chooseContent(final List<PayCostCourseBean> list) {
        // Every call creates a new dialog, so rebuilding from the stored list before each show
        // does not pile up duplicate items in an old sheet.
        payCostDialog = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作");
        payCostDialog.setCancelable(false)
                .setCanceledOnTouchOutside(false);
        Log.d("dasdasdasd", "sdadasdsaf");
        // A tap on the course field before the course list has arrived does not call this; a null
        // list would fail at list.size().
        for (int i = 0; i < list.size(); i++) {
            final int finalI = i;
            payCostDialog.addSheetItem(list.get(i).getCourseName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Stores the chosen course's id as a string, to be read when saving.
                            courseId = list.get(finalI).getCourseId() + "";
                            contentPayment.setText(list.get(finalI).getCourseName());
                        }
                    });
        }
    }

    @Override
    public String getMoney() {
        return money.getText().toString();
    }

    @Override
    public String getGiftMoney() {
        return givingMoney.getText().toString();
    }

    @Override
    public String getcClassNumber() {
        return classnum.getText().toString();
    }

    @Override
    public String getGiftClass() {
        return givingClassnum.getText().toString();
    }

    @Override
    public String getValidity() {
        return days.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }

    @OnClick({R.id.search, R.id.content_payment, R.id.select_type, R.id.save, R.id.days})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Sends the typed text as the student query; the answer comes back through
                // onQuerySuccess or onQueryFail.
                presenter.selPrecisionStudent(token, searchEt.getText().toString(), null);
                break;
            case R.id.content_payment:
                if (payCostCourseBeanList == null) {
                    break;
                }
                chooseContent(payCostCourseBeanList);
                payCostDialog.show();
                break;
            case R.id.select_type:
                chooseType();
                payTypeDialog.show();
                break;
            case R.id.save:
                // Sends the current state and the raw field text as they are; no value is checked
                // here, so empty fields reach the presenter as empty strings.
                presenter.addPaymentRecord(token, studentId, courseId, mode, getMoney(), getGiftMoney(), getcClassNumber(), getGiftClass(), getValidity(), getNote(), null);
                break;
            case R.id.days:
                pvTime.show();
                break;
        }
    }

    public void initTimePicker() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the +1 here and the -1 below cancel out. The range runs
        // from today to the same day and month 100 years later.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 100, month - 1, day);
        pvTime = new TimePickerBuilder(CaptureTopupActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps only the text before the first space of the formatted value.
                days.setText(UserUtils.getTime(date).split(" ")[0]);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which delivers the chosen date to onTimeSelect, and then closes the
                        // picker; cancel only closes it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Click listener that carries a view id and passes it to cameraTask.
     */
    class ButtonOnClickListener implements View.OnClickListener {

        private int buttonId;

        public ButtonOnClickListener(int buttonId) {
            this.buttonId = buttonId;
        }

        @Override
        public void onClick(View v) {
            cameraTask(buttonId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 二维码解析回调函数
         */
        if (requestCode == 2000) {
            // If the scanner returns without data or without extras, nothing happens.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text in result_string, and that text is used as
            // the student query. Type 2 marks a failed decode and is only logged.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Log.d("解析结果:", result);
                presenter.selPrecisionStudent(token, result, null);
            } else if (bundle.getInt("result_type") == 2) {
                Log.d("解析二维码失败:", "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only when a permission was denied with "don't ask again" does this offer a dialog that
        // opens the app settings, under request code 101.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }
}
