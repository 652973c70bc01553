/*
 * Extends BaseMvpView with one callback that receives a BulletinBean and one that signals a
 * completed delete.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.BulletinBean;

public interface AnnouncementsView extends BaseMvpView {
    void onSuccess(BulletinBean bulletinBean);
    void onDeleteSuccess();
}
