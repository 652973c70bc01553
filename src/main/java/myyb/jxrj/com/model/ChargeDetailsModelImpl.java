/*
 * Wraps the one payment query of the presenter. getPianoPayment builds the Observable and passes
 * it with a log tag to call, which subscribes once and hands the single result, or the error, to
 * the CallBack.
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
 * Practice count top-ups (piano/getPianoPayment). Each call runs on io and delivers to the CallBack on the main thread.
 */
public class ChargeDetailsModelImpl implements ChargeDetailsModel {
    /**
     * Each model instance makes its own presenter, which only builds Observables; call is what
     * starts them.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getPianoPayment(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage, CallBack callBack) {
        // The eight Strings pass through unchanged and in interface order. Two swapped Strings
        // would still compile but would send the wrong fields.
        call(mModelPresenter.getPianoPayment(token, inquire, time, payType, branch, pageNo, pageSize, isPage), "getPianoPaymentError", callBack);
    }

    private void call(Observable<?> observable, final String tag, final CallBack callBack) {
        // Subscribing here is what sends the request, so each getPianoPayment call sends exactly
        // one.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Completion does nothing, so the CallBack hears only onSuccess or onFailure.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the inherited error field is read, so the
                        // CallBack gets whatever the superclass handler left in it.
                        super.onError(e);
                        // The tag already carries its suffix, so a failure logs as
                        // getPianoPaymentError with e.toString().
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
