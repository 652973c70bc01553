/*
 * Extends BaseMvpView with initMenu and onSuccess overloads for a CourseFeeBean or a
 * PayCostCourseBean list.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseFeeBean;
import myyb.jxrj.com.bean.PayCostCourseBean;

public interface CourseFeeView extends BaseMvpView {
    void onSuccess(CourseFeeBean courseFeeBean);
    void initMenu();
    void onSuccess(List<PayCostCourseBean> payCost);
}
