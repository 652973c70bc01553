/*
 * Extends BaseMvpView with initMenu and onSuccess overloads for a ClassRegBean or a
 * CourseAndTeacherBean.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ClassRegBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;

public interface StudentFormClassRecordView extends BaseMvpView {
    void onSuccess(ClassRegBean classRegBean);
    void onSuccess(CourseAndTeacherBean courseAndTeacher);
    void initMenu();
}
