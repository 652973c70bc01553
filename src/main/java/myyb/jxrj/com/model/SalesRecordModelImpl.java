/*
 * Sends the paged sales-return query through ModelPresenterImpl and subscribes a FilterSubscriber
 * typed to SalesReturnListBean. That bean goes straight to onSuccess. A failure is logged under
 * the method's name and passed to onFailure.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.SalesReturnListBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sales-return records of the financial report. Runs the request on io and delivers to the CallBack on the main thread.
 */
public class SalesRecordModelImpl implements SalesRecordModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getSalesReturnList(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        mModelPresenter.getSalesReturnList(token, inquire, time, payType, branch, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<SalesReturnListBean>() {
                    // Left empty, so completion triggers no callback and the CallBack hears only
                    // from onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SalesReturnListBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before error is read, so FilterSubscriber handles the
                        // Throwable first. The CallBack gets that field, not the exception.
                        super.onError(e);
                        Log.d("getSalesReturnList", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
