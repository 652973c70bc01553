/*
 * Results callback onSuccess with a FillingDetailsBean, plus initMenu to build the filter menus.
 */
package myyb.jxrj.com.activity.educational.financial;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.FillingDetailsBean;

public interface FillingDetailsView extends BaseMvpView {

    void onSuccess(FillingDetailsBean bean);

    void initMenu();


}
