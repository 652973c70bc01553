/*
 * Runs login for a LoginView. It reads the username and password from the view, shows a logging-in
 * message and hands both to LoginModelImpl.onLogin. An inner callback forwards a LoginBean on
 * success or hides loading and shows the error on failure.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.LoginView;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.model.LoginModelImpl;

public class LoginPresenter extends BaseMvpPresenter<LoginView> implements ILoginPresenter {
  private  LoginModelImpl loginModel;

    public LoginPresenter(LoginModelImpl loginModel) {
        this.loginModel = loginModel;
    }

    @Override
    public void  login() {
        Log.d("--------------", "------------------");
        checkViewAttach();
        // Captured by the anonymous callback below, which can only use final or effectively final
        // locals.
        final LoginView loginView = getMvpView();

        loginView.showLoding("正在登录中...");
        // Credentials are read from the view at the moment login() is called, not cached in the
        // presenter.
        loginModel.onLogin(loginView.getUsername(), loginView.getPassword(), new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // Only the failure branch calls hideLoding; on success the LoginBean goes straight
                // to the view.
                loginView.onSuccess((LoginBean) object);
            }
            @Override
            public void onFailure(String msg) {
                loginView.hideLoding();
                loginView.showErr(msg);
            }
        });
    }

}
