/*
 * Both methods get an Observable from a ModelPresenterImpl and subscribe to it inline. The list
 * call uses a FilterSubscriber typed to BulletinBean, and the delete call uses one typed to
 * Object. Failures are logged under tags ending in Error1 before the CallBack hears of them.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.BulletinBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Announcements: list (bulletin/selectBulletin) and delete (bulletin/deleteBulletin); runs the
 * request on io and delivers to the CallBack on the main thread.
 */
public class AnnouncementsModelImpl implements AnnouncementsModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectBulletin(String token, String branch, String status, String time, String pageNo,
                               String pageSize, String isPage, final CallBack callBack) {
        // status, time and the paging strings are handed to the presenter in the order they
        // arrive.
        mModelPresenter.selectBulletin(token, branch, status, time, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<BulletinBean>() {
                    // Nothing happens on completion, so a request that emits nothing leaves the
                    // CallBack uncalled.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BulletinBean bulletinBean) {
                        callBack.onSuccess(bulletinBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before the inherited error field is read; onFailure receives that
                        // field, while the Throwable only goes to the log.
                        super.onError(e);
                        Log.d("selectBulletinError1", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void deleteBulletin(String token, String bulletinNo, final CallBack callBack) {
        // Whatever object the presenter emits for this delete is passed to onSuccess unchanged.
        mModelPresenter.deleteBulletin(token, bulletinNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in selectBulletin, the base class handles e first, then the inherited
                        // error goes to onFailure.
                        super.onError(e);
                        Log.d("deleteBulletinError1", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
