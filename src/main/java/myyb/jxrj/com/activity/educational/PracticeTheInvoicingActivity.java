/*
 * Closes an open practice session. initView takes the PianoBean.ListBean from the "bean" extra,
 * fixes the end time as the current time and works out the billed minutes from the session's
 * start. The save button sends the session id, that same end time and those minutes to
 * updatePiano. end and minutes are stored once in initView and not recomputed on click, so the
 * request carries exactly what the screen shows. On success the screen closes at once; on error
 * the message is shown and the screen stays.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PianoBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 练习结账: closes the practice session passed as the "bean" extra, ending now, with the minutes
 * practised since its start; the server deducts them from the student's balance.
 */
public class PracticeTheInvoicingActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.sdate)
    TextView sdate;
    @BindView(R.id.edate)
    TextView edate;
    @BindView(R.id.minute)
    TextView minute;
    @BindView(R.id.save)
    TextView save;

    /**
     * Comes from the caller. Its sdate is parsed with the same pattern as the end time, so it must
     * be in "yyyy-MM-dd HH:mm:ss" form for the minutes to come from real times.
     */
    private PianoBean.ListBean bean;
    /**
     * Captured once when the screen opens and used for both the edate label and the request, so
     * waiting before tapping save does not lengthen the billed time.
     */
    private String end;
    private long minutes;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("练习结账");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_practice_the_invoicing;
    }

    @Override
    public void initView() {
        bean = (PianoBean.ListBean) getIntent().getSerializableExtra("bean");
        end = DateTools.getCurrTime();
        // Both the current time and the start time are parsed with this one pattern before they
        // are subtracted.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long ms = format.parse(end).getTime() - format.parse(bean.getSdate()).getTime();
            // Rounds up to whole minutes with a floor of 1. 61 000 ms gives (61 000 + 59 999) / 60
            // 000 = 2, and exactly 60 000 ms gives 1. A start later than now, such as -5 000 ms,
            // gives 54 999 / 60 000 = 0, which Math.max raises to 1.
            minutes = Math.max(1, (ms + 59999) / 60000);
        } catch (ParseException e) {
            // If either string fails to parse, one minute is billed.
            minutes = 1;
        }
        name.setText(UserUtils.returnStr(bean.getName()));
        phone.setText(UserUtils.returnStr(bean.getPhone()));
        sdate.setText(UserUtils.returnStr(bean.getSdate()));
        edate.setText(end);
        minute.setText(minutes + "分钟");
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        showLoding("加载中...");
        // The session id and minutes go out as strings, and end is the same value shown in edate.
        new ModelPresenterImpl().updatePiano(token, bean.getId() + "", end, minutes + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        showResult("结账成功");
                        // finish is called right after the success message, with no delay.
                        finish();
                    }
                });
    }
}
