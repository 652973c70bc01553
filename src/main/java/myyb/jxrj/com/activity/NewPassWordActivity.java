/*
 * Password-reset screen: the new password is typed twice, compared, and sent with the phone handed
 * on by SMSFindActivity; the next login takes it.
 */
package myyb.jxrj.com.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPassWordActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.ed_new_password)
    EditText edNewPassword;
    @BindView(R.id.ed_affirm_password)
    EditText edAffirmPassword;
    @BindView(R.id.bt_affirm)
    Button btAffirm;
    /**
     * Back arrow closes the screen; the title 找回密码 is drawn in white at size 18f on an immersive
     * bar.
     */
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
        mTitleBar.setTitleSize(18f);
        mTitleBar.setTitle("找回密码");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
    }
    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }
    @Override
    public int intiLayout() {
        return R.layout.activity_new_pass_word;
    }

    /**
     * Sends the new password (the 口令 of getPwdByPhone) with the phone when both entries match.
     */
    @OnClick(R.id.bt_affirm)
    public void onViewClicked() {
        String password = edNewPassword.getText().toString();
        if (!password.equals(edAffirmPassword.getText().toString())) {
            showErr("两次密码输入不一致");
            return;
        }
        new ModelPresenterImpl().getPwdByPhone(password, getIntent().getStringExtra("phone"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        showResult("密码修改成功");
                        onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(error);
                    }
                });
    }
}
