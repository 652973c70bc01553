/*
 * Registers a lease renewal. initView takes the LeaseBean.ListBean from the "bean" extra and shows
 * the client and goods names, the current due date, the operator and the registration time; it
 * also builds a date-only picker. onViewClicked routes the three clickable views. The picker
 * writes the new due date into eDate, and the pay-type sheet writes the label into payType and the
 * index into mode. onSave sends these two values together with the money and note fields to
 * continueLease. A missing due date stops the save before any request; on success the screen
 * closes after 1.5 seconds.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 续租登记: renews the lease passed as "bean" (LeaseBean.ListBean) to a new due date, with the
 * renewal money, its pay mode ("0".."5") and a note.
 */
public class RenewalRegistrationActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ydate)
    TextView ydate;
    @BindView(R.id.eDate)
    TextView eDate;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.time)
    TextView time;
    /**
     * Created in initView and reused for every save.
     */
    private ModelPresenterImpl mModelPresenter;
    private LeaseBean.ListBean bean;
    /**
     * Built once in initView. Each click on eDate shows the same picker again.
     */
    private TimePickerView pvTime;
    /**
     * Index of the chosen pay type as a string, from "0" for the first label to "5" for the last.
     * It stays "" if no type is picked, and that empty value is sent as is.
     */
    private String mode = "";
    private Handler handler = new Handler();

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
        mTitleBar.setTitle("续租登记");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        Intent intent = getIntent();
        bean = (LeaseBean.ListBean) intent.getSerializableExtra("bean");
        // Client name and commodity names share one label, separated by two spaces.
        name.setText(bean.getClient() + "  " + bean.getCommodityNames());
        ydate.setText(bean.getYdate());
        // getUserInfo() is used without a check, so a user must be stored in App before this
        // screen opens.
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName());
        // Shown for display only; onSave does not send this time.
        time.setText("登记时间：" + DateTools.getCurrTime());
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are kept, and this text is what onSave later sends as
                // the new due date.
                eDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_renewal_registration;
    }

    @OnClick({R.id.eDate, R.id.payType, R.id.save})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.eDate:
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

    private void selectPayType() {
        // A label's position in this array becomes its mode code, so reordering the entries
        // changes the code sent for each label.
        final String[] types = {"现金", "支付宝", "微信", "银联POS", "网银转账", "其他方式"};
        // The back key and touches outside the sheet do not close it.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false);
        for (int i = 0; i < types.length; i++) {
            // A final copy of i lets each anonymous listener keep its own index.
            final int which = i;
            dialog.addSheetItem(types[i], ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int w) {
                    payType.setText(types[which]);
                    // For example, choosing the third label shows that label and sets mode to "2".
                    mode = "" + which;
                }
            });
        }
        dialog.show();
    }

    private void onSave() {
        // Only the due date is checked. Money and note are sent as typed, even when empty.
        if (eDate.getText().toString().isEmpty()) {
            showErr("请选择续租归还日期");
            return;
        }
        showLoding("加载中...");
        // Sends the lease number, the new due date, the money text, the note text and the pay-mode
        // code, in that order. The callbacks run on the main thread.
        mModelPresenter.continueLease(token, bean.getLeaseNo(), eDate.getText().toString(), money.getText().toString(),
                note.getText().toString(), mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                showResult("续租成功");
                // The delay keeps the success message visible before the screen closes.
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
                Log.d("continueLeaseError", e.toString());
            }
        });
    }
}
