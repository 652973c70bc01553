/*
 * Supports the student arrangement screen with three queries. getCourseByRecord returns courses
 * and teachers as a CourseAndTeacherBean, and getTeacherBranch returns a List. StudentCourseRecord
 * returns a StudentArrangBean filtered by name, sex, num, teacher, cno, begin, interval and
 * teachSource. Every method shows a loading message on the attached StudentArrangView and
 * delegates to StudentArrangModelImpl. When the model answers, it hides the message and sends the
 * data to a handler chosen per query, or the error text to showErr.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.StudentArrangView;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.StudentArrangBean;
import myyb.jxrj.com.model.StudentArrangModel;
import myyb.jxrj.com.model.StudentArrangModelImpl;

public class StudentArrangPresenter extends BaseMvpPresenter<StudentArrangView> implements StudentArrangModel{
    private StudentArrangModelImpl model;
    public StudentArrangPresenter(StudentArrangModelImpl model) {
        this.model=model;
    }

    @Override
    public void getCourseByRecord(String token, CallBack callBack) {
        checkViewAttach();
        final StudentArrangView arrangView=getMvpView();
        arrangView.showLoding("加载中...");
        // Only the token is sent, so the course and teacher options come back unfiltered by
        // anything this presenter holds.
        model.getCourseByRecord(token, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                arrangView.hideLoding();
                // This handler keeps the course-and-teacher reply apart from the StudentArrangBean
                // that goes to onSuccess.
                arrangView.onCourseAndTeacherSuccess((CourseAndTeacherBean)result);
            }

            @Override
            public void onFailure(String message) {
                arrangView.hideLoding();
                arrangView.showErr(message);
            }
        });
    }

    @Override
    public void StudentCourseRecord(String token, String reallyName, String sex, String num, String teacherId, String cno, String begin, String interval, String teachSource, CallBack callBack) {
        checkViewAttach();
        final StudentArrangView arrangView=getMvpView();
        arrangView.showLoding("加载中...");
        // begin and interval are passed as unparsed strings; any format they must follow is the
        // model's rule, not checked here.
        model.StudentCourseRecord(token, reallyName, sex, num, teacherId, cno, begin, interval, teachSource, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                arrangView.hideLoding();
                // A reply of another type throws ClassCastException after the loading message has
                // been hidden.
                arrangView.onSuccess((StudentArrangBean)result);
            }

            @Override
            public void onFailure(String message) {
                arrangView.hideLoding();
                arrangView.showErr(message);
            }
        });
    }

    @Override
    public void getTeacherBranch(String token, CallBack callBack) {
        checkViewAttach();
        final StudentArrangView arrangView=getMvpView();
        arrangView.showLoding("加载中...");
        model.getTeacherBranch(token, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                arrangView.hideLoding();
                // Raw List cast: element types are not checked here, so a wrong element type only
                // fails where the view reads the list.
                arrangView.onTeacherBrachSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                arrangView.hideLoding();
                arrangView.showErr(message);
            }
        });
    }
}
