/*
 * Four report queries share one pattern. Each asks the presenter for an Observable, using the
 * twelve filter Strings or just the token for the course and teacher lookup, and passes it to
 * request with the method's name. request subscribes once and gives the CallBack the result
 * uncast, or logs the throwable under the name plus Error and gives the CallBack the inherited
 * error field. The three record queries take identical arguments in identical order and differ
 * only in which presenter method they call.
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
 * Report center class records; every query answers a ClassRegBean.
 * Requests run on the io scheduler and answer on the Android main thread.
 */
public class FormClassRecordModelImpl implements FormCLassRecordModel {

    /**
     * Each instance builds its own presenter, which only creates the Observables.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectCourseAndTeacher(String token, CallBack callBack) {
        // Only the token is sent; a failure logs as selectCourseAndTeacherError.
        request(mModelPresenter.selectCourseAndTeacher(token), "selectCourseAndTeacher", callBack);
    }

    @Override
    public void getClassReg(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time,
                            String courseId, String teacherId, String pageNo, String pageSize, String isPage, CallBack callBack) {
        // The filters pass through as given; null or empty values are not replaced here.
        request(mModelPresenter.getClassReg(token, branch, inquire, inquireTeacher, sdate, edate, time, courseId, teacherId,
                pageNo, pageSize, isPage), "getClassReg", callBack);
    }

    @Override
    public void getTeacherClassReg(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time,
                                   String courseId, String teacherId, String pageNo, String pageSize, String isPage, CallBack callBack) {
        // Same arguments as getClassReg; only the presenter method and the log tag change.
        request(mModelPresenter.getTeacherClassReg(token, branch, inquire, inquireTeacher, sdate, edate, time, courseId, teacherId,
                pageNo, pageSize, isPage), "getTeacherClassReg", callBack);
    }

    @Override
    public void getStudentClassRegRecord(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate,
                                         String time, String courseId, String teacherId, String pageNo, String pageSize, String isPage,
                                         CallBack callBack) {
        // A failure here logs as getStudentClassRegRecordError.
        request(mModelPresenter.getStudentClassRegRecord(token, branch, inquire, inquireTeacher, sdate, edate, time, courseId, teacherId,
                pageNo, pageSize, isPage), "getStudentClassRegRecord", callBack);
    }

    /** Subscribes to the request and hands its data (or the server's message) to the callback. */
    private void request(Observable observable, final String tag, final CallBack callBack) {
        // subscribeOn io keeps the request off the main thread; observeOn runs both callbacks on
        // the main thread, so the CallBack may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // onCompleted is not overridden here, so FilterSubscriber's own completion
                    // handling applies.
                    @Override
                    public void onNext(Object o) {
                        // The result is handed over as an Object, uncast.
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read, so the inherited field reflects e.
                        super.onError(e);
                        Log.d(tag + "Error", e.toString());
                        // The CallBack receives the inherited error field rather than the
                        // Throwable.
                        callBack.onFailure(error);
                    }
                });
    }
}
