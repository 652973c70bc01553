/*
 * Runs the lease query asynchronously through a ModelPresenterImpl on an io thread, then hands the
 * LeaseBean, or the inherited error value, to the caller's CallBack on the Android main thread.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LeaseModelImpl implements LeaseModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    /**
     * The five strings are forwarded in the order received: the interface's storeId, sellerId,
     * beginTime, endTime and type arrive here named userId, startTime, Endtime, pageNum and
     * pageSize.
     */
    @Override
    public void getLease(String userId, String startTime, String Endtime, String pageNum, String pageSize, final CallBack callBack) {
        mModelPresenter.getLease(userId, startTime, Endtime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<LeaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(LeaseBean leaseBean) {

                        callBack.onSuccess(leaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logged under the addLeaveError1 tag, which AddAskLeaveModelImpl also
                        // uses.
                        Log.d("addLeaveError1", e.toString());
                        callBack.onFailure(error);
                    }

                });
    }

}
