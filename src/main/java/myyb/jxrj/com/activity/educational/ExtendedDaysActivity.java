/*
 * Screen that extends a student's validity by a number of days, for either a count-based record or
 * a minute-based record. initView reads the record and a type flag from the launching intent,
 * fills the read-only fields and keeps the record id. Tapping save reads the day count and sends
 * it through ModelPresenterImpl on an IO thread, choosing the payment update or the time update by
 * type. Both requests follow the same pattern: a loading message first, the error message on
 * failure, and on success a confirmation followed by onFinish.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.PianoTimeBean;
import myyb.jxrj.com.bean.SufficientBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExtendedDaysActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.frequency)
    TextView frequency;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.days)
    EditText days;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.remaining)
    TextView remaining;
    /**
     * Raw text of the days field, captured at each save tap. It is sent as typed, without parsing,
     * so an empty field sends an empty string.
     */
    private String day = "";
    /**
     * 1 selects the count-based record (sBean, payment update). Any other value, including the
     * default 0 when the extra is missing, selects the minute-based record (pBean, time update).
     */
    private int type;
    /**
     * initView fills only one of paymentId and pianoTimeId, matching type; the other stays empty
     * and is never sent.
     */
    private String paymentId = "";
    private String pianoTimeId = "";
    private ModelPresenterImpl mModelPresenter;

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
        mTitleBar.setTitle("延长天数");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks save to onViewClicked through the generated
        // ExtendedDaysActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_extended_days;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Both extras are read, but only the one matching type is used. Each branch below
        // dereferences its bean, so the caller must supply the bean that matches the type it
        // passes.
        SufficientBean.ListBean sBean= (SufficientBean.ListBean) intent.getSerializableExtra("sBean");
        PianoTimeBean.ListBean pBean= (PianoTimeBean.ListBean) intent.getSerializableExtra("pBean");
        type = intent.getIntExtra("type", 0);
        if (type==1){
            name.setText(sBean.getName());
            phone.setText(sBean.getPhone());
            // The frequency view shows the remaining count here and the remaining minutes in the
            // other branch; the label set on remaining tells the two apart.
            frequency.setText(""+sBean.getFrequency());
            validity.setText(sBean.getValidity());
            // The numeric id is turned into a string by concatenation, so an id of 42 becomes
            // "42".
            paymentId = ""+sBean.getId();
            remaining.setText("剩余次数：");
        }else{
            name.setText(pBean.getName());
            phone.setText(pBean.getPhone());
            frequency.setText(""+pBean.getOverMinute());
            validity.setText(pBean.getValidity());
            pianoTimeId= ""+pBean.getId();
            remaining.setText("剩余分钟：");
        }
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // The day count is read at tap time, so edits made before saving are what get sent.
        day = days.getText().toString();
        if (type==1){
            onMent();
        }else {
            onTime();
        }
    }

    private void onTime() {
        showLoding("加载中...");
        // Sends the day count against the minute-based record, keyed by pianoTimeId.
        mModelPresenter.updatePianoTime(token, day, pianoTimeId)
                .subscribeOn(Schedulers.io())                     //请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())                            //请求完成后在主线程更显UI
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())                         //订阅事件发生在主线程
                .subscribe(new FilterSubscriber<CourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delegates to FilterSubscriber's onError first, then shows the
                        // exception's message to the user.
                        super.onError(e);
                        Log.d("AddArrangImplError1", e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(CourseBean result) {
                        showResult("延长成功");
                        onFinish();
                    }
                });
    }

    private void onMent() {
        showLoding("加载中...");
        // Same request flow as onTime, but for the count-based record, keyed by paymentId.
        mModelPresenter.updatePianoPayment(token, day, paymentId)
                .subscribeOn(Schedulers.io())                     //请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())                            //请求完成后在主线程更显UI
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())                         //订阅事件发生在主线程
                .subscribe(new FilterSubscriber<CourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AddArrangImplError1", e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(CourseBean result) {
                        showResult("延长成功");
                        onFinish();
                    }
                });
    }
}
