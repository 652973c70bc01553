/*
 * Fetches a page of leave records asynchronously through a ModelPresenterImpl and hands the result
 * to a CallBack on the Android main thread. The request runs on an io thread. A FilterSubscriber
 * typed to AskManageBean logs the result and forwards it to onSuccess, or forwards the inherited
 * error value to onFailure.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AskManageModelImpl implements AskManageModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getLeave(String userId, String studentId, String startTime, String endTime, String status, String leaveType,
                         String pageNum, String pageSize, final CallBack callBack) {
        // The eight caller values are forwarded in order, and the presenter's ninth argument is
        // always an empty string, so callers cannot set it.
        mModelPresenter.getLeave(userId, studentId, startTime, endTime, status, leaveType, pageNum, pageSize, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<AskManageBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AskManageBean askManageBean) {
                        Log.d("getAskManageBean", askManageBean.toString());
                        callBack.onSuccess(askManageBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is only logged; the caller receives the inherited error
                        // value after super.onError has run.
                        super.onError(e);
                        Log.d("AskManageBeanError1", e.toString());
                        callBack.onFailure(error);
                    }

                });
    }

}
