/*
 * Runs two fee queries, a student's payable courses and a paged fee list, as asynchronous requests
 * through a ModelPresenterImpl. Both methods subscribe on an io thread and deliver on the Android
 * main thread. Each hands the emitted value to the caller's CallBack, or passes the inherited
 * error value to onFailure after super.onError. Neither method logs its successful result.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.CourseFeeBean;
import myyb.jxrj.com.bean.PayCostCourseBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CourseFeeModelImpl implements CourseFeeModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getCourseByPay(String userId, String studentId, final CallBack callBack) {
        // The first subscribeOn picks the io thread for the request; the later main-thread one
        // only governs the empty doOnSubscribe action.
        mModelPresenter.getCourseByPay(userId, studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<PayCostCourseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<PayCostCourseBean> payCostCourseBeen) {
                        // The list of PayCostCourseBean reaches onSuccess unchanged; an empty
                        // list, if emitted, still goes to onSuccess.
                        callBack.onSuccess(payCostCourseBeen);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The log tag is AddArrangImplError1, so search for that tag, not this
                        // class name, when tracing failures here.
                        Log.d("AddArrangImplError1", e.toString());
                        callBack.onFailure(error);
                    }

                });
    }

    @Override
    public void getPaymentTotal(String userId, String startTime, String endTime, String status, String dateType, String studentId, String pageNum,
                                String pageSize, final CallBack callBack) {
        // Eight filter strings are forwarded unchanged and in the order received, with dateType
        // before studentId.
        mModelPresenter.getPaymentTotal(userId, startTime, endTime, status, dateType, studentId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<CourseFeeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CourseFeeBean courseFeeBean) {
                        // The CourseFeeBean goes to onSuccess without being inspected.
                        callBack.onSuccess(courseFeeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("getPaymentTotalError1", e.toString());
                        callBack.onFailure(error);
                    }

                });

    }
}
