/*
 * Extends BaseMvpView with five String getters for form values, plus callbacks for a course list,
 * a no-argument success and onNullFail.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.AskCourseBean;

public interface AddAskLeaveView extends BaseMvpView {
    String getQdate();

    String getXdate();

    String getWeek();

    String getKdate();

    String getReason();

    void onSuccess(List<AskCourseBean> askCourseBeanList);

    void onSuccess();

    void onNullFail();
}
