/*
 * Login screen that reads a phone number and password, hands them to a LoginPresenter, stores the
 * returned token and then opens one of three home screens. A tap on the login button shows a
 * loading tip and calls presenter.login(), which reads the typed values back through getUsername
 * and getPassword; the presenter answers through onSuccess. One second later the token is written
 * to preferences under "token" and read back by getUserDetails, whose reply is cached on the App
 * singleton and picks the next activity. The two agreement text views become whole-text links that
 * open WebActivity.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import myyb.jxrj.com.EducationalActivity;
import myyb.jxrj.com.Presenter.LoginPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.StudentActivity;
import myyb.jxrj.com.TeacherActivity;
import myyb.jxrj.com.View.LoginView;
import myyb.jxrj.com.activity.educational.SMSFindActivity;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseMvpActivity;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.model.LoginModelImpl;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginView> implements LoginView {


    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.ed_user_phone)
    EditText edUserPhone;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.btn_forget_password)
    Button btnForgetPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tvUseAgreement)
     TextView tvUseAgreement;
    @BindView(R.id.tvPrivacy)
     TextView tvPrivacy;
    private LoginPresenter presenter;
    /**
     * Created on the main thread in field initialisation, so the runnable onSuccess posts with a
     * 1000 ms delay also runs on the main thread.
     */
    Handler handler = new Handler();
    private TipLoadDialog tipLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The presenter is built and attached here; onStart attaches the same view again, so it is
        // attached before any click can reach login().
        presenter = new LoginPresenter(new LoginModelImpl());
        presenter.attachView(this);
        callService("http://app.example/operatingYb/AGREEMENT.html",tvUseAgreement);
        callService("http://app.example/operatingYb/PRIVACY.html",tvPrivacy);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this view once the activity is gone.
        presenter.detachView();
    }

    @OnClick({R.id.bt_login, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Empty text gives a loading tip with no message; login() takes no arguments and
                // pulls the current field values through getUsername and getPassword.
                showLoding("");
                presenter.login();

                break;
            case R.id.btn_forget_password:
                Intent intent = new Intent(this, SMSFindActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Turns the whole current text of tv into one clickable span that opens url in WebActivity,
     * using that same text as the page title. The text is captured once here, so a later setText
     * on tv replaces the span and the link with it.
     */
    private void callService(String url, TextView tv){
        String content = tv.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openUrl(url,content);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);//设置文字颜色
                ds.setUnderlineText(true);
            }
        };

        // The span runs from 0 to the text length, so an empty label yields a zero-length span
        // with nothing to tap; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
        // link.
        spannableStringBuilder.setSpan(clickableSpan,0,content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops LinkMovementMethod from painting a coloured block over the
        // text while it is pressed.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setText(spannableStringBuilder);
        // Without a LinkMovementMethod the ClickableSpan would be drawn blue and underlined but
        // would never receive the click.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openUrl(String url, String title) {

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
    @Override
    public String getUsername() {
        return edUserPhone.getText().toString();
    }

    @Override
    public String getPassword() {
        return edPassword.getText().toString();
    }

    @Override
    public void onSuccess(final LoginBean loginBean) {
        // The success tip stays visible during the 1000 ms delay before the token is saved and the
        // profile is fetched.
        showResult("登录成功");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The token has to be written first: getUserDetails does not take it from
                // loginBean but reads it back from the same "token" preference key.
                SpfsUtils.write(LoginActivity.this, "token", loginBean.getToken());
                getUserDetails();

            }
        }, 1000);

    }

    /**
     * Fetches the profile for the stored token, caches it in App and opens the screen matching its
     * character code. The request runs on io because the subscribeOn nearest the source decides
     * that; the later subscribeOn(mainThread) only moves the empty doOnSubscribe action to the
     * main thread, and results arrive there through observeOn.
     */
    private void getUserDetails() {
        ModelPresenterImpl mModelPresenter = new ModelPresenterImpl();
        mModelPresenter.user(SpfsUtils.readString(this, "token"))
                .subscribeOn(Schedulers.io())                .observeOn(AndroidSchedulers.mainThread())

                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<UserDetails>() {
                    @Override
                    public void onNext(UserDetails userDetails) {
                        Log.d("UserDetailsNext", userDetails.toString());
                        App.getInstance().setUserInfo(userDetails);

                        // "0" opens EducationalActivity, "1" StudentActivity and "2"
                        // TeacherActivity with true; for any other value no screen opens, yet
                        // finish() below still closes the login screen.
                        if (userDetails.getCharacter().equals("0")) {
//跳教务界面

                            Intent intent = new Intent(LoginActivity.this, EducationalActivity.class);
                            startActivity(intent);

                        } else if (userDetails.getCharacter().equals("1")) {
//跳学生界面


                            Intent intent = new Intent(LoginActivity.this, StudentActivity.class);
                            startActivity(intent);


                        } else if (userDetails.getCharacter().equals("2")) {
//跳老师界面
                            TeacherActivity.lancherActiviy(LoginActivity.this, true);
                        }
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("UserDetailsError", e.toString());
                        // On failure a fresh LoginActivity is started and this one finishes, so
                        // the user sees an empty form; the saved token is left as it is.
                        Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onCompleted() {

                    }


                });
    }




}
