/*
 * Extends BaseMvpView with five String getters that hand over form values, plus callbacks taking a
 * CourseBean, a teacher list, or nothing after a save.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.TeacherByCourseBean;

public interface AddArrangView extends BaseMvpView {
    String getSTime();

    String getETime();

    String getWeek();

    String getMoney();

    String getCommission();

    void onSuccess(CourseBean courseBean);

    void onSuccess(List<TeacherByCourseBean> teacherByCourseBeanList);

    void onSaveSuccess();
}
