/*
 * Runs the piano-time query asynchronously through a ModelPresenterImpl and reports to a CallBack
 * on the Android main thread. The request runs on an io thread. A FilterSubscriber typed to
 * FillingDetailsBean sends each value to onSuccess without logging it; on error it logs the
 * Throwable and sends the inherited error value to onFailure.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.FillingDetailsBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FillingDetailsModelImpl implements FillingDetailsModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getPianoTime(String storeId, String pianoId, String branchId, String teamId, String teacherId, String beginTime,
                             String endTime, String month, final CallBack callBack) {
        // All eight filters are forwarded unchanged and in the order received.
        mModelPresenter.getPianoTime(storeId, pianoId, branchId, teamId, teacherId, beginTime, endTime, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<FillingDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(FillingDetailsBean fillingDetailsBean) {
                        callBack.onSuccess(fillingDetailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, before the inherited error value is read.
                        super.onError(e);
                        Log.d("getPianoTimeError", e.toString());
                        callBack.onFailure(error);
                    }

                });

    }

}
