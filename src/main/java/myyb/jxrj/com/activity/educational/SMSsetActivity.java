/*
 * Lets the user view and edit five on/off SMS notification switches for the current branch.
 * initData fetches the stored setting, copies its first record into five boolean flags and the
 * record id, and paints each switch icon. Each row tap flips one flag and redraws its icon. Save
 * sends all five flags as "1"/"0" with the id, then closes the screen after a short delay. The
 * flags are the only state and the icons are always redrawn from them, so each row's flag and icon
 * must stay paired the same way in initData and onViewClicked.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import myyb.jxrj.com.bean.SmsSettingBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SMSsetActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.jiaofeichongzhiIv)
    ImageView jiaofeichongzhiIv;
    @BindView(R.id.jiaofeichongzhi)
    LinearLayout jiaofeichongzhi;
    @BindView(R.id.shangkedengjiIv)
    ImageView shangkedengjiIv;
    @BindView(R.id.shangkedengji)
    LinearLayout shangkedengji;
    @BindView(R.id.lianxichongciIv)
    ImageView lianxichongciIv;
    @BindView(R.id.lianxichongci)
    LinearLayout lianxichongci;
    @BindView(R.id.lianxichongshiIv)
    ImageView lianxichongshiIv;
    @BindView(R.id.lianxichongshi)
    LinearLayout lianxichongshi;
    @BindView(R.id.lianxidengjiIv)
    ImageView lianxidengjiIv;
    @BindView(R.id.lianxidengji)
    LinearLayout lianxidengji;
    @BindView(R.id.save)
    TextView save;
    /**
     * Created in initView and used by initData and the save handler, so initView has to run before
     * either.
     */
    private ModelPresenterImpl mModelPresenter;

    /**
     * Each flag mirrors one switch and starts off. The server values overwrite it when the fetch
     * returns a record.
     */
    private boolean isPayment = false;
    private boolean isClass = false;
    private boolean isTime = false;
    private boolean isFrequency = false;
    private boolean isRegistration = false;
    /**
     * Passed unchanged as the note argument of addSmsSetting.
     */
    private String note = "";
    /**
     * Id of the loaded setting as text. Empty means no record was loaded, and save then reports an
     * add instead of a change.
     */
    private String smsId = "";


    @Override
    public int intiLayout() {
        return R.layout.activity_smsset;
    }

    @Override
    public void initData() {
        // The request runs on an io thread and results are delivered on the main thread, so onNext
        // can touch the views directly.
        showLoding("加载中...");
        mModelPresenter.selectSmsSetting(token, branch, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<SmsSettingBean>>() {
                    @Override
                    public void onNext(List<SmsSettingBean> data) {
                        hideLoding();
                        // An empty list keeps every flag false and the icons as laid out, with
                        // smsId still empty.
                        if (data.size() != 0) {
                            SmsSettingBean bean = data.get(0);
                            // Concatenation turns the numeric id into text; for example, id 12
                            // becomes "12".
                            smsId = bean.getId() + "";
                            // Any nonzero server value counts as on: 0 gives false, and 1 or 2
                            // gives true.
                            isPayment = bean.getIsPayment() == 0 ? false : true;

                            isClass = bean.getIsClass() == 0 ? false : true;

                            isTime = bean.getIsTime() == 0 ? false : true;

                            isFrequency = bean.getIsFrequency() == 0 ? false : true;

                            isRegistration = bean.getIsRegistration() == 0 ? false : true;
                            Log.d("asfuh asf as发沙发发", isPayment + " " + isClass + " " + isTime + " " + isFrequency + " " + isRegistration + " ");
                            if (isPayment)
                                jiaofeichongzhiIv.setImageResource(R.drawable.yes1);
                            else
                                jiaofeichongzhiIv.setImageResource(R.drawable.no1);
                            if (isClass)
                                shangkedengjiIv.setImageResource(R.drawable.yes1);
                            else
                                shangkedengjiIv.setImageResource(R.drawable.no1);
                            // The naming is crossed here: isTime drives the lianxichongshi icon
                            // and isFrequency drives the lianxichongci icon, matching the row
                            // toggles below.
                            if (isTime)
                                lianxichongshiIv.setImageResource(R.drawable.yes1);
                            else
                                lianxichongshiIv.setImageResource(R.drawable.no1);

                            if (isFrequency)
                                lianxichongciIv.setImageResource(R.drawable.yes1);
                            else
                                lianxichongciIv.setImageResource(R.drawable.no1);
                            if (isRegistration)
                                lianxidengjiIv.setImageResource(R.drawable.yes1);
                            else
                                lianxidengjiIv.setImageResource(R.drawable.no1);


                        }

                    }

                    // On failure the error text is shown and logged, and the flags keep their
                    // starting values.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("selectConversionError1", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void initTitle() {

        // The back arrow closes the screen, and the bar gets a white title, an immersive layout
        // and the login header colour.
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        mTitleBar.setTitle("短信发送设置");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views through
        // SMSsetActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Each row tap flips one flag and redraws its icon from the new value, so tapping a row twice
     * returns it to where it was. Save uploads the current flags.
     */
    @OnClick({R.id.jiaofeichongzhi, R.id.shangkedengji, R.id.lianxichongci, R.id.lianxichongshi, R.id.lianxidengji, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiaofeichongzhi:
                // Example: isPayment changes from false to true and the icon switches to yes1.
                isPayment = !isPayment;
                if (isPayment)
                    jiaofeichongzhiIv.setImageResource(R.drawable.yes1);
                else
                    jiaofeichongzhiIv.setImageResource(R.drawable.no1);
                break;
            case R.id.shangkedengji:
                isClass = !isClass;
                if (isClass)
                    shangkedengjiIv.setImageResource(R.drawable.yes1);
                else
                    shangkedengjiIv.setImageResource(R.drawable.no1);
                break;
            case R.id.lianxichongci:
                isFrequency = !isFrequency;
                if (isFrequency)
                    lianxichongciIv.setImageResource(R.drawable.yes1);
                else
                    lianxichongciIv.setImageResource(R.drawable.no1);
                break;
            case R.id.lianxichongshi:
                isTime = !isTime;
                if (isTime)
                    lianxichongshiIv.setImageResource(R.drawable.yes1);
                else
                    lianxichongshiIv.setImageResource(R.drawable.no1);
                break;
            case R.id.lianxidengji:
                isRegistration = !isRegistration;
                if (isRegistration)
                    lianxidengjiIv.setImageResource(R.drawable.yes1);
                else
                    lianxidengjiIv.setImageResource(R.drawable.no1);
                break;
            // Example: with payment and class on and the rest off, the call sends
            // "1","1","0","0","0" in the order payment, class, time, frequency, registration,
            // followed by note and smsId.
            case R.id.save:
                showLoding("加载中...");
                mModelPresenter.addSmsSetting(token, isPayment ? "1" : "0", isClass ? "1" : "0", isTime ? "1" : "0", isFrequency ? "1" : "0", isRegistration ? "1" : "0", note, smsId)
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
                            public void onNext(Object data) {
                                hideLoding();
                                // An empty smsId means the setting was new, so the message reads
                                // "added successfully"; otherwise it reads "modified
                                // successfully".
                                showResult(smsId.isEmpty()? "添加成功" : "修改成功");
                                // Waits 1500 ms before finish() so the result message stays
                                // visible. The handler is inherited from BaseActivity.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);


                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the screen stays open with the edited flags intact,
                                // so save can be tapped again.
                                super.onError(e);
                                showErr(e.getMessage());
                                Log.d("selectConversionError1", e.toString());
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
        }
    }
}
