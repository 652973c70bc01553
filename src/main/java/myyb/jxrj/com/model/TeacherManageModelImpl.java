/*
 * Serves teacher management with two requests made through one ModelPresenterImpl: the paged,
 * filtered teacher list and deleting a teacher. Each public method builds its Observable, picks a
 * tag ending in Error, and hands both to run. run subscribes a FilterSubscriber of Object, so
 * results reach the CallBack as Object and the caller casts them.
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
public class TeacherManageModelImpl implements TeacherManageModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selTeacher(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String teacherId, String status, final CallBack callBack) {
        // The order is pageNo, pageSize, isPage, branch, inquire, teacherId, status. All are
        // Strings, so a swap would compile.
        run(mModelPresenter.selTeacher(token, pageNo, pageSize, isPage, branch, inquire, teacherId, status), "selTeacherError", callBack);
    }

    @Override
    public void delTeacher(String token, String teacherId, final CallBack callBack) {
        run(mModelPresenter.delTeacher(token, teacherId), "delTeacherError", callBack);
    }

    /**
     * Runs the request on io and hands its data (or the error text) to the CallBack on the main thread.
     */
    private void run(Observable observable, final String tag, final CallBack callBack) {
        // The raw Observable parameter lets this helper accept both requests, whatever their
        // result type.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs before error is read, so FilterSubscriber sees the Throwable
                        // before the CallBack gets the field.
                        super.onError(e);
                        Log.d(tag, e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
