/*
 * Each method takes its Observable from the ModelPresenter, runs it on io and observes on the main
 * thread. It hands every emitted item to onSuccess. On error it first lets FilterSubscriber turn
 * the Throwable into the display text, then logs with a tag of its own and passes that text to
 * onFailure. The three methods repeat this pattern inline instead of sharing a helper, so a change
 * to it has to be made in each.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists, deletes and adds or edits user accounts on io; reports to the CallBack on the main thread.
 */
public class UserManageModelImpl {

    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    /**
     * All seven filters and paging values are passed on unchanged as text. Parsing or defaults, if
     * any, happen beyond this class.
     */
    public void getUserManageData(String token, String pageNo, String pageSize, String isPage, String character, String inquire, String uId, final CallBack callBack) {
        mModelPresenter.getUserManageData(token, pageNo, pageSize, isPage, character, inquire, uId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<UserManageBean>() {
                    @Override
                    public void onNext(UserManageBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("UserManageError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    public void delUser(String token, String uId, final CallBack callBack) {
        mModelPresenter.delUser(token, uId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("delUserError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    /**
     * Unlike the other two methods, token is not the first argument here. Callers must keep name,
     * character, phone, password, token, uId in exactly this order, or the values land in the
     * wrong fields.
     */
    public void addUser(String name, String character, String phone, String password, String token, String uId, final CallBack callBack) {
        mModelPresenter.addUser(name, character, phone, password, token, uId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("addUserError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
