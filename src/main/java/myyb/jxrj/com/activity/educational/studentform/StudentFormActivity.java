/*
 * Shows a student statistics report for one time filter. The filter is a period code or a custom
 * date range. Each change of filter cancels the request still running and starts a new one. The
 * reply fills four count labels, four status labels and a pie chart whose slices follow the count
 * order. Period buttons and the date dialog move the selection marker, update the shared time
 * field and reload. Status tiles open a detail list that receives the current filter and a status
 * code.
 */
package myyb.jxrj.com.activity.educational.studentform;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.don.pieviewlibrary.PercentPieView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentStatsBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.Subscription;

public class StudentFormActivity extends BaseActivity {


    private static final long ONE_YEAR = 365L * 1000 * 60 * 60 * 24L;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.chart)
    PercentPieView pieView;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.receipt)
    TextView receipt;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.recommended)
    TextView recommended;
    @BindView(R.id.weekIv)
    View weekIv;
    @BindView(R.id.week)
    RelativeLayout week;
    @BindView(R.id.monthIv)
    View monthIv;
    @BindView(R.id.month)
    RelativeLayout month;
    @BindView(R.id.monthIv3)
    View monthIv3;
    @BindView(R.id.month3)
    RelativeLayout month3;
    @BindView(R.id.chooseIv)
    View chooseIv;
    @BindView(R.id.choose)
    RelativeLayout choose;
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    @BindView(R.id.num3)
    TextView num3;
    @BindView(R.id.num4)
    TextView num4;
    @BindView(R.id.zaidu)
    TextView zaidu;
    @BindView(R.id.qianzai)
    TextView qianzai;
    @BindView(R.id.tingke)
    TextView tingke;
    @BindView(R.id.biye)
    TextView biye;
    /**
     * Pie values in the same order as color and name; a new array is built for each reply.
     */
    private int[] data;
    /**
     * Formats picked dates for the range filter. The fixed English locale keeps the digits ASCII.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last picked range, preselected the next time the date dialog opens.
     * Both start at the current time.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    private int[] color;
    private String[] name;
    private boolean hasLabels = true;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = false;
    private boolean hasCenterText1 = false;
    private boolean hasCenterText2 = false;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;
    /**
     * After a custom range is picked, this holds the start and end joined by '=', each as
     * yyyy-MM-dd.
     */
    private String time = "1";//1、本周 2、本月 3、本季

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
        mTitleBar.setTitleSize(18);
        mTitleBar.setTitle("学生统计报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // One label per pie slice, passed to the chart together with data and color.
        name = new String[]{"", "", "", ""};
        // Slice colours in the same order as count1 to count4.
        color = new int[]{
                getResources().getColor(R.color.color_login_top),
                getResources().getColor(R.color.red2),
                getResources().getColor(R.color.color_yellow),
                getResources().getColor(R.color.color_green)
        };
    }

    private ModelPresenterImpl mModelPresenter;
    private Subscription mSubscription;

    @Override
    public void initData() {
        // The loading indicator is shown on every call and hidden in onNext.
        showLoding("加载中...");
        mModelPresenter = new ModelPresenterImpl();
        // The request is made again on every filter change. The earlier subscription is
        // cancelled first, so a reply that arrives late cannot overwrite a newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The request runs on the io scheduler and its replies arrive on the main thread, so
        // onNext can write to views directly.
        mSubscription = mModelPresenter.selectStudent(token, branch, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<StudentStatsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(StudentStatsBean count) {
                        hideLoding();
                        data = new int[]{count.getCount1(), count.getCount2(), count.getCount3(), count.getCount4()};
                        num1.setText(count.getCount1() + "");
                        num2.setText(count.getCount2() + "");
                        num3.setText(count.getCount3() + "");
                        num4.setText(count.getCount4() + "");
                        // The status labels do not read the scounts in order: zaidu takes 1, biye
                        // 2, tingke 3 and qianzai 4.
                        zaidu.setText(count.getScount1() + "");
                        qianzai.setText(count.getScount4() + "");
                        tingke.setText(count.getScount3() + "");
                        biye.setText(count.getScount2() + "");
                        pieView.setData(data, name, color);    //name表示图形的item的名字，color表示图形的item的颜色
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber handles the error first; then it is logged and its
                        // message shown.
                        super.onError(e);
                        Log.d("StudentFormError1", e.toString());
                        showErr(e.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers through the generated binding class, after
        // the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a request still in flight, so its callback cannot write to this screen's views
        // after it is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_student_form;
    }

    @OnClick({R.id.week, R.id.month, R.id.month3, R.id.choose, R.id.view1, R.id.view2, R.id.view3, R.id.view4})
    public void onViewClicked(View view) {
        // For the three period buttons, time must be set before initData is called, because
        // initData reads it to build the request.
        switch (view.getId()) {
            case R.id.week:
                onChoose(weekIv);
                time = "1";
                initData();
                break;
            case R.id.month:
                onChoose(monthIv);
                time = "2";
                initData();
                break;
            case R.id.month3:
                onChoose(monthIv3);
                time = "3";
                initData();
                break;
            // This button only opens the dialog. The marker moves and the data reloads later, in
            // the date callback.
            case R.id.choose:
                showDate();
                break;
            // Each tile opens the detail list with the current filter as type and its own status
            // code: view1 sends 0, view2 3, view3 1 and view4 2.
            case R.id.view1:
                Intent intent = new Intent(this, StudentsDetailActivity.class);
                intent.putExtra("type", time);
                intent.putExtra("status", "0");
                startActivity(intent);
                break;
            case R.id.view2:
                Intent intent2 = new Intent(this, StudentsDetailActivity.class);
                intent2.putExtra("type", time);
                intent2.putExtra("status", "3");
                startActivity(intent2);
                break;
            case R.id.view3:
                Intent intent3 = new Intent(this, StudentsDetailActivity.class);
                intent3.putExtra("type", time);
                intent3.putExtra("status", "1");
                startActivity(intent3);
                break;
            case R.id.view4:
                Intent intent4 = new Intent(this, StudentsDetailActivity.class);
                intent4.putExtra("type", time);
                intent4.putExtra("status", "2");
                startActivity(intent4);
                break;
        }
    }

    /**
     * Hides all four markers, then shows the given one. Every caller passes one of the four, so
     * exactly one filter appears selected.
     */
    private void onChoose(View v) {
        weekIv.setVisibility(View.GONE);
        monthIv.setVisibility(View.GONE);
        monthIv3.setVisibility(View.GONE);
        chooseIv.setVisibility(View.GONE);

        v.setVisibility(View.VISIBLE);
    }

    /**
     * Dates can be picked from Tools.get2010Data() up to the current time. The start and end of
     * the last range are preselected.
     */
    public void showDate() {
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Receives the picked start and end in milliseconds and keeps them for the next dialog. It
     * then sets time to the two dates formatted as yyyy-MM-dd and joined by '=', reloads, and
     * moves the marker to the custom button.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long millseconds2) {
            mLastTime = millseconds;
            mLastFinishTime = millseconds2;
            String date1 = getDateToString(millseconds);
            String date2 = getDateToString(millseconds2);
            time = date1 + "=" + date2;
            initData();
            onChoose(chooseIv);
        }
    };

    /**
     * sf has no time zone set, so dates are formatted in the device's default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
