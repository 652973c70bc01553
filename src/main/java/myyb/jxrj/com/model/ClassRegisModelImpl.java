/*
 * Each class-registration call asks the presenter for its Observable and passes it to deliver,
 * tagged with the method's own name. deliver subscribes, logs every result and every throwable
 * under that tag plus a suffix, and forwards the outcome to the CallBack. The only state the
 * methods share is the presenter field, and each call starts its own independent request.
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
 * 上课登记的数据。 All calls run on io and deliver to the CallBack on the main thread; a failure hands on the server's message.
 */
public class ClassRegisModelImpl implements ClassRegisManageModel {
    /**
     * One presenter per model instance; it builds the Observables and deliver subscribes to them.
     */
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selStudentByPhone(String token, String phone, String week, CallBack callBack) {
        // The tag selStudentByPhone becomes selStudentByPhoneNext or selStudentByPhoneError in the
        // log.
        deliver(mModelPresenter.selStudentByPhone(token, phone, week), "selStudentByPhone", callBack);
    }

    @Override
    public void getCoureByStudentId(String token, String studentId, CallBack callBack) {
        deliver(mModelPresenter.getCoureByStudentId(token, studentId), "getCoureByStudentId", callBack);
    }

    @Override
    public void getTeacherByCoure(String token, String courseId, CallBack callBack) {
        deliver(mModelPresenter.getTeacherByCoure(token, courseId), "getTeacherByCoure", callBack);
    }

    @Override
    public void addClassRge(String token, String studentId, String sdate, String mode, String courseId, String teacherId,
                            String stime, String xtime, String week, String bdate, String classMoney, String overClass,
                            String brokerage, String note, String confirm, CallBack callBack) {
        // Arguments keep the interface order. Two swapped Strings would compile but would send the
        // wrong fields.
        deliver(mModelPresenter.addClassRge(token, studentId, sdate, mode, courseId, teacherId, stime, xtime, week, bdate,
                classMoney, overClass, brokerage, note, confirm), "addClassRge", callBack);
    }

    @Override
    public void getCoureByStudent(String token, String branch, CallBack callBack) {
        deliver(mModelPresenter.getCoureByStudent(token, branch), "getCoureByStudent", callBack);
    }

    /**
     * The raw Observable lets one helper take every request type. Results reach onNext as Object
     * and are passed on uncast.
     */
    private void deliver(Observable observable, final String tag, final CallBack callBack) {
        // subscribeOn io keeps the request off the main thread, and observeOn delivers both
        // callbacks on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    // Nothing happens on completion; the CallBack hears only onNext or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Logs every result under tag plus Next, for example
                        // getTeacherByCoureNext. String.valueOf turns a null result into "null"
                        // instead of throwing.
                        Log.d(tag + "Next", String.valueOf(o));
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Must run before error is read below, so the inherited field holds what
                        // the superclass handler sets from e.
                        super.onError(e);
                        // An addClassRge failure logs as addClassRgeError with e.toString().
                        Log.d(tag + "Error", e.toString());
                        callBack.onFailure(error);
                    }
                });
    }
}
