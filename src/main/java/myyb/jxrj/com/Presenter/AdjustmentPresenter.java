/*
 * Feeds the adjustment screen: one call loads seller and type choices, the other queries
 * adjustment records. Those records are filtered by school, class, teacher, type, member, date
 * range and month. Both delegate to AdjustmenyModelImpl with an inner callback. Failures are
 * reported through hideLoding and then showErr.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AdjustmentView;
import myyb.jxrj.com.bean.AdjustmentBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.AdjustmentModel;
import myyb.jxrj.com.model.AdjustmenyModelImpl;

public class AdjustmentPresenter extends BaseMvpPresenter<AdjustmentView> implements AdjustmentModel {

    /**
     * Model set once in the constructor and used by both requests.
     */
    private AdjustmenyModelImpl impl;

    public AdjustmentPresenter(AdjustmenyModelImpl impl) {
        this.impl = impl;
    }

    /**
     * 加载值函数
     */
    @Override
    public void getSellerAndType(String pwd, final CallBack callBack) {
        checkViewAttach();
        final AdjustmentView view = getMvpView();
        view.showLoding("加载中...");
        impl.getSellerAndType(pwd, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // Data reaches the view before the loading message is hidden, so onSuccess runs
                // while it still shows.
                view.onSuccess((SellerAndTypeBean) object);
                view.hideLoding();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    /**
     * Forwards the nine filters to the model unchanged; the success object must be an
     * AdjustmentBean for the cast.
     */
    @Override
    public void getAdjustment(String schoolCode, String pwd, String classId, String teacherId, String typeId, String vipId, String startDate,
                              String endDate, String moth, final CallBack callBack) {
        checkViewAttach();
        final     AdjustmentView view = getMvpView();
        view.showLoding("加载中...");
        impl.getAdjustment(schoolCode, pwd, classId, teacherId, typeId, vipId, startDate, endDate, moth, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // Same order as getSellerAndType: the view gets data first, then the loading
                // message is hidden.
                view.onSuccess((AdjustmentBean) object);
                view.hideLoding();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }




}
