/*
 * A plain class with a single call and no interface. onLogin asks the presenter for the login
 * Observable, subscribes once, and routes either the LoginBean or the inherited error field to the
 * CallBack.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.LoginBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the login on io and reports the LoginBean (or the error text) to the CallBack on the main
 * thread.
 */
public class LoginModelImpl {

    /**
     * Each instance creates its own presenter, which only builds the request.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    public void onLogin(String user, String pass, final CallBack callBack) {
        // user and pass go to the presenter unchanged, and neither is logged here.
        mModelPresenter.onLogin(user, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<LoginBean>() {
                    // No onCompleted override, so FilterSubscriber's own completion handling
                    // applies.
                    @Override
                    public void onNext(LoginBean loginBean) {
                        callBack.onSuccess(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Must run before error is read below, so the inherited field reflects e.
                        super.onError(e);
                        // Only the throwable's text is logged, under LoginError.
                        Log.d("LoginError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
