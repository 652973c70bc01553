/*
 * Serves the student class-record forms. One method gets the course and teacher choices, and three
 * methods query class-schedule records with the same twelve filters through three different model
 * methods. Every request shows a loading indicator and forwards its arguments to the same-named
 * method on FormClassRecordModelImpl. Every outcome hides the indicator first and then either
 * delivers the result or shows the error. All three record queries deliver a ClassRegBean to the
 * same onSuccess overload, so the view cannot tell from that call which query produced the data.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.StudentFormClassRecordView;
import myyb.jxrj.com.bean.ClassRegBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.FormCLassRecordModel;
import myyb.jxrj.com.model.FormClassRecordModelImpl;

public class FormClassRecordPresenter extends BaseMvpPresenter<StudentFormClassRecordView> implements FormCLassRecordModel {

    /**
     * Set only by the constructor. All four requests go through it.
     */
    private FormClassRecordModelImpl model;

    public FormClassRecordPresenter(FormClassRecordModelImpl model) {
        this.model = model;
    }

    /**
     *
     * @param studentId 查询课程老师的
     */
    @Override
    public void selectCourseAndTeacher(String studentId,CallBack back) {
        checkViewAttach();
        final StudentFormClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        // The course-and-teacher result arrives as a CourseAndTeacherBean through its own
        // onSuccess overload, separate from the record lists.
        model.selectCourseAndTeacher(studentId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                view.onSuccess((CourseAndTeacherBean)o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    /**
     * 查询课表记录
     * @param studentId     学生id
     * @param term          学期
     * @param courseId      课程id
     * @param teacherId     老师id
     * @param classRegId    课程登记id
     * @param beginTime     开始时间
     * @param endTime       结束时间
     * @param week          周次
     * @param pageIndex     页码
     * @param pageSize      每页条目个数
     * @param type          类型
     * @param status        状态
     */
    @Override
    public void getClassReg(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, String type, String status, CallBack back) {
        checkViewAttach();
        final StudentFormClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        // The twelve filter strings are passed by position in the order received. type and status
        // are not checked against any set of values here.
        model.getClassReg(studentId, term, courseId,  teacherId, classRegId, beginTime, endTime, week, pageIndex, pageSize,type, status, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                view.onSuccess((ClassRegBean)o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    @Override
    public void getTeacherClassReg(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, String type, String status, CallBack back) {
        checkViewAttach();
        final StudentFormClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        // This uses the same filters as getClassReg but calls the model's teacher-side query. Its
        // result still goes to onSuccess(ClassRegBean).
        model.getTeacherClassReg(studentId, term, courseId,  teacherId, classRegId, beginTime, endTime, week, pageIndex, pageSize,type, status, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                view.onSuccess((ClassRegBean)o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });

    }

    /**申请记录中课表 记录
     *
     * @param studentId
     * @param term
     * @param courseId
     * @param teacherId
     * @param classRegId
     * @param beginTime
     * @param endTime
     * @param week
     * @param pageIndex
     * @param pageSize
     * @param type
     * @param status
     * @param callBack
     */
    @Override
    public void getStudentClassRegRecord(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, String type, String status, CallBack callBack){
        checkViewAttach();
        final StudentFormClassRecordView view = getMvpView();
        view.showLoding("加载中...");
        // This is the third record query, with the same twelve filters and its own model method.
        // The view receives it through the same onSuccess(ClassRegBean) as getClassReg.
        model.getStudentClassRegRecord(studentId,term,courseId,teacherId,classRegId,beginTime,endTime,week,pageIndex,pageSize,type,status,new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // The indicator is hidden first, so it is cleared even if the cast to ClassRegBean
                // throws.
                view.onSuccess((ClassRegBean)o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });

    }
}
