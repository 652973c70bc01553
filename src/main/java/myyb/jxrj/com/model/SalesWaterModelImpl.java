/*
 * Supplies the sales-flow lines and their filter options through two requests made on one
 * ModelPresenterImpl. The seller and type lookup arrives as a SellerAndTypeBean, and the paged
 * sale lines arrive as a ConsumerDetailsBean. Each method subscribes its own typed
 * FilterSubscriber and hands the bean to onSuccess untouched. Failures are logged under the
 * method's name and reported through onFailure with the subscriber's error field.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.ConsumerDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sale lines (sales flow) and their filter options. Runs the request on io and delivers to the CallBack on the main thread.
 */
public class SalesWaterModelImpl implements SalesWaterModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getSellerAndType(String token, final CallBack callBack) {
        // This is the same token-only lookup that SalesReturnModelImpl makes.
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
    public void getConsumerDetails(String token, String inquire, String time, String typeId, String seller, String branch, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // The order is inquire, time, typeId, seller, branch, which differs from the sales-return
        // and summary queries. All the arguments are Strings, so a mix-up compiles and silently
        // sends the wrong filters.
        mModelPresenter.getConsumerDetails(token, inquire, time, typeId, seller, branch, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<ConsumerDetailsBean>() {
                    // Empty, so completion calls nothing on the CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ConsumerDetailsBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before error is read, and the CallBack then gets that field
                        // rather than the Throwable.
                        super.onError(e);
                        Log.d("getConsumerDetails", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
