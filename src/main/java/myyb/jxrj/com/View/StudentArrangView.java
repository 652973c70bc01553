/*
 * Extends BaseMvpView with callbacks for a StudentArrangBean, a CourseAndTeacherBean and a
 * TeacherBranchBean list.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.StudentArrangBean;
import myyb.jxrj.com.bean.TeacherBranchBean;

public interface StudentArrangView extends BaseMvpView {
    void onSuccess(StudentArrangBean studentArrangBean);
    void onCourseAndTeacherSuccess(CourseAndTeacherBean courseAndTeacherBean);

    void onTeacherBrachSuccess(List<TeacherBranchBean> teacherBranchBeanList);
}
