/*
 * Feeds the sales summary through two requests made on one ModelPresenterImpl: a token-only lookup
 * returning a ClientAndTypeBean, and the paged summary returning a SalesSummaryBean. Each method
 * subscribes its own typed FilterSubscriber and passes the bean unchanged to onSuccess. On failure
 * it logs under the method's name and hands the subscriber's error field to onFailure.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.SalesSummaryBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Per-commodity sales summary and its type options. Runs the request on io and delivers to the CallBack on the main thread.
 */
public class SalesSunmaryModelImpl implements SalesSummaryModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getClientAndType(String token, final CallBack callBack) {
        // Only the token is sent, and the reply reaches the CallBack as a ClientAndTypeBean.
        mModelPresenter.getClientAndType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<ClientAndTypeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ClientAndTypeBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("getClientAndType", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void getConsumerSumList(String token, String branch, String typeId, String inquire, String time, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // The order is branch, typeId, inquire, time, then pageNo, pageSize and isPage. All the
        // arguments are Strings, so a swapped pair would compile and send the wrong filters.
        mModelPresenter.getConsumerSumList(token, branch, typeId, inquire, time, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<SalesSummaryBean>() {
                    // Empty, so completion fires nothing, and the CallBack hears only from onNext
                    // or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(SalesSummaryBean bean) {
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs first, so FilterSubscriber processes the Throwable before its
                        // error field is read.
                        super.onError(e);
                        Log.d("getConsumerSumList", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
