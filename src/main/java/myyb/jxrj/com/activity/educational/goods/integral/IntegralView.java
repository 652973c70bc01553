/*
 * Callbacks through which the presenter delivers type and seller lists and exchange details, plus
 * menu setup.
 */
package myyb.jxrj.com.activity.educational.goods.integral;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.IntegralDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;

public interface IntegralView extends BaseMvpView {


    void onSuccess(SellerAndTypeBean bean);
    void onSuccess(IntegralDetailsBean bean);

    void initMenu();
}
