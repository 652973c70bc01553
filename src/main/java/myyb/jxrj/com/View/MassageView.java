/*
 * Extends BaseMvpView with a delete-completed callback and one that receives an MSGBean.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.MSGBean;

public interface MassageView extends BaseMvpView {
    void onDeleteSuccess();

    void onSuccess(MSGBean msgBean);
}
