/*
 * Callback contract for the lease record screen: two onSuccess overloads deliver LeaseListBean or
 * ClientAndTypeBean results, plus an initMenu hook.
 */
package myyb.jxrj.com.activity.educational.goods.leaserecord;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.LeaseListBean;

public interface LeaseRecordView extends BaseMvpView{
    public void onSuccess(LeaseListBean bean);
    public void onSuccess(ClientAndTypeBean bean);
    public void initMenu();

}
