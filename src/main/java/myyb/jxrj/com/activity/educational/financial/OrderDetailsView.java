/*
 * MVP view contract for the order-details screen: menu setup and delivery of a loaded consumer
 * list.
 */
package myyb.jxrj.com.activity.educational.financial;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ConSumerListBean;

public interface OrderDetailsView extends BaseMvpView {

    void initMenu();
    void onSuccess(ConSumerListBean consumerListBean);
}
