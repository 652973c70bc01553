/*
 * Extends BaseMvpView with initMenu and onSuccess overloads for a ConsumerDetailsBean or a
 * SellerAndTypeBean.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ConsumerDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;

public interface SalesWaterView extends BaseMvpView {
    void initMenu();

    void onSuccess(ConsumerDetailsBean consumerDetailsBean);

    void onSuccess(SellerAndTypeBean sellerAndTypeBean);
}
