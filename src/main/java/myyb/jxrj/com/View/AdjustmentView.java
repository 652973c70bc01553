/*
 * Extends BaseMvpView with initMenu and two onSuccess overloads, chosen at compile time by whether
 * an AdjustmentBean or a SellerAndTypeBean is passed.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.AdjustmentBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;

public interface AdjustmentView extends BaseMvpView {
    void initMenu();

    void onSuccess(AdjustmentBean adjustmentBean);

    void onSuccess(SellerAndTypeBean sellerAndTypeBean);
}
