/*
 * Two queries, each subscribed inline with a typed FilterSubscriber: getClientAndType yields a
 * ClientAndTypeBean and getLeaseDetailsList a LeaseListBean. On success each hands its bean to the
 * CallBack. On failure each logs under the method's name and hands over the inherited error field.
 * They share only the presenter and can be called in any order.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.LeaseListBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lease lines and their client/type filter options. Runs the request on io and delivers to the CallBack on the main thread.
 */
public class LeaseRecordModelImpl implements LeaseRecordModel {
    /**
     * Each model instance makes its own presenter, which only builds the requests.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getClientAndType(String token, final CallBack callBack) {
        // Takes only the token; subscribing sends the request on io, and the result comes back on
        // the main thread.
        mModelPresenter.getClientAndType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<ClientAndTypeBean>() {
                    // Completion does nothing, so the CallBack hears only success or failure.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ClientAndTypeBean bean) {
                        // The bean arrives already typed as ClientAndTypeBean.
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before error is read, so the inherited field reflects
                        // e.
                        super.onError(e);
                        // The tag has no suffix, so a failure logs as getClientAndType.
                        Log.d("getClientAndType", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void getLeaseDetailsList(String token, String branch, String typeId, String inquire, String time, String client, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // The nine Strings go through unchanged; null or empty filters are not replaced here.
        mModelPresenter.getLeaseDetailsList(token, branch, typeId, inquire, time, client, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<LeaseListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(LeaseListBean bean) {
                        // The bean arrives typed as LeaseListBean.
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Must run before error is read below.
                        super.onError(e);
                        Log.d("getLeaseDetailsList", e.toString());
                        // Forwards the inherited error field, not the Throwable.
                        callBack.onFailure(error);
                    }
                });
    }
}
