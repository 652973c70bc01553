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
 * The student's payment records (PaymentRecordBean) and their courses (List of JiaoFeiBean).
 * Requests run on the io scheduler and answer on the Android main thread.
 */
public class PaymentRecodeModelImpl implements PaymentRecordModel {

    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getCourseByPaymentRecord(String token, CallBack callBack) {
        request(mModelPresenter.getCourseByPaymentRecord(token), "getCourseByPaymentRecord", callBack);
    }

    @Override
    public void getStudentPaymentRecord(String token, String pageNo, String pageSize, String isPage, String time, String courseId,
                                        String mode, CallBack callBack) {
        request(mModelPresenter.getStudentPaymentRecord(token, pageNo, pageSize, isPage, time, courseId, mode),
                "getStudentPaymentRecord", callBack);
    }

    /** Subscribes to the request and hands its data (or the server's message) to the callback. */
    private void request(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(tag + "Error", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
