/*
 * Tops up practice time for one student. It fills in the student, lets the operator choose a pay
 * mode and a last valid day, and sends the form through ModelPresenterImpl.addPianoTime. The
 * student comes either from the "bean" extra, in which case the search row is hidden, or from a
 * search on the typed text. Both paths go through onStudent, which sets the shown name and phone
 * and studentId. Pay mode and validity are set by an action sheet and a date picker and kept as
 * text in fields, while the amounts and note are read from their inputs only at save. Every click
 * is dispatched by onViewClicked, and network calls run on the io scheduler and report on the main
 * thread.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 练习充时: tops up a student's practice minutes (piano/addPianoTime). Opened from the QR scan of
 * WhenManageActivity with the found student as the "bean" extra (StudentTopupBean); without it the
 * student is first looked up by phone (student/selPrecisionStudent), as AddPracticeActivity does.
 */
public class PracticeActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, through
     * PracticeActivity_ViewBinding.
     */
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.minute)
    EditText minute;
    @BindView(R.id.giving_minute)
    EditText givingMinute;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.operator)
    TextView operator;

    private ModelPresenterImpl mModelPresenter;
    private TimePickerView pvTime;
    /**
     * Pay mode, the index in PAY_TYPES ("" until one is picked); validity is the chosen last day.
     */
    private static final String[] PAY_TYPES = {"现金", "支付宝", "微信", "POS机刷卡", "银联转账", "课费转充"};
    /**
     * All three are sent as text at save. studentId stays "" until a student is set, and mode and
     * validity stay "" until picked, so saving early sends empty values.
     */
    private String studentId = "", mode = "", validity = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_practice;
    }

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
        mTitleBar.setTitle("练习充时");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        // The operator line shows the logged-in user's name and the current time text; it is for
        // display only and is not sent.
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName() + "  " + DateTools.getCurrTime());
        StudentTopupBean bean = (StudentTopupBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            searchView.setVisibility(View.GONE);
            onStudent(bean);
        }
        // The picker allows any day from today up to three years ahead.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 3);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as year-month-day with a two-digit month and day; this is the form sent
                // as validity.
                validity = new SimpleDateFormat("yyyy-MM-dd").format(date);
                days.setText(validity);
            }
        }).setDate(Calendar.getInstance()).setRangDate(Calendar.getInstance(), end)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the chosen
                                // date, so validity is set only on finish, while cancel just
                                // closes the picker.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        v.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .build();
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base onCreate.
        ButterKnife.bind(this);
    }

    private void onStudent(StudentTopupBean bean) {
        name.setText(bean.getName());
        phone.setText(bean.getPhone());
        // The numeric id becomes text, for example 42 becomes "42".
        studentId = bean.getStudentId() + "";
    }

    @OnClick({R.id.search, R.id.select_type, R.id.days, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                showLoding("加载中...");
                // Looks the student up by whatever is typed in search_et; on success the found
                // student replaces any earlier one.
                mModelPresenter.selPrecisionStudent(token, searchEt.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FilterSubscriber<StudentTopupBean>() {
                            @Override
                            public void onNext(StudentTopupBean bean) {
                                hideLoding();
                                onStudent(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showErr(error);
                            }
                        });
                break;
            case R.id.select_type:
                ActionSheetDialog sheet = new ActionSheetDialog(this).builder().setTitle("请选择支付方式");
                for (int i = 0; i < PAY_TYPES.length; i++) {
                    // Copies i into a final local so each listener knows its own row; the
                    // listener's own argument is not used.
                    final int which = i;
                    sheet.addSheetItem(PAY_TYPES[i], ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int w) {
                                    // The index is stored, not the label: choosing 支付宝 sets mode
                                    // to "1" and shows 支付宝.
                                    mode = which + "";
                                    selectType.setText(PAY_TYPES[which]);
                                }
                            });
                }
                sheet.show();
                break;
            case R.id.days:
                pvTime.show();
                break;
            case R.id.save:
                showLoding("加载中...");
                // Inputs are sent exactly as typed with no checks here; empty fields go as "".
                mModelPresenter.addPianoTime(token, studentId, mode, money.getText().toString(),
                        minute.getText().toString(), givingMinute.getText().toString(), validity,
                        note.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FilterSubscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                showResult("充值成功");
                                onFinish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d("addPianoTimeError1", e.toString());
                                showErr(error);
                            }
                        });
                break;
        }
    }
}
