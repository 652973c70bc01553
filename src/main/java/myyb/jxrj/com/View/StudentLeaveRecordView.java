/*
 * Extends BaseMvpView with initMenu and onSuccess overloads for an AskManageBean or a
 * CourseAndTeacherBean.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;

public interface StudentLeaveRecordView extends BaseMvpView {
    void onSuccess(AskManageBean askManageBean);
    void onSuccess(CourseAndTeacherBean courseAndTeacher);
    void initMenu();
}
