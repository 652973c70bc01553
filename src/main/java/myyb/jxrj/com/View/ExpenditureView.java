/*
 * Extends BaseMvpView with a single callback that receives an ExpenditureBean.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ExpenditureBean;

public interface ExpenditureView extends BaseMvpView {
    void onSuccess(ExpenditureBean expenditureBean);
}
