/*
 * Extends BaseMvpView with callbacks for a ClassRecordBean, a TeacherBranchBean list, a completed
 * review, a completed delete, and a CourseAndTeacherBean.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ClassRecordBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.TeacherBranchBean;

public interface ClassRecordView extends BaseMvpView {
    void onSuccess(ClassRecordBean classRecordBean);
    void onTeacherBrachSuccess(List<TeacherBranchBean> teacherBranchBeanList);
    void onReviewSuccess();
    void onDeteleSuccess();

    void onCourseAndTeacherSuccess(CourseAndTeacherBean courseAndTeacherBean);
}
