/*
 * Settles the return of a lease record. It receives the lease bean and the joined return note,
 * fills an editable amount with rent minus paid rent minus deposit, and lets the user pick a pay
 * mode. Save reads the amount and note fields and sends them, with the lease number and mode,
 * through ModelPresenterImpl.leaseReturn. On success it shows a message and, 1500 ms later,
 * finishes both this screen and the LeaseReturnActivity that opened it. On failure it only shows
 * and logs the error, and the screen stays open for another attempt.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;

import java.math.BigDecimal;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

//租赁归还结算
public class LeaseReturnSettlementActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.yufuyajin)
    EditText yufuyajin;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.save)
    TextView save;
    private ModelPresenterImpl mModelPresenter;

    /**
     * Arguments for leaseReturn. leaseNo and returnNote come from the Intent, leaseMoney and
     * moneyNote are refreshed from the fields on every save, and mode stays "" unless a pay type
     * was picked.
     */
    private String leaseNo = "", returnNote = "", leaseMoney = "", moneyNote = "", mode = "";
    private LeaseBean.ListBean bean;
    /**
     * Created together with the activity, so it posts to the main thread; it delays the closing of
     * both screens after success.
     */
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
        mTitleBar.setTitle("归还结算");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));// 设置标题字体颜色
        mTitleBar.setImmersive(true);// 设置沉浸式
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        Intent intent = getIntent();
        bean = (LeaseBean.ListBean) intent.getSerializableExtra("bean");
        returnNote = intent.getStringExtra("returnNote");
        // The bean must be present in the Intent; its lease number identifies the record in the
        // save request.
        leaseNo = bean.getLeaseNo();

        // The default amount is rent − payRent − deposit in exact decimal arithmetic. For example,
        // rent 500, paid 200 and deposit 100 give "200", while rent 500, paid 400 and deposit 150
        // give "-50".
        BigDecimal rent = new BigDecimal(bean.getRent());
        BigDecimal payRent = new BigDecimal(bean.getPayRent());
        BigDecimal deposit = new BigDecimal(bean.getDeposit());
        String subtract = rent.subtract(payRent).subtract(deposit).toString();
        // Operator name and current time are shown for information only and are not sent with the
        // request.
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName());
        time.setText("登记时间：" + DateTools.getCurrTime());
        // The computed amount is only the default: save sends what the yufuyajin field holds then.
        leaseMoney = subtract.toString();
        yufuyajin.setText(leaseMoney);
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_lease_return_settlement;
    }

    @OnClick({R.id.payType, R.id.save})
    public void onViewClicked(View view) {
        // Taps on both the pay-type label and the save button arrive here, and the id of the
        // tapped view decides which action runs.
        switch (view.getId()) {
            case R.id.payType:
                selectPayType();
                break;
            case R.id.save:
                // Both fields are read right before onSave so the request carries what the user
                // typed, including any edit to the default amount.
                moneyNote = note.getText().toString();
                leaseMoney = yufuyajin.getText().toString();
                onSave();
                break;
        }
    }

    /**
     * Same six-option sheet as in LeaseReturnActivity. The label goes to payType and the codes "0"
     * to "5" go to mode, and the back key or outside taps do not close it.
     */
    private void selectPayType() {
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        payType.setText("现金");
                        mode = "0";
                    }
                }).addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                payType.setText("支付宝");
                mode = "1";
            }
        }).addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                payType.setText("微信");
                mode = "2";
            }
        }).addSheetItem("银联POS", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                payType.setText("银联POS");
                mode = "3";
            }
        }).addSheetItem("网银转账", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                payType.setText("网银转账");
                mode = "4";
            }
        }).addSheetItem("其他方式", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                payType.setText("其他方式");
                mode = "5";
            }
        }).show();
    }

    private void onSave() {
        showLoding("加载中...");
        // The request runs on an IO thread and its results are delivered on the main thread, which
        // lets the callbacks update views and post to handler.
        mModelPresenter.leaseReturn(token, leaseNo, returnNote, leaseMoney, moneyNote, mode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<Object>() {
            @Override
            public void onCompleted() {
            }


            @Override
            public void onNext(Object o) {
                // The success message stays visible for 1500 ms. After that the detail screen is
                // finished through its static reference, then this screen, so the user returns to
                // whatever lies beneath both.
                showResult("结算成功");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LeaseReturnActivity.activity.finish();
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's handling runs first. The exception message is then shown
                // and the exception text logged; nothing is retried and the screen is not closed.
                super.onError(e);
                showErr(e.getMessage());
                Log.d("onSaveError", e.toString());
            }
        });
    }
}
