/*
 * Extends BaseMvpView with menu and list setup hooks, a selectStudent toggle, and callbacks for
 * student data, deletes, course lists and course-teacher data.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.bean.StudentCourseBean;

public interface StudentManageView extends BaseMvpView {
    void initmenu();
    void onSuccess(StudentBean studentBean);
    void initRv();
    void selectStudent(boolean isSelect);
    void onDeleteSuccess();
    void onSuccess(List<StudentCourseBean> studentCourseBeanList);
    void onCourseAndTeacherSuccess(CourseAndTeacherBean courseAndTeacherBean);
    void onSuccessT(List<STeacherCourseBean> sTeacherCourseBeanList);
}
