/*
 * Each of the two methods builds its own subscription chain inline, with a typed FilterSubscriber,
 * instead of sharing a helper. The chains differ only in the presenter call, the bean type and the
 * log tag, and each answers the CallBack from onNext or onError.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.AdjustmentBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stock-adjustment records and their filter options. Runs the request on io and delivers to the CallBack on the main thread.
 */
public class AdjustmenyModelImpl implements AdjustmentModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getAdjustment(String token, String branch, String typeId, String inquire, String time, String mode, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // The token and every filter and paging string go to the presenter unchanged.
        mModelPresenter.getAdjustment(token, branch, typeId, inquire, time, mode, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<AdjustmentBean>() {
                    // Completion does nothing, so the CallBack is answered only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AdjustmentBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read; onFailure gets that inherited field rather
                        // than e, while e.toString() only goes to the log under getAdjustment.
                        super.onError(e);
                        Log.d("getAdjustment", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void getSellerAndType(String token, final CallBack callBack) {
        // Needs only the token; each emitted SellerAndTypeBean is passed to onSuccess.
        mModelPresenter.getSellerAndType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<SellerAndTypeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SellerAndTypeBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Follows the same order as getAdjustment: the base class handles e first,
                        // then the inherited error goes to onFailure.
                        super.onError(e);
                        Log.d("getSellerAndType", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
