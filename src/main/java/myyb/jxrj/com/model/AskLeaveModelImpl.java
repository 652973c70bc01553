package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The parent's leave requests: the list (or one request by leaveId) and deleting one.
 * Requests run on the io scheduler and answer on the Android main thread.
 */
public class AskLeaveModelImpl implements AskLeaveModel {

    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getLeaveStudent(String token, String pageNo, String pageSize, String isPage, String leaveId, CallBack callBack) {
        request(mModelPresenter.getLeaveStudent(token, pageNo, pageSize, isPage, leaveId), "getLeaveStudent", callBack);
    }

    @Override
    public void delLeave(String token, String leaveId, CallBack callBack) {
        request(mModelPresenter.delLeave(token, leaveId), "delLeave", callBack);
    }

    /** Subscribes to the request and hands its data (or the server's message) to the callback. */
    private void request(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(tag + "Error", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
