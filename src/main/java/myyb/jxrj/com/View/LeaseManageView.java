/*
 * Extends BaseMvpView with a callback that receives a LeaseBean and getData, which takes an
 * isDelete flag.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.LeaseBean;

public interface LeaseManageView extends BaseMvpView {
    void onSuccess(LeaseBean leaseBean);
    void getData(boolean isDelete);
}
