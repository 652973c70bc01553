/*
 * View contract the activity implements: set up filter menus and receive loaded leasing data.
 */
package myyb.jxrj.com.activity.educational.financial;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.LeasingBean;

public interface LeasingView extends BaseMvpView {
    void initMenu();
    void onSuccess(LeasingBean bean);
}
