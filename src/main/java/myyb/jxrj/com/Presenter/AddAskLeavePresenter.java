/*
 * Drives the leave-request form: one call loads the student's course records for the week, the
 * other submits a leave request. Both show a loading message and delegate to AddAskLeaveModelImpl
 * with an inner callback. On either outcome that callback hides the loading message before
 * updating the view.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AddAskLeaveView;
import myyb.jxrj.com.model.AddAskLeaveModel;
import myyb.jxrj.com.model.AddAskLeaveModelImpl;

public class AddAskLeavePresenter extends BaseMvpPresenter<AddAskLeaveView> implements AddAskLeaveModel {
    private AddAskLeaveModelImpl model;
    public AddAskLeavePresenter(AddAskLeaveModelImpl model) {
        this.model=model;
    }

    /**
     * Loads this week's course records for the school code; the success object must be a List, as
     * it goes to onSuccess(List).
     */
    @Override
    public void studentCourseRecordByWeek(String schoolCode, String pwd, final CallBack callBack) {
        Log.d("--------------","------------------");
        checkViewAttach();
        final AddAskLeaveView view = getMvpView();
        view.showLoding("加载中...");
        model.studentCourseRecordByWeek(schoolCode, pwd, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();

                view.onSuccess((List) object);
            }
            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
                // After the error message, the view also gets onNullFail, so a failed load both
                // reports the message and signals that no records arrived.
                view.onNullFail();
            }
        });
    }

    /**
     * Submits the leave with student, school, course progress, text, date and length; success
     * reaches the view only as the no-argument onSuccess.
     */
    @Override
    public void addLeave(String memberid, String pwd, String studentId, String schoolName, String courseProgress, String text, String date, String timeLong, final CallBack callBack) {
        Log.d("--------------","------------------");
        checkViewAttach();
        final AddAskLeaveView view = getMvpView();
        view.showLoding("加载中...");
        model.addLeave(memberid, pwd, studentId, schoolName, courseProgress, text, date, timeLong, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                            view.hideLoding();
                            view.onSuccess();

            }
            @Override
            public void onFailure(String msg) {
                            view.hideLoding();
                            view.showErr(msg);
            }
        });
     }
}
