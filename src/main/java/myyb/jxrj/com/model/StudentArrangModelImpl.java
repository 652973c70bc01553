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
 * Schedule lists: courses/teachers of the schedule, the schedule rows and the teacher's branches.
 * Requests run on the io scheduler and answer on the Android main thread.
 */
public class StudentArrangModelImpl implements StudentArrangModel {

    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getCourseByRecord(String token, CallBack callBack) {
        request(mModelPresenter.getCourseByRecord(token), "getCourseByRecord", callBack);
    }

    @Override
    public void StudentCourseRecord(String token, String pageNo, String pageSize, String isPage, String week, String courseId,
                                    String teacherId, String inquire, String branch, CallBack callBack) {
        request(mModelPresenter.StudentCourseRecord(token, pageNo, pageSize, isPage, week, courseId, teacherId, inquire, branch),
                "StudentCourseRecord", callBack);
    }

    @Override
    public void getTeacherBranch(String token, CallBack callBack) {
        request(mModelPresenter.getTeacherBranch(token), "getTeacherBranch", callBack);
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
