package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.StudentLeaveRecordView;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.FormLeaveRecordModel;
import myyb.jxrj.com.model.FormLeaveRecordModelImpl;

/**
 * Presenter for leave records; both leave queries deliver an AskManageBean.
 */
public class FormLeaveRecordPresenter extends BaseMvpPresenter<StudentLeaveRecordView> implements FormLeaveRecordModel {
    private FormLeaveRecordModelImpl model;

    public FormLeaveRecordPresenter(FormLeaveRecordModelImpl model) {
        this.model = model;
    }

    /**
     * @param studentId 查询课程老师的
     */
    @Override
    public void selectCourseAndTeacher(String studentId, CallBack back) {
        checkViewAttach();
        final StudentLeaveRecordView view = getMvpView();
        view.showLoding("加载中...");
        model.selectCourseAndTeacher(studentId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // The CourseAndTeacherBean overload of onSuccess lets the view fill its course and
                // teacher filters.
                view.onSuccess((CourseAndTeacherBean) o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    /**
     * 查询请假信息
     *
     * @param studentId  学生id
     * @param term       学期
     * @param courseId   课程id
     * @param teacherId  老师id
     * @param classRegId 课程登记id
     * @param beginTime  开始时间
     * @param endTime    结束时间
     * @param week       周次
     * @param pageIndex  页码
     * @param pageSize   每页条目个数
     * @param status     状态
     */
    @Override
    public void getLeave(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, String status, CallBack back) {
        checkViewAttach();
        final StudentLeaveRecordView view = getMvpView();
        view.showLoding("加载中...");
        // Eleven String filters are forwarded in order; the compiler will not catch a swapped
        // pair.
        model.getLeave(studentId, term, courseId, teacherId, classRegId, beginTime, endTime, week, pageIndex, pageSize, status, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // Leave info and leave records share this onSuccess overload, so the view cannot
                // tell which query replied.
                view.onSuccess((AskManageBean) o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    /**
     * 查询请假记录
     *
     * @param studentId  学生id
     * @param term       学期
     * @param courseId   课程id
     * @param teacherId  老师id
     * @param classRegId 课程登记id
     * @param beginTime  开始时间
     * @param endTime    结束时间
     * @param week       周次
     * @param pageIndex  页码
     * @param pageSize   每页条目个数
     * @param status     状态
     */
    @Override
    public void getLeaveRecord(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, String status, CallBack back) {
        checkViewAttach();
        final StudentLeaveRecordView view = getMvpView();
        view.showLoding("加载中...");
        // Same parameters as getLeave; only the model endpoint differs.
        model.getLeaveRecord(studentId, term, courseId, teacherId, classRegId, beginTime, endTime, week, pageIndex, pageSize, status, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                view.onSuccess((AskManageBean) o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }
}
