/*
 * Form that records one income or expenditure entry. Checking the radio buttons sets type to "0"
 * or "1", and the action sheet sets a payment mode code from "0" to "5" together with its label.
 * Pressing save reads the text fields and sends everything through
 * ModelPresenterImpl.addIncomeExpenditure on an Rx chain. On success it shows a message and
 * finishes after 1.5 seconds. The header shows the operator's name and the current time.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddPaymentActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.shouru)
    RadioButton shouru;
    @BindView(R.id.zhichu)
    RadioButton zhichu;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.instructions)
    EditText instructions;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.registrar)
    TextView registrar;

    /**
     * These strings are sent as they stand; none of them is validated before saving.
     */
    private String client = "";//客户名称
    private String contact = "";//联系方式
    private String description = "";//简要备注
    /**
     * Empty until a radio button is checked, and sent empty if neither is.
     */
    private String type = "";//收入/支出
    /**
     * Empty until a sheet item is chosen.
     */
    private String mode = "";//支付方式
    private String moneys = "";//金额
    private String notes = "";//备注

    private ModelPresenterImpl mModelPresenter;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);//返回图标
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("新增收支信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));

        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    /**
     * Binds the annotated views and click handlers to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        mModelPresenter = new ModelPresenterImpl();

        // The operator name comes from the logged-in user info held by App.
        registrar.setText("操作员：" + App.getInstance().getUserInfo().getName());
        time.setText("登记时间：" + DateTools.getCurrTime());

        // Only a check sets the code. Unchecking leaves type alone, because checking the other
        // button in the group overwrites it.
        shouru.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "0";
                }
            }
        });

        zhichu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = "1";
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_payment;
    }

    @OnClick({R.id.save, R.id.select_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_type:
                selectPayType();
                break;
            case R.id.save:
                // Field values are captured at the moment save is pressed.
                moneys = money.getText().toString();
                notes = note.getText().toString();
                client = name.getText().toString();
                contact = phone.getText().toString();
                description = instructions.getText().toString();

                // The loading indicator is hidden in onNext; onError reports the message through
                // showErr.
                showLoding("加载中...");

                // The request runs on the io scheduler and its result is delivered on the main
                // thread. The doOnSubscribe action is empty.
                mModelPresenter.addIncomeExpenditure(token, client, contact, description, type, mode, moneys, notes)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FilterSubscriber<Object>() {
                            @Override
                            public void onNext(Object response) {
                                hideLoding();
                                showResult("添加成功");

                                // The 1500 ms delay leaves the success message visible before the
                                // screen closes.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // FilterSubscriber's own error handling runs before the message is
                                // shown.
                                super.onError(e);
                                showErr(e.getMessage());
                                Log.d("selectConversionError1", e.toString());
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
                break;

        }
    }

    /**
     * The sheet cannot be dismissed by the back key or by touching outside it. Each item writes
     * its label into selectType and its code into mode, e.g. 支付宝 sets "1".
     */
    private void selectPayType() {

        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectType.setText("现金");
                        mode = "0";
                    }
                })
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectType.setText("支付宝");
                        mode = "1";
                    }
                })
                .addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectType.setText("微信");
                        mode = "2";
                    }
                })
                .addSheetItem("银联POS", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectType.setText("银联POS");
                        mode = "3";
                    }
                })
                .addSheetItem("网银转账", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectType.setText("网银转账");
                        mode = "4";
                    }
                })
                .addSheetItem("其他方式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectType.setText("其他方式");
                        mode = "5";
                    }
                }).show();
    }


}
