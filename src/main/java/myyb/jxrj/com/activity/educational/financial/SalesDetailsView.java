/*
 * View contract for a sales details screen: take a SalesReturnListBean result and set up the
 * menus.
 */
package myyb.jxrj.com.activity.educational.financial;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.SalesReturnListBean;

public interface SalesDetailsView extends BaseMvpView {
    void onSuccess(SalesReturnListBean expenditureBean);

    void initMenu();
}
