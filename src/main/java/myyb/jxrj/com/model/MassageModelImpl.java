/*
 * Two message calls, each subscribed inline on the presenter's Observable. selectMessage expects
 * an MSGBean page, while deleteMessage subscribes as Object and passes on whatever the server
 * returns. On failure both log the throwable under the method name plus Error and forward the
 * inherited error field to the CallBack. Neither override handles completion.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.MSGBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the message requests on io and reports to the CallBack on the main thread.
 */
public class MassageModelImpl implements MassageModel {

    /**
     * One presenter per model instance; it only builds the requests.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectMessage(String token, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // Paging values pass through unchanged; subscribing sends the request on io.
        mModelPresenter.selectMessage(token, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<MSGBean>() {
                    @Override
                    public void onNext(MSGBean bean) {
                        // The page arrives already typed as MSGBean.
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before error is read, so the inherited field reflects
                        // e.
                        super.onError(e);
                        // A failed page load logs as selectMessageError.
                        Log.d("selectMessageError", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }

    @Override
    public void deleteMessage(String token, String messageId, final CallBack callBack) {
        // Sends the token and messageId; the result type is not fixed, so the subscriber takes
        // Object.
        mModelPresenter.deleteMessage(token, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object bean) {
                        // Whatever the delete returns is passed on uncast.
                        callBack.onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Must come before error is read below.
                        super.onError(e);
                        Log.d("deleteMessageError", e.toString());
                        // The CallBack gets the inherited error field, not the Throwable.
                        callBack.onFailure(error);
                    }
                });
    }
}
