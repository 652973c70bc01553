/*
 * Fetches one page of user accounts through getUserManageData2, passing the same seven text
 * arguments as the user list request. It delivers the UserManageBean to onSuccess, or the filtered
 * error text to onFailure.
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
 * Lists the user accounts for the permission screen (user/selUsers) on io; reports to the CallBack on the main thread.
 */
public class UserPermissionModelImpl {

    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    /**
     * The arguments are forwarded unchanged in the same order, so the paging and filter values
     * mean what the ModelPresenter makes of them.
     */
    public void getUserPersissionData(String token, String pageNo, String pageSize, String isPage, String character, String inquire, String uId, final CallBack callBack) {
        mModelPresenter.getUserManageData2(token, pageNo, pageSize, isPage, character, inquire, uId)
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
                        Log.d("UserPermissionError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
