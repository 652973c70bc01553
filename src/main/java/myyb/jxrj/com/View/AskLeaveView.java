/*
 * Extends BaseMvpView with one callback that receives a QingJiaBean and one that signals a
 * completed delete.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.QingJiaBean;

public interface AskLeaveView extends BaseMvpView {
    void onSuccess(QingJiaBean qingJiaBean);
    void onDeleteSuccess();
}
