/*
 * Lets the user choose one of three fee-deduction schemes for practice, edit its eight time and
 * money values, and save them through ModelPresenterImpl. initData fetches the current scheme with
 * selectPractice and copies the first record into the eight EditTexts, into KOU and into
 * practiceId. Tapping an option changes KOU and the check icons. Save reads the EditTexts back and
 * sends everything with addPractice. practiceId is passed to addPractice and also chooses between
 * the add and edit success messages, and a successful save waits 1500 ms, sets result code 1 and
 * finishes.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PracticeBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 抠费方案
 */
public class ExerciseFeesActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.koujineIv)
    ImageView koujineIv;
    @BindView(R.id.koujine)
    LinearLayout koujine;
    @BindView(R.id.koufenzhongIv)
    ImageView koufenzhongIv;
    @BindView(R.id.koufenzhong)
    LinearLayout koufenzhong;
    @BindView(R.id.koucishuIv)
    ImageView koucishuIv;
    @BindView(R.id.koucishu)
    LinearLayout koucishu;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.fenzhong)
    EditText fenzhong;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.chaochufenzhong)
    EditText chaochufenzhong;
    @BindView(R.id.dengjifenzhong)
    EditText dengjifenzhong;
    @BindView(R.id.lianxifenzhong)
    EditText lianxifenzhong;
    @BindView(R.id.lianximoney)
    EditText lianximoney;
    @BindView(R.id.lianxichaochufenzhong)
    EditText lianxichaochufenzhong;
    @BindView(R.id.lianxidengjifenzhong)
    EditText lianxidengjifenzhong;
    /**
     * Created in initView; both network calls go through it.
     */
    private ModelPresenterImpl mModelPresenter;
    /**
     * Stays -1 until a loaded record or a tap on an option sets it to 0, 1 or 2.
     */
    private int KOU=-1;//0:0按首次练习金额 1：分钟为单位抠学分 2:次数为单位抠学分
    private String program="";//抠费方案 0:0按首次练习金额 1：分钟为单位抠学分 2:次数为单位抠学分
    private String xminute="";//学习练习每题标准时间
    private String xmoney="";//学习练习每题标准金额
    private String xbeyondMinute="";//学习练习超出标准时间每分钟扣费(选做)例：0.1相当于1分钟1毛钱
    private String xfreeMinute="";//学习练习扣费免费时长(选做)
    private String lminute="";//练习模式每题标准时间
    private String lmoney="";//练习模式每题标准金额
    private String lbeyondMinute="";//练习模式超出标准时间每分钟扣费(选做)例：0.1相当于1分钟1毛钱
    private String lfreeMinute="";//练习模式扣费免费时长(选做)
    private String note="";//备注(选做)
    /**
     * Empty until initData loads a record. If the list comes back empty it stays empty, and save
     * then reports an add rather than an edit.
     */
    private String practiceId="";//练习id
    LinearLayout kouMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_exercise_fees;
    }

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
        mTitleBar.setTitle("练习扣费方案选择");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter=new ModelPresenterImpl();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // The subscribeOn closest to the source decides where the work runs, so the request runs
        // on an io thread. observeOn delivers onNext and onError on the main thread, where the
        // views can be changed. The doOnSubscribe action is empty and has no effect.
        mModelPresenter.selectPractice(token,branch,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<PracticeBean>>() {
                    @Override
                    public void onNext(List<PracticeBean> list) {
                        hideLoding();
                        // Only the first record is used. An empty list leaves the fields untouched
                        // and KOU at -1.
                        if(list.size()!=0){
                            PracticeBean bean=list.get(0);
                            practiceId=bean.getId()+"";
                            fenzhong.setText(bean.getXminute()+"");
                            money.setText(bean.getXmoney()+"");
                            chaochufenzhong.setText(bean.getXbeyondMinute()+"");
                            dengjifenzhong.setText(bean.getXfreeMinute()+"");
                            lianxifenzhong.setText(bean.getLminute()+"");
                            lianximoney.setText(bean.getLmoney()+"");
                            lianxichaochufenzhong.setText(bean.getLbeyondMinute()+"");
                            lianxidengjifenzhong.setText(bean.getLfreeMinute()+"");

                            // Maps the saved program to KOU and puts the yes drawable on the
                            // matching option. The amount panel koujine is shown only for program
                            // 0, and a program outside 0 to 2 leaves KOU at -1.
                            if(bean.getProgram()==1){
                                KOU=1;
                                koufenzhongIv.setImageResource(R.drawable.yes);
                                koujine.setVisibility(View.GONE);
                            }else if(bean.getProgram()==2){
                                KOU=2;
                                koujine.setVisibility(View.GONE);
                                koucishuIv.setImageResource(R.drawable.yes);
                            }else if(bean.getProgram()==0){
                                KOU=0;
                                koujine.setVisibility(View.VISIBLE);
                                koujineIv.setImageResource(R.drawable.yes);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("selectConversionError1",e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

    }

    /**
     * One handler serves the three scheme options and the save button, and it branches on the id
     * of the clicked view.
     */
    @OnClick({R.id.koucishu, R.id.koufenzhong, R.id.kouMoney, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                //(1抠照时方案，2抠次数方案)
                xminute=fenzhong.getText().toString();//学习练习每题标准时间
                xmoney=money.getText().toString();//学习练习每题标准金额
                xbeyondMinute=chaochufenzhong.getText().toString();//学习练习超出标准时间每分钟扣费(选做)例：0.1相当于1分钟1毛钱
                xfreeMinute=dengjifenzhong.getText().toString();//学习练习扣费免费时长(选做)
                lminute=lianxifenzhong.getText().toString();//练习模式每题标准时间
                lmoney=lianximoney.getText().toString();//练习模式每题标准金额
                lbeyondMinute=lianxichaochufenzhong.getText().toString();//练习模式超出标准时间每分钟扣费(选做)例：0.1相当于1分钟1毛钱
                lfreeMinute=lianxidengjifenzhong.getText().toString();//练习模式扣费免费时长(选做)
                showLoding("加载中...");
                // KOU is sent as text, so 1 becomes "1". note is never assigned in this class, so
                // it is always sent as the empty string.
                mModelPresenter.addPractice(token,KOU+"",xminute,xmoney,xbeyondMinute,xfreeMinute,lminute,lmoney,lbeyondMinute,lfreeMinute,note,practiceId)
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
                            public void onNext(Object result) {
                                hideLoding();
                                // An empty practiceId means no record was loaded, so the save is
                                // reported as an add; otherwise it is reported as a modification.
                                showResult(practiceId.isEmpty()?"添加成功":"修改成功");
                                // The 1500 ms delay keeps the success message on screen before the
                                // activity finishes. Result code 1 with an empty Intent goes to a
                                // caller that started this screen for a result.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent data = new Intent();
                                        setResult(1,data);
                                        finish();
                                    }
                                },1500);
                            }
                            @Override
                            public void onError(Throwable e) {
                                // A failed save leaves the screen open with its values, so the
                                // user can save again.
                                super.onError(e);
                                showErr(e.getMessage());
                                Log.d("selectConversionError1",e.toString());
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
                break;
            // Each option sets KOU, gives its own icon the yes drawable and the other two the no
            // drawable, so only one option looks chosen at a time. Only the amount option, KOU 0,
            // makes koujine visible.
            case R.id.koufenzhong:
                KOU=1;
                koujine.setVisibility(View.GONE);
                koujineIv.setImageResource(R.drawable.no);
                koucishuIv.setImageResource(R.drawable.no);
                koufenzhongIv.setImageResource(R.drawable.yes);
                break;
            case R.id.kouMoney:
                KOU=0;
                koujineIv.setImageResource(R.drawable.yes);
                koucishuIv.setImageResource(R.drawable.no);
                koufenzhongIv.setImageResource(R.drawable.no);
                koujine.setVisibility(View.VISIBLE);
                break;
            case R.id.koucishu:
                KOU=2;
                koujine.setVisibility(View.GONE);
                koujineIv.setImageResource(R.drawable.no);
                koucishuIv.setImageResource(R.drawable.yes);
                koufenzhongIv.setImageResource(R.drawable.no);
                break;
        }
    }
}
