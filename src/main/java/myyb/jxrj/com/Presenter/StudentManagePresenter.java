/*
 * Backs the student management screen. It loads courses (by class type, or as a
 * CourseAndTeacherBean), teachers by source and a paged student list, and it deletes a student by
 * id. All five methods follow one sequence. Each one checks for an attached view, shows a loading
 * message and calls the matching StudentManageModelImpl method with a new callback. When that
 * callback answers, the method hides the message and routes the data to a view handler or the text
 * to showErr. Each reply has its own handler because they share one view: onSuccess(List),
 * onSuccessT, onSuccess(StudentBean), onDeleteSuccess and onCourseAndTeacherSuccess.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.StudentManageView;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.model.StudentManageModel;
import myyb.jxrj.com.model.StudentManageModelImpl;

/***
 * 重写接口方法
 */
public class StudentManagePresenter extends  BaseMvpPresenter<StudentManageView>implements StudentManageModel {
    /**
     * The only collaborator; it is set by the constructor and all five methods delegate to it.
     */
    private StudentManageModelImpl studentManageModel;
    public  StudentManagePresenter (StudentManageModelImpl studentManageModel){
        this.studentManageModel=studentManageModel;
    }
    @Override
    public void getCoureByStudent(String token, String classType, CallBack callBack) {
        checkViewAttach();
       final StudentManageView studentManageView=getMvpView();
       studentManageView.showLoding("加载中...");
        // classType decides which courses the model returns; the presenter forwards it unchanged.
        studentManageModel.getCoureByStudent(token, classType, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                studentManageView.hideLoding();
                // The raw List cast selects the List overload of onSuccess, and a reply of another
                // type throws ClassCastException here.
                studentManageView.onSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                studentManageView.hideLoding();
                studentManageView.showErr(message);
            }
        });
    }

    @Override
    public void getTeacherByStudent(String token, String teacherSource, CallBack callBack) {
        checkViewAttach();
        final StudentManageView studentManageView=getMvpView();
        studentManageView.showLoding("加载中...");
        studentManageModel.getTeacherByStudent(token, teacherSource, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                studentManageView.hideLoding();
                // Teacher lists use onSuccessT because onSuccess(List) already receives course
                // lists and both share the same static type.
                studentManageView.onSuccessT((List)result);
            }

            @Override
            public void onFailure(String message) {
                studentManageView.hideLoding();
                studentManageView.showErr(message);
            }
        });
    }

    @Override
    public void selStudent(String token, String reallyName, String memberType, String cycle, String times, String consumerSource, String isStop, String sex, String pageSize, String page, CallBack callBack) {
        checkViewAttach();
        final StudentManageView studentManageView=getMvpView();
        studentManageView.showLoding("加载中...");
        // page and pageSize are strings passed straight through. The presenter keeps no paging
        // state, so the view must supply the next page value itself.
        studentManageModel.selStudent(token, reallyName, memberType, cycle, times, consumerSource, isStop, sex, pageSize, page, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                studentManageView.hideLoding();
                studentManageView.onSuccess((StudentBean)result);
            }

            @Override
            public void onFailure(String message) {
                studentManageView.hideLoding();
                studentManageView.showErr(message);
            }
        });
    }

    @Override
    public void delStudent(String token, String id, CallBack callBack) {
        checkViewAttach();
        final StudentManageView studentManageView=getMvpView();
        studentManageView.showLoding("加载中...");
        studentManageModel.delStudent(token, id, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                studentManageView.hideLoding();
                // The model's result is not read; success only triggers onDeleteSuccess, which
                // takes no data.
                studentManageView.onDeleteSuccess();
            }

            @Override
            public void onFailure(String message) {
                studentManageView.hideLoding();
                studentManageView.showErr(message);
            }
        });
    }

    @Override
    public void getCourseByTeacher(String token, CallBack callBack) {
        checkViewAttach();
        final StudentManageView manageView=getMvpView();
        manageView.showLoding("加载中...");
        studentManageModel.getCourseByTeacher(token, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                manageView.hideLoding();
                // Sent to its own handler so it is not mistaken for the List reply of
                // getCoureByStudent.
                manageView.onCourseAndTeacherSuccess((CourseAndTeacherBean)result);
            }

            @Override
            public void onFailure(String message) {
                manageView.hideLoding();
                manageView.showErr(message);
            }
        });
    }
}
