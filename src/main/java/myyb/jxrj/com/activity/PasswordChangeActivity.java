/*
 * Lets the logged-in user change their password. The name shown comes from the user cached on App,
 * and a save tap sends the old, new and confirm values together with token to
 * ModelPresenterImpl.updatePwd. The reply appears in a centred popup whose wording depends on the
 * message; an empty message means success and lets the popup's OK close the screen. While the
 * popup is up the window is dimmed to half opacity, and its dismiss listener restores it.
 */
package myyb.jxrj.com.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PasswordChangeActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.oldPwd)
    EditText oldPwd;
    @BindView(R.id.newPwd)
    EditText newPwd;
    @BindView(R.id.confirm)
    EditText confirm;
    @BindView(R.id.save)
    TextView save;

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
        mTitleBar.setTitle("密码修改");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {

        // initView has to run before any save tap, since onViewClicked uses mModelPresenter;
        // getUserInfo() must already hold a user, as LoginActivity stores it after login.
        mModelPresenter = new ModelPresenterImpl();
        name.setText(App.getInstance().getUserInfo().getName());
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_password_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the save click handler to this activity's views.
        ButterKnife.bind(this);

    }

    private ModelPresenterImpl mModelPresenter;


    @OnClick(R.id.save)
    public void onViewClicked() {
        // The three values are sent exactly as typed, including empty strings; no comparison
        // happens here, and any rejection returns as an error message for look().
        String o = oldPwd.getText().toString();
        String n = newPwd.getText().toString();
        String c = confirm.getText().toString();

        showLoding("加载中...");
        mModelPresenter.updatePwd(token, o, n, c)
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
                    public void onNext(Object o) {

                       // Success passes an empty message, which shows the success wording and
                       // makes OK finish the activity.
                       hideLoding();
                        look("");


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("updatePwdError1", e.toString());
                        hideLoding();
                        // The error text becomes the popup message; because it is not empty, OK
                        // leaves the screen open so the user can try again.
                        look(error);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Inflates and shows the result popup; message selects its two lines of text and decides
     * whether OK also closes the activity.
     */
    public void look(final String message) {


        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_uppassword, null);
        int w = LinearLayout.LayoutParams.MATCH_PARENT;
        int h = LinearLayout.LayoutParams.WRAP_CONTENT;
        final PopupWindow window = new PopupWindow(view, w, h);
        // Not focusable and not closed by outside touches, so a tap on OK is the way the popup is
        // dismissed.
        window.setFocusable(false);
        // Colour 0 is fully transparent, so the popup window draws no background or frame of its
        // own.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
//半透明背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is shown; the dismiss
        // listener sets it back to 1.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
//显示控制(设置layout_gravity)
        window.showAtLocation(view, Gravity.CENTER, 0, 40);
//界面控件监控
        final View ok = view.findViewById(R.id.ok);
        final TextView text1 = (TextView) view.findViewById(R.id.text1);
        final TextView text2 = (TextView) view.findViewById(R.id.text2);
        if (message.equals("两次密码输入不一致")) {
            text1.setText("两次密码输入不一致");
            text2.setText("请核对后重新输入");
        } else if (message.equals("密码错误")) {
            text1.setText("原来密码输入错误");
            text2.setText("请核对后重新输入");
        } else if (message.isEmpty()) {
            text1.setText("密码修改成功");
            text2.setText("请您牢记密码哦");
        } else {
            text1.setText(message);
            text2.setText("请核对后重新输入");
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Only an empty message, the success case, makes OK finish the activity.
                if (message.isEmpty()) {

                    finish();
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                //在dismiss中恢复透明度
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }
}
