/*
 * Shows a shift-handover statistics report for one staff name and one day, starting from the name
 * in the app's user info and the current date. Each reload asks the presenter for the report and
 * turns its ten sections into rows of a list. Tapping the date opens a year-month-day picker.
 * Tapping the name fetches a staff list shown in an action sheet. Either choice updates the
 * userName or time field and calls initData again, which reads those two fields at call time. The
 * adapter receives the entity list once in initView, and every response refills that same list
 * before setNewData.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.SuccessionBean;
import myyb.jxrj.com.bean.UserAffairsBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SuccessionActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.name)
    TextView name;

    private SuccessionAdapter adapter;
    private ModelPresenterImpl mModelPresenter;

    private List<String> list = new ArrayList<>();
    /**
     * Staff name sent with each report request; replaced when a name is picked from the action
     * sheet.
     */
    private String userName = "";
    /**
     * Day sent with each report request; starts as DateTools.getCurrTime() and is replaced by the
     * leading part of the picker's formatted choice.
     */
    private String time = "";

    /**
     * Gives the title bar a white back arrow that finishes the activity, a fixed report title, the
     * login top colour and immersive mode.
     */
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuccessionActivity.this.finish();
            }
        });
        mTitleBar.setTitle("交班统计报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_succession;
    }

    @Override
    public void initView() {
        // Created here, so initView must run before initData or selUserAffairs, which both call
        // it.
        mModelPresenter = new ModelPresenterImpl();


        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        //设置适配器
        adapter = new SuccessionAdapter(R.layout.item_succession, entity);
        // The adapter passes this context to Glide on every bind, so it must be set before the
        // RecyclerView shows any row.
        adapter.setmContext(this);

        // The report starts on this name until selUserAffairs replaces it.
        userName = App.getInstance().getUserInfo().getName();
        name.setText(userName);

        time = DateTools.getCurrTime();
        timeTv.setText(time);

        // Builds pvTime now so the date click handler always has a picker to show.
        initTimePicker();
        recyclerview.setAdapter(adapter);
        //添加分割线
        recyclerview.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

    }

    /**
     * Backing list for the adapter, rebuilt with exactly ten rows per response; the order rows are
     * added in decides which title the adapter's position switch gives each one.
     */
    private List<SuccessEntity> entity = new ArrayList();

    /**
     * Requests the report for the current userName and time with the token inherited from
     * BaseActivity; the call runs on the io scheduler and results come back on the main thread,
     * where onNext rebuilds the rows.
     */
    @Override
    public void initData() {
        showLoding("加载中...");
        mModelPresenter.handOverStatisticsReport(token, userName,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<SuccessionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("AskCourseBeanError1", e.toString());
                    }

                    @Override
                    public void onNext(SuccessionBean bean) {
                        hideLoding();
                        Log.d("AskCourseBeanNext", bean.toString());
                        // Cleared first so a reload after a new name or date replaces the ten rows
                        // instead of appending ten more.
                        entity.clear();
                        // Every section bean is dereferenced below without a null check, so the
                        // response must carry all ten sections or the getter calls throw a
                        // NullPointerException.
                        SuccessionBean.IncomeExpenditureBean incomeExpenditure = bean.getIncomeExpenditure();
                        SuccessionBean.TotalBean total = bean.getTotal();
                        SuccessionBean.PianoPaymentBean pianoPayment = bean.getPianoPayment();
                        SuccessionBean.QuitSchoolBean quitSchool = bean.getQuitSchool();
                        SuccessionBean.PianoTimeBean pianoTime = bean.getPianoTime();
                        SuccessionBean.PaymentRecordBean paymentRecord = bean.getPaymentRecord();
                        SuccessionBean.SalesReturnBean salesReturn = bean.getSalesReturn();
                        SuccessionBean.ConsumptionBean consumption = bean.getConsumption();
                        SuccessionBean.LeaseBean lease = bean.getLease();
                        SuccessionBean.ArrearsDetailsBean arrearsDetails = bean.getArrearsDetails();

                        // This local shadows the field of the same name, which is why the field is
                        // reached as SuccessionActivity.this.entity.
                        SuccessEntity entity;
                        // SuccessEntity takes its amounts in the order other, alipay, pos, weChat,
                        // unionPay, cash. Rows go in as total, paymentRecord, consumption,
                        // incomeExpenditure, pianoTime, pianoPayment, lease, quitSchool,
                        // salesReturn, arrearsDetails, so index 0 is the total row and index 9 the
                        // arrears row; reordering these adds would mislabel rows in the adapter.
                        entity = new SuccessEntity(total.getOther(), total.getAlipay(), total.getPos(), total.getWeChat(), total.getUnionPay(), total.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(paymentRecord.getOther(), paymentRecord.getAlipay(), paymentRecord.getPos(), paymentRecord.getWeChat(), paymentRecord.getUnionPay(), paymentRecord.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(consumption.getOther(), consumption.getAlipay(), consumption.getPos(), consumption.getWeChat(), consumption.getUnionPay(), consumption.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(incomeExpenditure.getOther(), incomeExpenditure.getAlipay(), incomeExpenditure.getPos(), incomeExpenditure.getWeChat(), incomeExpenditure.getUnionPay(), incomeExpenditure.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(pianoTime.getOther(), pianoTime.getAlipay(), pianoTime.getPos(), pianoTime.getWeChat(), pianoTime.getUnionPay(), pianoTime.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(pianoPayment.getOther(), pianoPayment.getAlipay(), pianoPayment.getPos(), pianoPayment.getWeChat(), pianoPayment.getUnionPay(), pianoPayment.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(lease.getOther(), lease.getAlipay(), lease.getPos(), lease.getWeChat(), lease.getUnionPay(), lease.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(quitSchool.getOther(), quitSchool.getAlipay(), quitSchool.getPos(), quitSchool.getWeChat(), quitSchool.getUnionPay(), quitSchool.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(salesReturn.getOther(), salesReturn.getAlipay(), salesReturn.getPos(), salesReturn.getWeChat(), salesReturn.getUnionPay(), salesReturn.getCash());
                        SuccessionActivity.this.entity.add(entity);
                        entity = new SuccessEntity(arrearsDetails.getOther(), arrearsDetails.getAlipay(), arrearsDetails.getPos(), arrearsDetails.getWeChat(), arrearsDetails.getUnionPay(), arrearsDetails.getCash());
                        SuccessionActivity.this.entity.add(entity);

                        // Hands the adapter the same list it already holds, which refreshes the
                        // display with the ten new rows.
                        adapter.setNewData(SuccessionActivity.this.entity);
                    }
                });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's current content, so binding only finds
        // them once the layout has been set.
        ButterKnife.bind(this);
    }


    /**
     * Both bound views share this handler and the view id picks the action; pvTime is always built
     * by then because initView calls initTimePicker.
     */
    @OnClick({R.id.time, R.id.name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time:
                pvTime.show();
                break;
            case R.id.name:
                selUserAffairs();
                break;
        }
    }

    /**
     * Fetches the user list with the token and shows each name as an action sheet item; picking
     * one stores that name and reloads the report.
     */
    private void selUserAffairs() {
        showLoding("加载中...");
        mModelPresenter.selUserAffairs(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<UserAffairsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("AskCourseBeanError1", e.toString());
                    }

                    @Override
                    public void onNext(List<UserAffairsBean> data) {
                        hideLoding();
                        Log.d("AskCourseBeanNext", data.toString());

                        // The sheet is not cancelable and ignores outside taps, so back presses
                        // and taps around it don't close it.
                        ActionSheetDialog dialog = new ActionSheetDialog(SuccessionActivity.this).builder().setCancelable(false).setCanceledOnTouchOutside(false);
                        for (int i = 0; i < data.size(); i++) {
                            // Copies i into a final local because the anonymous listener must
                            // capture a value fixed per item, not the changing loop counter.
                            final int finalI = i;
                            dialog.addSheetItem(data.get(i).getName(), ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            userName = data.get(finalI).getName();
                                            // initData reads userName when it runs, so the field
                                            // is set first; the label update after it still
                                            // happens before the response, which is delivered
                                            // later on this same main thread.
                                            initData();
                                            name.setText(userName);
                                        }
                                    });
                        }
                        dialog.show();

                    }
                });
    }

    /**
     * Built once by initTimePicker and reused for each date tap.
     */
    private TimePickerView pvTime;

    /**
     * Builds a date-only picker that opens on today and allows days from about ten years back up
     * to today.
     */
    public void initTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so nowMonth is 1-based and the set calls below subtract
        // from it.
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        // Calendar is lenient, so a negative month rolls back whole years. Example: with current
        // month index 4, nowMonth is 5 and the month becomes -115, which normalizes to index 5 ten
        // years earlier, i.e. 119 months before today.
        startDate.set(nowYear, nowMonth - 120, nowDay);
        Calendar endDate = Calendar.getInstance();
        // nowMonth - 1 undoes the +1 above, so the range ends today.
        endDate.set(nowYear, nowMonth - 1, nowDay);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps only the text before the first space of the formatted selection, stores it
                // as the new time and reloads the report.
                time = UserUtils.getTime(date).split(" ")[0];
                timeTv.setText(time);
                initData();

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The picker is dismissed first; returnData, which passes the
                                // current wheel selection to onTimeSelect and so triggers the
                                // reload, runs 300 ms later on the inherited handler.
                                pvTime.dismiss();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pvTime.returnData();
                                    }
                                }, 300);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel dismisses without calling returnData, so time and the
                                // shown report stay unchanged.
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
     * Formats a date as yyyy-MM-dd HH:mm in the default locale and time zone after logging its
     * epoch milliseconds.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
