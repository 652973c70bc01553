/*
 * Saves a student by picking one of two presenter requests and subscribing to it through the
 * private run helper. The choice rests on path alone, and run logs failures under addStudentError
 * before answering the CallBack.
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
public class AddStudentModelImpl implements AddStudentModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void addStudent(String token, String name, String phone, String sex, String birthDay, String hobby, String school, String classes, String parent, String address, String recruit, String app, String note, String type, String status, String path, String studentId, String sourceId, final CallBack callBack) {
        // path.isEmpty() picks the overload. For "" the call without path is built; for any other
        // string, path is inserted between status and studentId. A null path throws
        // NullPointerException here, before any request is made.
        run(path.isEmpty() ? mModelPresenter.addStudent(token, name, phone, sex, birthDay, hobby, school, classes, parent, address, recruit, app, note, type, status, studentId, sourceId)
                : mModelPresenter.addStudent(token, name, phone, sex, birthDay, hobby, school, classes, parent, address, recruit, app, note, type, status, path, studentId, sourceId), "addStudentError", callBack);
    }

    /**
     * Runs the request on io and hands its data (or the error text) to the CallBack on the main thread.
     */
    private void run(Observable observable, final String tag, final CallBack callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // The completion handler is empty, so a request with no emitted item leaves
                    // the CallBack uncalled.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before the inherited error field is read and passed to onFailure in
                        // place of e.
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
