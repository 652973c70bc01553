/*
 * Backs sales-return lines with two requests made through one ModelPresenterImpl: the seller and
 * type options used as filters, and the paged return lines. Each method subscribes its own
 * FilterSubscriber, typed to SellerAndTypeBean or SalesBean, and passes that bean straight to
 * onSuccess. Errors are logged under the method's name and reach onFailure as the subscriber's
 * error field.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.SalesBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sales-return lines and their filter options. Runs the request on io and delivers to the CallBack on the main thread.
 */
public class SalesReturnModelImpl implements SalesReturnModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getSellerAndType(String token, final CallBack callBack) {
        // This is the same token-only request that SalesWaterModelImpl sends.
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
                        super.onError(e);
                        Log.d("getSellerAndType", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void getSalesReturnDetails(String token, String branch, String typeId, String inquire, String time, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // The order here is branch, typeId, inquire, time, which differs from the sales-record
        // query. All the arguments are Strings, so a swap would compile and send the wrong
        // filters.
        mModelPresenter.getSalesReturnDetails(token, branch, typeId, inquire, time, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<SalesBean>() {
                    // Empty, so completion reaches no callback.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SalesBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before the inherited error field is read and handed to
                        // onFailure.
                        super.onError(e);
                        Log.d("getSalesReturnDetails", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
