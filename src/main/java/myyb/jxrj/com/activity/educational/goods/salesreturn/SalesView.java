/*
 * Callbacks through which the presenter hands seller/type and sales-return results to the screen.
 */
package myyb.jxrj.com.activity.educational.goods.salesreturn;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.SalesBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;

public interface SalesView extends BaseMvpView {
    void onSuccess(SellerAndTypeBean result);

    void onSuccess(SalesBean result);

    void initMenu();
}
