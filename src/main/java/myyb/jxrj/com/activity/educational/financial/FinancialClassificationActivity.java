/*
 * Shows a finance breakdown by payment channel for a chosen period and opens a per-channel detail
 * screen on demand. The time field holds the period filter; the three preset tabs and the
 * date-range dialog each set it and call initData, which sends it with token and branch to
 * ModelPresenterImpl.financeClassification and fills the total and six channel amounts from the
 * reply. The reply's list is kept so that onViewClicked can pass the entry at the matching index
 * to BalanceActivity. onChoose keeps exactly one of the four tab indicators visible to mark the
 * active period.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClassificationBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FinancialClassificationActivity extends BaseActivity {
    private static final long ONE_YEAR = 365 * 24 * 3600 * 1000l;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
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
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.alipay)
    TextView alipay;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.weChat)
    TextView weChat;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.pos)
    TextView pos;
    @BindView(R.id.unionPay)
    TextView unionPay;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.money)
    TextView money;
    // Period filter: "0", "1", "2" for the preset tabs, or "start=end" for a chosen date range
    private String time = "0";
    private ModelPresenterImpl mModelPresenter;
    private Subscription mSubscription;
    /**
     * Channel entries from the last successful reply, null until the first one arrives; index i
     * feeds the i-th amount view and the detail screen opened from row view(i+1).
     */
    private List<ClassificationBean.ListBean> list;
    /**
     * Formats range bounds as yyyy-MM-dd; the fixed English locale keeps the digits ASCII whatever
     * the device language, since the string goes into the request filter.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last confirmed range, both starting at the current time; showDate
     * passes them back so the dialog reopens on the previous choice.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        // The back arrow only closes this screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitleSize(18);
        mTitleBar.setTitle("财务分类统计");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // Must run before initData, which calls the presenter without a null check.
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // Cancels any request still in flight so a slow reply for an older period cannot overwrite
        // the figures for the one just selected.
        if (mSubscription != null) mSubscription.unsubscribe();
        // The fetch runs on the io scheduler and the result is observed on the main thread so
        // onNext can set the text views directly.
        mSubscription = mModelPresenter.financeClassification(token, branch, time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<ClassificationBean>() {
                    @Override
                    public void onNext(ClassificationBean courseTypeBean) {
                        hideLoding();
                        // Requires at least six entries in channel order: index 0 feeds cash
                        // through index 5 feeding other, matching the rows in onViewClicked.
                        list = courseTypeBean.getList();
                        // Concatenating with an empty string turns the total into text, whatever
                        // its type.
                        money.setText(courseTypeBean.getTotal() + "");
                        cash.setText(list.get(0).getPay());
                        alipay.setText(list.get(1).getPay());
                        weChat.setText(list.get(2).getPay());
                        pos.setText(list.get(3).getPay());
                        unionPay.setText(list.get(4).getPay());
                        other.setText(list.get(5).getPay());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and its message shown; the period tabs stay active,
                        // so picking a period again retries the load.
                        super.onError(e);
                        Log.d("StudentFormError1", e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_financial_classification;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending request so its callback does not touch views after the activity is
        // destroyed.
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * One handler for the four period tabs and the six channel rows; view4 to view6 have no fields
     * here but are bound by id for clicks.
     */
    @OnClick({R.id.week, R.id.month, R.id.month3, R.id.choose, R.id.view1, R.id.view2, R.id.view3, R.id.view4, R.id.view5, R.id.view6})
    public void onViewClicked(View view) {
        // Until a reply has set list, only the four period tabs act; clicks on channel rows are
        // ignored, since those cases read list.
        if (list == null && view.getId() != R.id.week && view.getId() != R.id.month && view.getId() != R.id.month3 && view.getId() != R.id.choose) return;
        switch (view.getId()) {
            // Each row passes its list entry as the extra bean, plus a screen title, to
            // BalanceActivity; view1 to view6 use indexes 0 to 5.
            case R.id.view1:
                Intent intent = new Intent(this, BalanceActivity.class);
                intent.putExtra("bean", list.get(0));
                intent.putExtra("title", "现金收支统计");
                startActivity(intent);
                break;
            case R.id.view2:
                Intent intent1 = new Intent(this, BalanceActivity.class);
                intent1.putExtra("bean", list.get(1));
                intent1.putExtra("title", "支付宝收支统计");
                startActivity(intent1);
                break;
            case R.id.view3:
                Intent intent2 = new Intent(this, BalanceActivity.class);
                intent2.putExtra("bean", list.get(2));
                intent2.putExtra("title", "微信收支统计");
                startActivity(intent2);
                break;
            case R.id.view4:
                Intent intent3 = new Intent(this, BalanceActivity.class);
                intent3.putExtra("bean", list.get(3));
                intent3.putExtra("title", "POS机刷卡收支统计");
                startActivity(intent3);
                break;
            case R.id.view5:
                Intent intent4 = new Intent(this, BalanceActivity.class);
                intent4.putExtra("bean", list.get(4));
                intent4.putExtra("title", "网银转账收支统计");
                startActivity(intent4);
                break;
            case R.id.view6:
                Intent intent5 = new Intent(this, BalanceActivity.class);
                intent5.putExtra("bean", list.get(5));
                intent5.putExtra("title", "其他收支统计");
                startActivity(intent5);
                break;
            // Preset tabs mark their indicator, store code 0, 1 or 2 in time and reload at once.
            case R.id.week:
                onChoose(weekIv);
                time = "0";
                initData();
                break;
            case R.id.month:
                onChoose(monthIv);
                time = "1";
                initData();
                break;
            case R.id.month3:
                onChoose(monthIv3);
                time = "2";
                initData();
                break;
            // The custom tab only opens the dialog; indicator, time and reload change in onDateSet
            // once a range is confirmed, so dismissing the dialog keeps the current period.
            case R.id.choose:
                showDate();
                break;
        }

    }

    private void onChoose(View view) {
        // Hides all four indicators and then shows the given one, so exactly one tab appears
        // selected.
        weekIv.setVisibility(View.GONE);
        monthIv.setVisibility(View.GONE);
        monthIv3.setVisibility(View.GONE);
        chooseIv.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    public void showDate() {
        // Limits picks to between Tools.get2010Data() and now, and starts the wheels on the last
        // confirmed range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded())
            dialog.show(getSupportFragmentManager(), "year_month_day");
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long startMillis, long endMillis) {
            // Saves both bounds for the next showDate, builds the filter as start=end in
            // yyyy-MM-dd form, reloads, then marks the custom tab.
            mLastTime = startMillis;
            mLastFinishTime = endMillis;
            String start = getDateToString(startMillis);
            String end = getDateToString(endMillis);
            time = start + "=" + end;
            initData();
            onChoose(chooseIv);
        }
    };

    /**
     * Converts epoch milliseconds to a yyyy-MM-dd string through sf, in the device's default time
     * zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
