/*
 * Turns the two leave operations into asynchronous calls on a ModelPresenterImpl and reports each
 * outcome through the caller's CallBack. Both methods build the same chain. The presenter's
 * Observable is subscribed on an io thread and results are delivered on the Android main thread. A
 * FilterSubscriber then forwards each emitted value to onSuccess, or on error passes the inherited
 * error value to onFailure. Neither method returns anything, so the CallBack is the only way a
 * caller learns the result.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.AskCourseBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddAskLeaveModelImpl implements AddAskLeaveModel {
    /**
     * Each instance creates its own presenter; both methods go through it, and the class holds no
     * other state.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void studentCourseRecordByWeek(String userId, String beginTime, final CallBack callBack) {
        // The first subscribeOn, nearest the source, decides where the request runs (io); the
        // later main-thread subscribeOn only governs where the doOnSubscribe action runs, and that
        // action is empty here.
        mModelPresenter.StudentCourseRecordByWeek(userId, beginTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<AskCourseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<AskCourseBean> askCourseBeen) {
                        Log.d("AskCourseBeanNext", askCourseBeen.toString());
                        callBack.onSuccess(askCourseBeen);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the inherited error value is read; the
                        // Throwable itself is only logged, never handed to the caller.
                        super.onError(e);
                        Log.d("AskCourseBeanError1", e.toString());
                        callBack.onFailure(error);
                    }


                });
    }

    @Override
    public void addLeave(String userId, String status, String leaveType, String beginTime, String endTime, String reason,
                         String remark, String studentId, final CallBack callBack) {
        mModelPresenter.addLeave(userId, status, leaveType, beginTime, endTime, reason, remark, studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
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
                        super.onError(e);
                        Log.d("addLeaveError1", e.toString());
                        callBack.onFailure(error);
                    }

                });
    }
}
