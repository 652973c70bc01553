/*
 * Backs the teacher management screen. selTeacher queries teachers by name and several status,
 * type and validity filters and returns a TeacherBean, while delTeacher removes a teacher by iD.
 * Both write a debug log line, show a loading message on the attached TeacherManageView and
 * delegate to TeacherManageModelImpl. On the reply they hide the message before calling onSuccess
 * or showErr.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.TeacherManageView;
import myyb.jxrj.com.bean.TeacherBean;
import myyb.jxrj.com.model.TeacherManageModel;
import myyb.jxrj.com.model.TeacherManageModelImpl;

public class TeacherManagePresenter  extends BaseMvpPresenter<TeacherManageView> implements TeacherManageModel{
    private TeacherManageModelImpl teacherManageModel;
    public TeacherManagePresenter (TeacherManageModelImpl teacherManageModel){
        this.teacherManageModel=teacherManageModel;
    }
    @Override
    public void selTeacher(String token, String reallyName, String statuNumber, String status, String type, String statuNumberLog, String status2, String isSisValid, CallBack callBack) {
        // The log text is fixed and carries no call data, so it only marks in logcat that a query
        // started.
        Log.d("--------------", "------------------");
        checkViewAttach();
       final TeacherManageView teacherManageView=getMvpView();
       teacherManageView.showLoding("加载中...");
        // statuNumber, status, type, statuNumberLog, status2 and isSisValid are forwarded exactly
        // as given; none is checked here.
        teacherManageModel.selTeacher(token, reallyName, statuNumber, status, type, statuNumberLog, status2, isSisValid, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                 teacherManageView.hideLoding();
                 // A reply that is not a TeacherBean throws ClassCastException after the loading
                 // message is hidden.
                 teacherManageView.onSuccess((TeacherBean)result);
            }

            @Override
            public void onFailure(String message) {
                teacherManageView.hideLoding();
                teacherManageView.showErr(message);
            }
        });
    }

    @Override
    public void delTeacher(String token, String iD, CallBack callBack) {
        Log.d("--------------", "------------------");
        checkViewAttach();
        final TeacherManageView teacherManageView=getMvpView();
        teacherManageView.showLoding("加载中...");
        teacherManageModel.delTeacher(token, iD, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                teacherManageView.hideLoding();
                // Uses the no-argument onSuccess overload: the delete reply's result is not read,
                // so the view only learns that the call succeeded.
                teacherManageView.onSuccess();
            }

            @Override
            public void onFailure(String message) {
                teacherManageView.hideLoding();
                teacherManageView.showErr(message);
            }
        });
    }
}
