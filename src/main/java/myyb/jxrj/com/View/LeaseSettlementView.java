/*
 * Extends BaseMvpView with eight String getters that supply form values and a no-argument
 * onSuccess callback.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;

public interface LeaseSettlementView extends BaseMvpView {
    String getClient();

    String getContact();

    String getPhone();

    String getDeposit();

    String getGdate();

    String getRent();

    String getPayRent();

    String getNote();

    void onSuccess();
}
