/*
 * Records a practice top-up for one student. The student is looked up with the text in the search
 * field and kept in student, and save is refused until a lookup has succeeded. The validity date
 * comes from a date-only picker and the pay mode from an action sheet. Save sends the student id,
 * the mode, and the raw money, count, date and note text through ModelPresenterImpl, then closes
 * the screen 1.5 s after success. Network calls run on an io thread and report on the main thread.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加充次: finds the student by phone, then records the money paid, the practice counts bought,
 * their validity and the pay mode ("0".."5").
 */
public class AddPracticeCheckingActivity extends BaseActivity {
    private ModelPresenterImpl mModelPresenter;
    /**
     * Set only by a successful lookup and replaced by each later one; while it is null, save is
     * blocked.
     */
    private StudentTopupBean student;
    private EditText searchEt, money, frequency, note;
    private TextView name, validity, payType;
    private TimePickerView pvTime;
    /**
     * Pay mode sent to the server: empty until a sheet item is picked, then that item's index as
     * text.
     */
    private String mode = "";
    /**
     * Used only to delay finish after a successful save.
     */
    private Handler handler = new Handler();

    @Override
    protected void initTitle() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("添加充次");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_practice_checking;
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        searchEt = (EditText) findViewById(R.id.search_et);
        name = (TextView) findViewById(R.id.name);
        money = (EditText) findViewById(R.id.money);
        frequency = (EditText) findViewById(R.id.frequency);
        validity = (TextView) findViewById(R.id.validity);
        payType = (TextView) findViewById(R.id.payType);
        note = (EditText) findViewById(R.id.note);
        // Only the year, month and day columns are shown. The chosen date is written as
        // zero-padded yyyy-MM-dd text, and Locale.ENGLISH keeps the digits ASCII.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                validity.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        // One listener serves the four clickable views and dispatches on the view id; any other id
        // falls through and does nothing.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.search:
                        findStudent();
                        break;
                    case R.id.validity:
                        pvTime.show();
                        break;
                    case R.id.payType:
                        selectPayType();
                        break;
                    case R.id.save:
                        onSave();
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.search, R.id.validity, R.id.payType, R.id.save}) {
            findViewById(id).setOnClickListener(click);
        }
    }

    @Override
    public void initData() {

    }

    private void findStudent() {
        showLoding("加载中...");
        // The search text is sent exactly as typed, with no check for empty text.
        mModelPresenter.selPrecisionStudent(token, searchEt.getText().toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<StudentTopupBean>() {
            // onCompleted is overridden to do nothing.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(StudentTopupBean data) {
                hideLoding();
                student = data;
                // Shows the name and phone separated by two spaces.
                name.setText(data.getName() + "  " + data.getPhone());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErr(e.getMessage());
            }
        });
    }

    private void selectPayType() {
        // The order of this array sets the mode codes: index 0 is 现金 and index 5 is 其他方式.
        final String[] types = {"现金", "支付宝", "微信", "银联POS", "网银转账", "其他方式"};
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        for (int i = 0; i < types.length; i++) {
            // Copied into a final local so each sheet item's listener keeps its own index; the
            // listener's argument w is not used.
            final int which = i;
            dialog.addSheetItem(types[i], ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int w) {
                    payType.setText(types[which]);
                    // Picking 微信, at index 2, sets the label to 微信 and mode to "2".
                    mode = "" + which;
                }
            });
        }
        dialog.show();
    }

    private void onSave() {
        // Only the lookup is checked here. Empty money, count, date or mode text is sent as is.
        if (student == null) {
            showErr("请先查找学员");
            return;
        }
        showLoding("加载中...");
        // The student id becomes text by appending "".
        mModelPresenter.addPianoPayment(token, student.getStudentId() + "", mode, money.getText().toString(),
                frequency.getText().toString(), validity.getText().toString(), note.getText().toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                showResult("添加成功");
                // finish runs 1500 ms later, so the success message stays visible before the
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
                super.onError(e);
                showErr(e.getMessage());
                // The error is both shown and logged under the addPianoPaymentError tag.
                Log.d("addPianoPaymentError", e.toString());
            }
        });
    }
}
