/*
 * Builds the follow-up request through a ModelPresenterImpl and subscribes to it via run. The
 * presenter is the only state the class holds.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.net.FilterSubscriber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a follow-up record; answers the CallBack on the main thread.
 */
public class AddFollowModelImpl implements AddFollowModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void addFollow(String token, String studentId, String mode, String content, String sdate, String tdate, String people, String followId, final CallBack callBack) {
        // followId is passed through with the other fields, and the tag addFollowError is logged
        // as given, with no suffix.
        run(mModelPresenter.addFollow(token, studentId, mode, content, sdate, tdate, people, followId), "addFollowError", callBack);
    }

    /**
     * Runs the request on io and hands its data (or the error text) to the CallBack on the main thread.
     */
    private void run(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Completion does nothing, so a request that ends without an item never
                    // reaches the CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called before error is read, so the base class sees e first; onFailure
                        // gets the inherited error field, not e.
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
