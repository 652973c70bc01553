/*
 * Connects the class-record screen to ClassRecordModelImpl. Each public method shows a "加载中..."
 * (loading) indicator on the view, passes its arguments unchanged to the model method of the same
 * name, and hands the model a CallBack created on the spot. That callback hides the indicator and
 * then either passes the result to a view method specific to the request or shows the failure
 * message through showErr. The view is read once per request through getMvpView, after
 * checkViewAttach.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.ClassRecordView;
import myyb.jxrj.com.bean.ClassRecordBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.ClassRecordModel;
import myyb.jxrj.com.model.ClassRecordModelImpl;

/**
 * Because the presenter implements ClassRecordModel, it has the same method signatures as the
 * model, and the screen can call it as if it were the model.
 */
public class ClassRecordPresenter  extends BaseMvpPresenter<ClassRecordView> implements ClassRecordModel{
    /**
     * Set only by the constructor. Every request in this class goes through this instance.
     */
    private ClassRecordModelImpl classRecordModel;

    public ClassRecordPresenter(ClassRecordModelImpl classRecordModel) {
        this.classRecordModel = classRecordModel;
    }
    @Override
    public void getCourseByClassReg(String classRegId, CallBack back) {
        checkViewAttach();
        // The view is captured in a final local so the anonymous callback can use it. The callback
        // therefore talks to the view that was current when the request started.
        final ClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        classRecordModel.getCourseByClassReg(classRegId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // The model must deliver a CourseAndTeacherBean here. Any other type throws
                // ClassCastException, and by then the indicator has already been hidden.
                view.onCourseAndTeacherSuccess((CourseAndTeacherBean) o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    @Override
    public void getStudentClassReg(String studentId, String classRegId, String courseId, String teacherId, String beginTime, String endTime, String week, String pageIndex, String pageSize, CallBack back) {
        checkViewAttach();
        final ClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        // All nine filter strings, including pageIndex and pageSize, are passed through as
        // received. Nothing is parsed or validated here.
        classRecordModel.getStudentClassReg(studentId, classRegId, courseId, teacherId, beginTime, endTime, week, pageIndex, pageSize, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                view.onSuccess((ClassRecordBean) o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    @Override
    public void deleteClassReg(String classRegId, String studentId, CallBack back) {
        checkViewAttach();
        final ClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        classRecordModel.deleteClassReg(classRegId, studentId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // A successful delete carries no payload to the view. The model's Object is
                // ignored and only onDeteleSuccess is signalled.
                view.onDeteleSuccess();
            }
            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    @Override
    public void addReview(String classRegId, String studentId, String content, CallBack back) {
        checkViewAttach();
        final ClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        classRecordModel.addReview(classRegId, studentId, content, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // Like the delete, a saved review only signals onReviewSuccess. The content text
                // is not echoed back to the view.
                view.onReviewSuccess();
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    @Override
    public void getTeacherBranch(String courseId, CallBack back) {
        checkViewAttach();
        final ClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        classRecordModel.getTeacherBranch(courseId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // The cast is to a raw List, so element types are not checked here. The view
                // receives whatever element type the model put in the list.
                view.onTeacherBrachSuccess((List)o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }
}
