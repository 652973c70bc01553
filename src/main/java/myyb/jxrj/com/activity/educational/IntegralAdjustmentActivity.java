/*
 * Screen that adjusts a student's points. initView reads the integral record from the intent,
 * shows its name, phone and current points, and labels the operator and the time the screen
 * opened. Tapping save sends the record id, the note and the entered amount through
 * ModelPresenterImpl on an IO thread. On success it shows a confirmation and closes the screen one
 * second later; on failure it shows the error message and stays open.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.IntegralBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class IntegralAdjustmentActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.num)
    EditText num;
    @BindView(R.id.registrar)
    TextView registrar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.save)
    TextView save;
    private String integralId = "";
    /**
     * Required: initView dereferences it at once, so the activity must be started with a "bean"
     * extra.
     */
    private IntegralBean.ListBean bean;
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
        mTitleBar.setTitle("积分调整");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_integral_adjustment;
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        bean= (IntegralBean.ListBean) getIntent().getSerializableExtra("bean");
        // The numeric id is made into the string the request takes, so 7 becomes "7".
        integralId=""+bean.getId();
        name.setText(bean.getName());
        phone.setText(bean.getPhone());
        points.setText(""+bean.getOverIntegral());
        // The operator name comes from the user info held by App when the screen opens.
        registrar.setText("操作员："+App.getInstance().getUserInfo().getName());
        // The timestamp is taken once, when the screen opens. It is for display only and is not
        // part of the request.
        time.setText("登记时间："+ DateTools.getCurrTime());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // Both inputs are sent as typed. The amount is not parsed, so an empty or non-numeric
        // entry reaches the request unchanged.
        String text = note.getText().toString();
        String nums = num.getText().toString();
        showLoding("加载中...");
        // The argument order is token, record id, note, amount, so the note goes before the
        // amount.
        mModelPresenter.updateIntegral(token, integralId, text,nums)
                .subscribeOn(Schedulers.io())                     //请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())                            //请求完成后在主线程更显UI
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())                         //订阅事件发生在主线程
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("AddArrangImplError1", e.toString());
                    }

                    @Override
                    public void onNext(Object result) {
                        showResult("调整成功");
                        // finish runs 1000 ms later on handler, so the confirmation stays visible
                        // for about a second before the screen closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }
                });
    }
}
