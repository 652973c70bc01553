/*
 * Serves student management: course and teacher filter values by branch, the filtered student
 * list, deleting a student, and the logged-in teacher's courses. Each public method builds its
 * request on one ModelPresenterImpl and hands it, with a log tag, to run. run subscribes a
 * FilterSubscriber of Object, so every result reaches the CallBack as Object, and callers cast it
 * to the bean they expect.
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
public class StudentManageModelImpl implements StudentManageModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getCoureByStudent(String token, String branch, final CallBack callBack) {
        run(mModelPresenter.getCoureByStudent(token, branch), "getCoureByStudentError", callBack);
    }

    @Override
    public void getTeacherByStudent(String token, String branch, final CallBack callBack) {
        run(mModelPresenter.getTeacherByStudent(token, branch), "getTeacherByStudentError", callBack);
    }

    @Override
    public void selStudent(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String studentId, String courseId, String teacherId, String status, final CallBack callBack) {
        // Ten Strings go in a fixed order, with studentId between inquire and courseId and status
        // last. A positional mistake would still compile.
        run(mModelPresenter.selStudent(token, pageNo, pageSize, isPage, branch, inquire, studentId, courseId, teacherId, status), "selStudentError", callBack);
    }

    @Override
    public void delStudent(String token, String studentId, final CallBack callBack) {
        // The delete reply goes to onSuccess like any query result, and a failure comes through
        // onFailure.
        run(mModelPresenter.delStudent(token, studentId), "delStudentError", callBack);
    }

    @Override
    public void getCourseByTeacher(String token, final CallBack callBack) {
        run(mModelPresenter.getCourseByTeacher(token), "getCourseByTeacherError", callBack);
    }

    /**
     * Runs the request on io and hands its data (or the error text) to the CallBack on the main thread.
     */
    private void run(Observable observable, final String tag, final CallBack callBack) {
        // The raw Observable type lets one helper take every request, whatever its result type.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Empty, so completion sends nothing to the CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is called before the inherited error field is read and passed on.
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
