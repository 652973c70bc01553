/*
 * Extends BaseMvpView with nine String getters for teacher form fields and two onSuccess
 * overloads, one taking a TeacherCourseBean list and one taking nothing.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.TeacherCourseBean;

public interface AddTeacherView extends BaseMvpView {
    String getName();

    String getPhone();

    String getCourse();

    String getSchool();

    String getIdCard();

    String getProfessional();

    String getAddress();

    String getRecord();

    String getNote();

    void onSuccess(List<TeacherCourseBean> teacherCourseBeanList);
    void onSuccess();
}
