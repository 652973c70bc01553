/*
 * Runs the practice-registration screen: it shows a summary of current practice sessions, looks up
 * one student by phone number, typed or read from a scanned QR code, and registers that student
 * for practice. On every resume the presenter is asked for the summary, which arrives in
 * onSuccess(StudentPianoBean) and sets the billing mode and session count. A search arrives in
 * onSuccess(SelPianoBean) and stores the student id and remaining amount. The registration button
 * sends both to the presenter, and onSuccess() then clears the student and reloads the summary.
 * When no summary comes back, a dimming popup offers to open the fee settings screen.
 */
package myyb.jxrj.com.activity.educational;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.List;

import myyb.jxrj.com.Presenter.ContactPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.ContactView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.SelPianoBean;
import myyb.jxrj.com.bean.StudentPianoBean;
import myyb.jxrj.com.model.ContactModelImpl;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.widget.TitleBar;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives the presenter's three onSuccess callbacks and noType() through ContactView, and the
 * camera-permission outcome through EasyPermissions.
 */
public class ContactManagementActivity extends BaseActivity implements ContactView, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.arr1)
    ImageView arr1;
    @BindView(R.id.look)
    RelativeLayout look;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.registration)
    TextView registration;
    @BindView(R.id.currNum)
    TextView currNum;
    @BindView(R.id.koujine)
    RadioButton koujine;
    @BindView(R.id.koufenzhong)
    RadioButton koufenzhong;
    @BindView(R.id.koucishu)
    RadioButton koucishu;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.temporary)
    ImageView temporary;
    @BindView(R.id.temporaryView)
    View temporaryView;
    @BindView(R.id.remaining)
    TextView remaining;
    /**
     * Holds the phone number of the last search, whether typed or scanned; onSuccess() resets it
     * after a registration.
     */
    private String sPhone = "";
    private ContactPresenter presenter;
    /**
     * Set from the searched student and sent with addPiano; onSuccess() clears it after each
     * registration.
     */
    private String studentId = "";
    /**
     * Billing mode as a string from the summary. "0", "1" and "2" select which radio button is
     * checked and which remaining-amount label is shown; any other value changes neither.
     */
    private String program = "";
    /**
     * Session count from the summary; while it is 0, the list row does not open the personnel
     * screen.
     */
    private int count;
    /**
     * Starts at "1", shown with the yes1 icon, and flips between "1" and "0" on each tap of
     * temporaryView; it is passed unchanged to addPiano.
     */
    private String type = "1";
    /**
     * Remaining amount of the last searched student, kept as text so a later summary can show it
     * beside the matching label.
     */
    private String over = "";
    private PopupWindow noTypeWindow;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("练习管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // The presenter must be attached before onResume runs, because onResume immediately calls
        // it.
        presenter = new ContactPresenter(new ContactModelImpl());
        presenter.attachView(this);
        initPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the count and billing mode current after returning from the
        // personnel list or the fee settings screen.
        presenter.selectStudentPiano(token, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (noTypeWindow != null && noTypeWindow.isShowing()) {
            noTypeWindow.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_contact_management;
    }


    /**
     * One handler for all five clickable views; the view binder routes their clicks here.
     */
    @OnClick({R.id.search, R.id.look, R.id.qrcode, R.id.registration, R.id.temporaryView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                sPhone = searchEt.getText().toString();
                // The reply comes back through onSuccess(SelPianoBean).
                presenter.selPianoByPhone(token, sPhone, null);
                break;
            case R.id.look:
                // A count of 0 leaves the click with no effect.
                if (count != 0) {
                    Intent intent = new Intent(this, ContactPersonnelActivity.class);
                    intent.putExtra("program", program);
                    startActivity(intent);
                }
                break;
            case R.id.qrcode:
                //简单的判断是否有android.permission.CAMERA
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    // Have permission, do the thing!
                    Intent intent = new Intent(this, CaptureActivity.class);
                    // Request code 2000 is the one onActivityResult checks for a scan result.
                    startActivityForResult(intent, 2000);
                } else {
                    // The outcome is handed to EasyPermissions in onRequestPermissionsResult. When
                    // the permission is granted the scan does not start by itself; the user must
                    // tap the icon again.
                    ActivityCompat.requestPermissions(this, CheckPermissionUtils.checkPermission(this), 100);

                }
                break;
            case R.id.registration:
                // Sends the stored student id, the billing mode and the temporary flag; success
                // ends up in onSuccess().
                presenter.addPiano(token, studentId, program + "", type, null);
                break;
            case R.id.temporaryView:
                // For example, the first tap changes type from "1" to "0" and shows no1, and a
                // second tap restores "1" and yes1.
                if (type.equals("0")) {
                    type = "1";
                    temporary.setImageResource(R.drawable.yes1);
                } else {
                    type = "0";
                    temporary.setImageResource(R.drawable.no1);
                }
                break;
        }
    }

    /**
     * Handles the practice summary. The count is written to currNum. The billing mode checks one
     * radio button and pairs its label with the stored remaining amount, which stays empty until a
     * student has been searched. A null bean shows "0" and the fee-settings popup.
     */
    @Override
    public void onSuccess(StudentPianoBean bean) {
        Log.d("查询学生222", String.valueOf(bean));
        if (bean != null) {
            count = bean.getCount();
            program = bean.getProgram() + "";
            if (count == 0) {
                currNum.setText("0");
            } else {
                currNum.setText(count + "");
            }
            if (program.equals("0")) {
                koujine.setChecked(true);
                remaining.setText("卡内余额：" + over);
            } else if (program.equals("1")) {
                koufenzhong.setChecked(true);
                remaining.setText("剩余分钟数：" + over);
            } else if (program.equals("2")) {
                koucishu.setChecked(true);
                remaining.setText("剩余次数：" + over);
            }
        } else {
            currNum.setText("0");
            noType();
        }
    }

    /**
     * Handles a student found by phone. The avatar is loaded only when a head URL is present, and
     * the name and phone fill their labels. The remaining amount is shown under the label for the
     * billing mode already loaded from the summary.
     */
    @Override
    public void onSuccess(SelPianoBean bean) {
        if (bean.getHeadUrl() != null) {
            Glide.with(this).load(bean.getHeadUrl().toString()).into(icon);
        }
        Log.d("查询学生111", bean.toString());
        studentId = bean.getStudentId() + "";
        name.setText("学生姓名：" + bean.getName());
        phone.setText("手机号码：" + bean.getPhone());
        // Kept so that the next summary reload can show it again under the right label.
        over = bean.getList().getOver() + "";
        if (program.equals("0")) {
            remaining.setText("剩余金额：" + bean.getList().getOver());
        } else if (program.equals("1")) {
            remaining.setText("剩余分钟数：" + bean.getList().getOver());
        } else if (program.equals("2")) {
            remaining.setText("剩余次数：" + bean.getList().getOver());
        }
    }

    /**
     * Called after a successful registration: it clears every piece of student state and reloads
     * the summary so the count includes the new entry.
     */
    @Override
    public void onSuccess() {
        showResult("登记成功");
        studentId = "";
        over = "";
        presenter.selectStudentPiano(token, null);
        name.setText("学生姓名：");
        phone.setText("手机号码：");
        sPhone = "";
        searchEt.setText("");
        Glide.with(this).load(R.drawable.defaultman).into(icon);
    }


    /**
     * Only request 2000, the QR scan, is handled. Result type 1 carries the decoded text, which is
     * searched as a phone number just like the search button does. Type 2 only logs the failure.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initData is empty in this class, so this call has no effect.
        initData();
        //处理扫描结果
        if (requestCode == 2000) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.d("解析结果:", result);
                    sPhone = result;
                    presenter.selPianoByPhone(token, result, null);
                } else if (bundle.getInt("result_type") == 2) {
                    Log.d("解析二维码失败:", "");
                }
            }
        }
    }

    @Override  // EasyPermissions 接管权限处理逻辑
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty; a granted camera permission takes effect on the next tap of the QR icon.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A settings dialog appears only for a permanent denial, and its request code is 101. An
        // ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }

    /**
     * Shows a full-width popup that asks the user to set up practice fees. The window is dimmed to
     * half opacity while it is open. In this code the popup is dismissed by its set button, which
     * opens ExerciseFeesActivity with request code 1, or when the activity is destroyed.
     */
    @Override
    public void noType() {
        if (noTypeWindow != null && noTypeWindow.isShowing()) {
            return;
        }
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_notype, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noTypeWindow = window;
        // The popup is not focusable and ignores outside touches, so neither does anything to it.
        window.setFocusable(false);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
        //动态设置背景色的更改
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half opacity dims the whole activity window behind the popup; the dismiss listener
        // restores it.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //显示在指定位置窗口
        window.showAtLocation(view, Gravity.CENTER, 0, 40);
        //点击监听
        view.findViewById(R.id.set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                startActivityForResult(new Intent(ContactManagementActivity.this, ExerciseFeesActivity.class), 1);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                //动态设置背景色的更改
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Without this reset the activity would stay dimmed after the popup closes.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
}
