/*
 * Passes each of the four lesson-arrangement requests to a ModelPresenterImpl and hands the
 * returned Observable to the private deliver helper, with the method's name as the tag. deliver
 * logs every item and every error under that tag before answering the CallBack.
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
 * 排课管理的数据。 All calls run on io and deliver to the CallBack on the main thread; a failure hands on the server's message.
 */
public class ArrangingModelImpl implements ArrangingModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectCourseRecord(String token, String pageNo, String pageSize, String isPage, String branch, String inquire,
                                   String week, String time, String courseId, String teacherId, String recordId, CallBack callBack) {
        // The arguments reach the presenter in the interface's order, token first and recordId
        // last.
        deliver(mModelPresenter.selectCourseRecord(token, pageNo, pageSize, isPage, branch, inquire, week, time, courseId, teacherId, recordId), "selectCourseRecord", callBack);
    }

    @Override
    public void getCoureByStudent(String token, String branch, CallBack callBack) {
        deliver(mModelPresenter.getCoureByStudent(token, branch), "getCoureByStudent", callBack);
    }

    @Override
    public void getTeacherByStudent(String token, String branch, CallBack callBack) {
        deliver(mModelPresenter.getTeacherByStudent(token, branch), "getTeacherByStudent", callBack);
    }

    @Override
    public void deleteCourseRecord(String token, String id, CallBack callBack) {
        // The reply to this delete reaches onSuccess the same way a query result does.
        deliver(mModelPresenter.deleteCourseRecord(token, id), "deleteCourseRecord", callBack);
    }

    /**
     * The raw Observable parameter lets all four presenter calls share this helper, and items are
     * treated as Object. For example, the tag deleteCourseRecord logs as deleteCourseRecordNext or
     * deleteCourseRecordError.
     */
    private void deliver(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Completion is a no-op, so a response stream that emits nothing never reaches
                    // the CallBack.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // String.valueOf keeps a null item from throwing; it logs as null.
                        Log.d(tag + "Next", String.valueOf(o));
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read; onFailure gets that inherited field, not e.
                        super.onError(e);
                        Log.d(tag + "Error", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
