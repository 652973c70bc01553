/*
 * Wraps three permission requests made through one ModelPresenterImpl: the full catalogue, one
 * user's granted list, and saving a set for several users. Each method subscribes its own
 * FilterSubscriber, typed to the reply it expects. The CallBack therefore gets a PermissionBean, a
 * List of UserPermissionBean, or a plain Object for the save. Failures are logged under a tag that
 * differs per request, so logcat shows which of the three failed, and they reach onFailure as the
 * subscriber's error field.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.PermissionBean;
import myyb.jxrj.com.bean.UserPermissionBean;

import java.util.List;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the permission requests on io and reports to the CallBack on the main thread.
 */
public class PermissionsModelImpl implements PermissionsModel {

    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectPermissionContent(String token, final CallBack callBack) {
        mModelPresenter.selectPermissionContent(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<PermissionBean>() {
                    @Override
                    public void onNext(PermissionBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("PermissionContentError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void selectPermission(String token, String userId, final CallBack callBack) {
        // userId picks whose permissions are read, and the reply list is passed to onSuccess as
        // received.
        mModelPresenter.selectPermission(token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<UserPermissionBean>>() {
                    @Override
                    public void onNext(List<UserPermissionBean> bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("selectPermissionError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void addPermission(String token, String userIds, String project, final CallBack callBack) {
        // userIds and project go out exactly as the caller built them. Nothing here splits or
        // checks them, so an empty string is sent as it is.
        mModelPresenter.addPermission(token, userIds, project)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before error is read, so the subscriber's own handling of the
                        // Throwable comes first.
                        super.onError(e);
                        Log.d("addPermissionError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
