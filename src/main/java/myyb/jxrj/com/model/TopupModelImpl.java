/*
 * Each public method gets an Observable for its request from the shared ModelPresenter and hands
 * it to call with a log tag named after the method. Only call subscribes, so all three requests
 * share the same scheduling, success and failure handling. Nothing is returned or cached, and each
 * call starts a new subscription.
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
 * Course payment / top-up for a student. Each call runs on io and delivers to the CallBack on the main thread.
 */
public class TopupModelImpl implements TopupModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selPrecisionStudent(String token, String phone, CallBack callBack) {
        call(mModelPresenter.selPrecisionStudent(token, phone), "selPrecisionStudentError", callBack);
    }

    @Override
    public void getCourseByPay(String token, String branch, CallBack callBack) {
        call(mModelPresenter.getCourseByPay(token, branch), "getCourseByPayError", callBack);
    }

    @Override
    public void addPaymentRecord(String token, String studentId, String courseId, String mode, String money, String giftMoney, String classNumber, String giftClass, String validity, String note, CallBack callBack) {
        call(mModelPresenter.addPaymentRecord(token, studentId, courseId, mode, money, giftMoney, classNumber, giftClass, validity, note), "addPaymentRecordError", callBack);
    }

    /**
     * The element type is erased to Object here, so onSuccess receives whatever the request emits
     * and the caller must cast it.
     */
    private void call(Observable<?> observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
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
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
