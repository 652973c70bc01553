/*
 * Runs the leave-report queries and the course and teacher lookup through one helper. Each method
 * takes its Observable from the presenter and calls request with its own name as tag. request
 * subscribes once, forwards the single result uncast, and on failure logs the throwable under the
 * name plus Error before forwarding the inherited error field. getLeave and getLeaveRecord take
 * the same eleven Strings in the same order and differ only in the presenter method.
 */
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
 * Report center leave records; both queries answer an AskManageBean.
 * Requests run on the io scheduler and answer on the Android main thread.
 */
public class FormLeaveRecordModelImpl implements FormLeaveRecordModel {

    /**
     * Each model instance builds its own presenter, which only creates the requests.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectCourseAndTeacher(String token, CallBack callBack) {
        request(mModelPresenter.selectCourseAndTeacher(token), "selectCourseAndTeacher", callBack);
    }

    @Override
    public void getLeave(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch,
                         String inquire, String time, String teacherId, String courseId, CallBack callBack) {
        // Paging values come first and filters after, exactly as in the interface. Two swapped
        // Strings would still compile.
        request(mModelPresenter.getLeave(token, pageNo, pageSize, isPage, leaveId, approval, branch, inquire, time, teacherId,
                courseId), "getLeave", callBack);
    }

    @Override
    public void getLeaveRecord(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch,
                               String inquire, String time, String teacherId, String courseId, CallBack callBack) {
        // A failure logs as getLeaveRecordError.
        request(mModelPresenter.getLeaveRecord(token, pageNo, pageSize, isPage, leaveId, approval, branch, inquire, time, teacherId,
                courseId), "getLeaveRecord", callBack);
    }

    /** Subscribes to the request and hands its data (or the server's message) to the callback. */
    private void request(Observable observable, final String tag, final CallBack callBack) {
        // The request runs on io, and onNext and onError arrive on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // No onCompleted override here, so FilterSubscriber's own handling applies.
                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handler must run before error is read below.
                        super.onError(e);
                        Log.d(tag + "Error", e.toString());
                        // Passes the inherited error field, not the Throwable.
                        callBack.onFailure(error);
                    }
                });
    }
}
