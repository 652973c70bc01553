/*
 * Extends BaseMvpView with query, pay-cost and save callbacks, two choose hooks, and six String
 * getters for money, gift, validity, note and class number values.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.PayCostCourseBean;
import myyb.jxrj.com.bean.StudentTopupBean;

public interface TopupView extends BaseMvpView {
    void onQuerySuccess(StudentTopupBean studentTopupBean);
    void onQueryFail();
    void onPayCostSuccess(List<PayCostCourseBean> payCostCourseBeanList);
    void onSaveSuccess();

    void chooseContent(List<PayCostCourseBean> payCostCourseBeanList);
    void chooseType();
    String getMoney();
    String getGiftMoney();
    String getGiftClass();
    String getValidity();
    String getNote();
    String getcClassNumber();
}
