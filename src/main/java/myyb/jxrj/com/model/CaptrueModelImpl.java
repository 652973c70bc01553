/*
 * Sends the chargeable-course and payment-record requests to a ModelPresenterImpl and subscribes
 * to each through the private call helper, which logs failures under a per-method tag. The two
 * payment queries take identical arguments and differ only in the presenter method and the tag.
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
 * Payment records and the chargeable courses. Each call runs on io and delivers to the CallBack on the main thread.
 */
public class CaptrueModelImpl implements CaptureModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void courseByPay(String token, String branch, CallBack callBack) {
        call(mModelPresenter.courseByPay(token, branch), "courseByPayError", callBack);
    }

    @Override
    public void getPaymentRecord(String token, String courseId, String mode, String branch, String inquire, String time, String paymentId, String pageNo, String pageSize, String isPage, CallBack callBack) {
        // The arguments keep the interface order, with paymentId between time and the paging
        // strings.
        call(mModelPresenter.getPaymentRecord(token, courseId, mode, branch, inquire, time, paymentId, pageNo, pageSize, isPage), "getPaymentRecordError", callBack);
    }

    @Override
    public void getPaymentRecordDetails(String token, String courseId, String mode, String branch, String inquire, String time, String paymentId, String pageNo, String pageSize, String isPage, CallBack callBack) {
        // Takes the same arguments as getPaymentRecord; only the presenter call and the log tag
        // change.
        call(mModelPresenter.getPaymentRecordDetails(token, courseId, mode, branch, inquire, time, paymentId, pageNo, pageSize, isPage), "getPaymentRecordDetailsError", callBack);
    }

    /**
     * Observable<?> accepts any presenter result; items reach onSuccess as Object, and the tag is
     * logged as given.
     */
    private void call(Observable<?> observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Completion is ignored, so only an item or an error answers the CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read; onFailure gets that inherited field rather
                        // than e.
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
