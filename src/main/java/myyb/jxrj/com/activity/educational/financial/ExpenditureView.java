/*
 * Screen contract: onSuccess receives the loaded ExpenditureBean, and initMenu builds the screen's
 * filter menus.
 */
package myyb.jxrj.com.activity.educational.financial;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ExpenditureBean;

public interface ExpenditureView extends BaseMvpView {

     void onSuccess(ExpenditureBean expenditure);

    void initMenu();
}
