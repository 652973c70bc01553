/*
 * Extends BaseMvpView with query and save callbacks for student, class, course and teacher lists,
 * a showToast hook, seven String getters for form values, and onQueryFail.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseStudentBean;
import myyb.jxrj.com.bean.StudentClassBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.bean.TeacherByCourseBean;

public interface ClassRegistrationView extends BaseMvpView {
    void onSuccess(List<StudentCourseBean> student);
    /**
     * The four list callbacks need separate names, because List parameters share one erasure and
     * cannot overload each other.
     */
    void onQuerySuccess(List<StudentClassBean> studentClassBeanList);
    void onQueryCcurseSuccess(List<CourseStudentBean> courseStudentBeanList);
    void onQueryTeacherSuccess(List<TeacherByCourseBean> beanList);
    void onSaveSuccess();
    void showToast(String string);
    String getClassMoney();
    String getSdate();
    String getBdate();
    String getXtime();
    String getStime();
    String getWeek();
    String getNote();
    void onQueryFail();
}
