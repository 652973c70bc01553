/*
 * Routes teacher saves and the teacher-course query to a ModelPresenterImpl and subscribes to each
 * returned Observable through the private run helper. The caller decides whether an avatar is sent
 * by picking an addTeacher overload; nothing here checks path.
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
 * Each call runs on io and answers the CallBack on the main thread.
 */
public class AddTeacherModelImpl implements AddTeacherModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void addTeacher(String token, String name, String sex, String phone, String iDcard, String graduation, String education, String profession, String address, String course, String type, String status, String app, String note, String teacherId, String path, final CallBack callBack) {
        // The path overload maps to the presenter's addTeacher, with path as the last argument.
        run(mModelPresenter.addTeacher(token, name, sex, phone, iDcard, graduation, education, profession, address, course, type, status, app, note, teacherId, path), "addTeacherError", callBack);
    }

    @Override
    public void addTeacher(String token, String name, String sex, String phone, String iDcard, String graduation, String education, String profession, String address, String course, String type, String status, String app, String note, String teacherId, final CallBack callBack) {
        // The no-avatar overload maps to the presenter's addTeacher1. Both overloads log under
        // addTeacherError, so the log alone cannot tell them apart.
        run(mModelPresenter.addTeacher1(token, name, sex, phone, iDcard, graduation, education, profession, address, course, type, status, app, note, teacherId), "addTeacherError", callBack);
    }

    @Override
    public void selTeacherCourse(String token, String teacherName, String teacherPhone, String teacherId, String pageNo, String pageSize, String isPage, final CallBack callBack) {
        // The paging arguments pass through as strings, and the result reaches onSuccess as
        // whatever object the presenter's Observable emits.
        run(mModelPresenter.selTeacherCourse(token, teacherName, teacherPhone, teacherId, pageNo, pageSize, isPage), "selTeacherCourseError", callBack);
    }

    /**
     * Runs the request on io and hands its data (or the error text) to the CallBack on the main thread.
     */
    private void run(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Completion is ignored, so only an emitted item or an error reaches the
                    // CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read; onFailure receives that inherited field, not
                        // the Throwable e.
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
