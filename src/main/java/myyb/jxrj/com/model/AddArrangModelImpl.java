/*
 * Forwards each arrange-lesson request to a ModelPresenterImpl, which builds the Observable, and
 * sends all three through one private deliver helper. deliver calls onSuccess for each emitted
 * item, or onFailure on an error, and logs both under a tag made from the method's name.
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
 * 新增/修改排课的数据。 All calls run on io and deliver to the CallBack on the main thread; a failure hands on the server's message.
 */
public class AddArrangModelImpl implements AddArrangModel {
    /**
     * Every method goes through this one presenter, and it is the only state the model holds.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selCourse(String token, String branch, String courseName, String courseId, String pageNo, String pageSize, String isPage, CallBack callBack) {
        deliver(mModelPresenter.course(token, branch, courseName, courseId, pageNo, pageSize, isPage), "selCourse", callBack);
    }

    @Override
    public void getTeacherByCoure(String token, String courseId, CallBack callBack) {
        deliver(mModelPresenter.getTeacherByCoure(token, courseId), "getTeacherByCoure", callBack);
    }

    @Override
    public void addCourseRecord(String token, String courseId, String studentId, String teacherId, String cost, String week,
                                String sdate, String edate, String courseRecordId, String commission, CallBack callBack) {
        deliver(mModelPresenter.addCourseRecord(token, courseId, studentId, teacherId, cost, week, sdate, edate, courseRecordId, commission), "addCourseRecord", callBack);
    }

    /**
     * The raw Observable parameter lets every presenter result type fit, and the subscriber treats
     * each item as Object. The tag only prefixes log lines: "selCourse" logs as selCourseNext and
     * selCourseError.
     */
    private void deliver(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Completion is ignored, so a request that finishes without an item never
                    // reaches the CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // String.valueOf turns a null item into the text null instead of throwing.
                        Log.d(tag + "Next", String.valueOf(o));
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read, so the base class handles e first; onFailure
                        // receives that inherited error field, not e itself.
                        super.onError(e);
                        Log.d(tag + "Error", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
