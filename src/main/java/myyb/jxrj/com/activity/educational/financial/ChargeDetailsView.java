/*
 * Screen contract: onSuccess receives the loaded ChargeDetailsBean, and initMenu builds the
 * screen's filter menus.
 */
package myyb.jxrj.com.activity.educational.financial;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ChargeDetailsBean;

public interface ChargeDetailsView extends BaseMvpView {

    void onSuccess(ChargeDetailsBean chargeDetailsBean);

    void initMenu();

}
