/*
 * Lists and deletes courses through asynchronous requests on a ModelPresenterImpl, reporting back
 * through a CallBack on the Android main thread. Listing calls the presenter's course method and
 * logs the CourseBean before passing it on. Deletion passes on the presenter's untyped result.
 * Both run on an io thread and send the inherited error value to onFailure after super.onError.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CourseManageModelImpl implements CourseManageModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void courseList(String userId, String status, String pageNum, String pageSize, String idStr, String type, String name, final CallBack callBack) {

        // The presenter method is course, not courseList; all seven filters pass through in the
        // order received.
        mModelPresenter.course(userId, status, pageNum, pageSize, idStr, type, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<CourseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CourseBean courseBean) {
                        Log.d("courseListNext", courseBean.toString());
                        callBack.onSuccess(courseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("courseListError", e.toString());
                        callBack.onFailure(error);
                    }
                });

    }

    @Override
    public void delCourse(String userId, String idsStr, final CallBack callBack) {

        // idsStr goes to the presenter as given; this method neither splits nor checks it.
        mModelPresenter.delCourse(userId, idsStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // No completion signal is passed on; the caller hears only onSuccess or
                    // onFailure.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Uses the courseListError tag too, so failures of listing and deleting
                        // look the same in the log.
                        Log.d("courseListError", e.toString());
                        callBack.onFailure(error);
                    }

                });

    }
}
