/*
 * Queries and deletes notices for the announcements screen. Both calls show a loading message and
 * pass their arguments to AnnouncementsModelImpl. In the callback they log the reply, hide the
 * message, then report to the view. A query yields a BulletinBean; a delete yields only
 * onDeleteSuccess.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AnnouncementsView;
import myyb.jxrj.com.bean.BulletinBean;
import myyb.jxrj.com.model.AnnouncementsModel;
import myyb.jxrj.com.model.AnnouncementsModelImpl;

public class AnnouncementsPresenter extends BaseMvpPresenter<AnnouncementsView> implements AnnouncementsModel {

    private AnnouncementsModelImpl impl;

    public AnnouncementsPresenter(AnnouncementsModelImpl impl) {
        this.impl = impl;
    }

    /**
     * 查询通知 SchoolCode: Pwd: Type: Top: DateStart: DateEnd: Phase:
     */
    @Override
    public void selectBulletin(String schoolCode, String pwd, String type, String top, String dateStart, String dateEnd, String phase, final CallBack callBack) {
        checkViewAttach();
        final AnnouncementsView view = getMvpView();
        view.showLoding("加载中...");
        // Type, top, date range and phase pass through as strings; the presenter neither parses
        // nor checks them.
        impl.selectBulletin(schoolCode, pwd, type, top, dateStart, dateEnd, phase, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // String concatenation logs "null" for a null reply instead of throwing.
                Log.d("jajsljfasf", object + "");
                view.hideLoding();
                // The cast requires a BulletinBean; any other type throws ClassCastException.
                view.onSuccess((BulletinBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    /**
     * 删除通知 MemberI: BulletinID:
     */
    @Override
    public void deleteBulletin(String memberi, String bulletinid, final CallBack callBack) {
        checkViewAttach();
        final AnnouncementsView view = getMvpView();
        view.showLoding("加载中...");
        impl.deleteBulletin(memberi, bulletinid, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                Log.d("jajsljfasf", object + "");
                view.hideLoding();
                // The delete reply carries no data to the view; onDeleteSuccess gets no arguments.
                view.onDeleteSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

}
