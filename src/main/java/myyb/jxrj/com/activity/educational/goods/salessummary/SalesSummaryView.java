/*
 * Contract the presenter calls back: sales summary results, the type list, and setting up the
 * filter menus.
 */
package myyb.jxrj.com.activity.educational.goods.salessummary;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.SalesSummaryBean;

/**
 * 销售汇总view
 */

public interface SalesSummaryView extends BaseMvpView {
    void onSuccess(SalesSummaryBean bean);

    void onSuccess(ClientAndTypeBean bean);

    void initMenu();
}
