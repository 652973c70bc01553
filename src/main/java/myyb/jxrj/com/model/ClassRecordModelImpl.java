/*
 * Runs five class-record operations as asynchronous requests through one ModelPresenterImpl:
 * course lookup, record listing, record deletion, review submission and teacher-branch lookup.
 * Each method subscribes the presenter's Observable on an io thread, observes on the Android main
 * thread and reports through the caller's CallBack. The emitted value goes to onSuccess; on error,
 * the inherited error value goes to onFailure after super.onError. The methods share only the
 * presenter and can be called in any order, and each call makes its own independent subscription.
 */
package myyb.jxrj.com.model;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.bean.ClassRecordBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ClassRecordModelImpl implements ClassRecordModel {
    /**
     * Shared by all five methods and created once per instance.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void getCourseByClassReg(String userId, final CallBack callBack) {
        // The io subscribeOn is closest to the source, so it decides where the request runs; the
        // later main-thread subscribeOn affects only where the empty doOnSubscribe action runs.
        mModelPresenter.getCourseByClassReg(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<CourseAndTeacherBean>() {
                    // Completion is not passed on; the CallBack sees only onSuccess for each
                    // emitted value, or onFailure for an error.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CourseAndTeacherBean courseAndTeacherBean) {
                        // Shares the ClassRecordBeanNext tag with getStudentClassReg, so log lines
                        // alone do not tell the two requests apart.
                        Log.d("ClassRecordBeanNext", courseAndTeacherBean.toString());
                        callBack.onSuccess(courseAndTeacherBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("ClassRecordBeanError", e.toString());
                        // Only the Throwable's text is logged; the failure passed on is the
                        // inherited error value, read after super.onError has run.
                        callBack.onFailure(error);
                    }

                });

    }

    @Override
    public void getStudentClassReg(String stydentId, String beginTime, String endTime, String type, String status, String teacherId,
                                   String pageIndex, String pageSize, String idStr, final CallBack callBack) {
        // Values are forwarded in signature order, with type before status before teacherId and
        // idStr last, so swapping them at the call site sends them to the wrong presenter
        // parameter.
        mModelPresenter.getStudentClassReg(stydentId, beginTime, endTime, type, status, teacherId, pageIndex, pageSize, idStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<ClassRecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ClassRecordBean classRecordBean) {
                        Log.d("ClassRecordBeanNext", classRecordBean.toString());
                        callBack.onSuccess(classRecordBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("ClassRecordBeanError", e.toString());
                        callBack.onFailure(error);
                    }

                });
    }

    @Override
    public void deleteClassReg(String studentId, String classRegId, final CallBack callBack) {
        // The result is delivered untyped as Object because the subscriber is
        // FilterSubscriber<Object>, so callers cannot rely on a particular payload type.
        mModelPresenter.deleteClassReg(studentId, classRegId)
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
                        Log.d("deleteClassRegError", e.toString());
                        callBack.onFailure(error);
                    }

                });
    }

    @Override
    public void addReview(String mClassRecordId, String mAddContentESt, String mRatingBar, final CallBack callBack) {
        // No checks are made here; the three strings, including the rating, reach the presenter as
        // given.
        mModelPresenter.addReview(mClassRecordId, mAddContentESt, mRatingBar)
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
                        // The error tag is deleteaddReview, distinct from the deleteClassRegError
                        // tag used for deletion.
                        Log.d("deleteaddReview", e.toString());
                        callBack.onFailure(error);
                    }

                });

    }

    @Override
    public void getTeacherBranch(String userId, final CallBack callBack) {
        // The result is a List of TeacherBranchBean, passed to onSuccess unchanged.
        mModelPresenter.getTeacherBranch(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<TeacherBranchBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<TeacherBranchBean> teacherBranchBeen) {
                        Log.d("StudentArrangBeanNext", teacherBranchBeen.toString());
                        callBack.onSuccess(teacherBranchBeen);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Logs under the StudentArrangBeanError tag; the caller still gets only
                        // the inherited error value, not the Throwable.
                        Log.d("StudentArrangBeanError", e.toString());
                        callBack.onFailure(error);
                    }

                });

    }
}
