/*
 * Runs the refund-and-withdrawal screen for one student. A student is found by typed text or by a
 * scanned QR code; both go through the same presenter lookup, and onSuccess stores the student id,
 * payment records and refundable amount. The refund method is picked from an action sheet, and
 * save sends the id, method, amount and note to the presenter. onSaveSuccess then closes the
 * screen. The presenter is attached in initView and detached in onDestroy. The camera permission
 * flow goes through EasyPermissions.
 */
package myyb.jxrj.com.activity.educational;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bumptech.glide.Glide;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.OutSchoolPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.OutSchoolView;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.RefundBean;
import myyb.jxrj.com.model.OutSchoolModelImpl;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OutSchoolActivity extends BaseActivity implements OutSchoolView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.qr)
    ImageView qr;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.look)
    RelativeLayout look;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.money_type)
    TextView moneyType;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.money_time)
    TextView moneyTime;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.save)
    TextView save;
    /**
     * Refund method code set by selectRecord: "0" to "4" in the order the sheet lists its items.
     * It stays empty until a choice is made and is sent as it stands.
     */
    private String mode = "";
    private OutSchoolPresenter presenter;
    /**
     * studentId stays empty until a search succeeds; save sends whatever it holds.
     */
    private String studentId = "";
    /**
     * list and outMoney are filled by onSuccess and passed to the detail screen. Before any search
     * they are an empty list and "".
     */
    private  List<RefundBean.ListBean>list=new ArrayList<>();
    private String outMoney="";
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
        mTitleBar.setTitle("退费退学");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is created only in initView; the check keeps onDestroy from failing if
        // that never ran.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Attaching right after creation lets the presenter deliver onSuccess and onSaveSuccess to
        // this screen.
        presenter = new OutSchoolPresenter(new OutSchoolModelImpl());
        presenter.attachView(this);
        // The refund time shown is when the screen opened, not when save is tapped.
        moneyTime.setText("退费时间：" + DateTools.getCurrTime());
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName());
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_out_school;
    }


    @OnClick({R.id.look, R.id.search, R.id.money_type, R.id.save, R.id.qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look:
                Intent intent = new Intent(this,LookFeeDetailsActivity.class);
                // The cast needs the list to be Serializable at run time. The initial ArrayList
                // is, and after a search the list is whatever bean.getList() returned.
                intent.putExtra("bean",(Serializable)list);
                intent.putExtra("outMoney",outMoney);
                startActivity(intent);
                break;
            case R.id.search:
                presenter.getPaymentRecordByStudent(token, getSearch(), null);
                break;
            case R.id.save:
                // The values are sent as they stand; without a successful search, studentId is "".
                presenter.addQuitSchool(token, studentId, mode, getMoney(), getNote(), null);
                break;
            case R.id.money_type:
                selectRecord();
                break;
            case R.id.qr:
                // With the camera permission, the scanner opens under request code 2000, which
                // onActivityResult matches. Without it, the permissions from CheckPermissionUtils
                // are requested under code 100. onPermissionsGranted does nothing, so the user has
                // to tap again after granting.
                if (EasyPermissions.hasPermissions(OutSchoolActivity.this, Manifest.permission.CAMERA)) {
                    //有调用相机权限
                    startActivityForResult(new Intent(OutSchoolActivity.this, CaptureActivity.class), 2000);
                } else {
                    ActivityCompat.requestPermissions(OutSchoolActivity.this, CheckPermissionUtils.checkPermission(OutSchoolActivity.this), 100);
                }
                break;
        }
    }

    @Override
    public void onSuccess(RefundBean bean) {
        // Stores the data that the look and save actions use, then shows the student block.
        outMoney=bean.getMoney();
        list=bean.getList();
        view.setVisibility(View.VISIBLE);
        name.setText("学生姓名：" + bean.getStudentName());
        phone.setText("手机号码：" + bean.getStudentPhone());
        // The photo loads only when a URL is present; otherwise the icon keeps what it showed
        // before.
        if (bean.getStudentHeadUrl() != null)
            Glide.with(OutSchoolActivity.this).load(bean.getStudentHeadUrl()).into(icon);
        studentId = bean.getStudentId() + "";
    }

    @Override
    public void onSaveSuccess() {
        // The screen closes right after the message is shown.
        showResult("退费成功");
        finish();
    }

    @Override
    public String getSearch() {
        return searchEt.getText().toString();
    }

    @Override
    public String getMoney() {
        return money.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }

    /**
     * Each item sets both mode and the label, so the two stay in step. The back key and outside
     * touches cannot dismiss the sheet.
     */
    private void selectRecord() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mode = "0";
                                moneyType.setText("现金");
                            }
                        }).addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mode = "1";
                        moneyType.setText("支付宝");
                    }
                })
                .addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mode = "2";
                                moneyType.setText("微信");
                            }
                        })
                .addSheetItem("POS机刷卡", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                mode = "3";
                                moneyType.setText("POS机刷卡");

                            }
                        })
                .addSheetItem("银联转账", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mode = "4";
                                moneyType.setText("银联转账");
                            }
                        })
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将申请的结果传递到EasyPermission类来进行分析
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 当权限被同意
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * 当权限被拒绝
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings prompt (request code 101); an ordinary denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //检测是否有勾选禁止后不再询问的框
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理二维码扫描结果
        if (requestCode == 2000 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                Log.d("解析结果:", result);
                presenter.getPaymentRecordByStudent(token, result, null);
            } else if (bundle.getInt("result_type") == 2) {
                Log.d("解析二维码失败:", "");
            }
        }
    }
}
