/*
 * Extends BaseMvpView with String getters for search text, note and money, plus callbacks for a
 * RefundBean and a completed save.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.RefundBean;

public interface OutSchoolView extends BaseMvpView {

    String getSearch();

    void onSuccess(RefundBean refundBean);
    void onSaveSuccess();
    String getNote();
    String getMoney();
}
