/*
 * Loads paged lease money records for a LeasingView. The view is filtered by a date range, client,
 * type and goods name. The method calls checkViewAttach, takes the view and shows loading, then
 * calls gettLeaseMoney on the model with an inner callback. That callback hides loading before it
 * passes either a LeasingBean or the error text to the view.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.LeasingView;
import myyb.jxrj.com.bean.LeasingBean;
import myyb.jxrj.com.model.LeasingSubModel;
import myyb.jxrj.com.model.LeasingSubModelImpl;

public class LeasingSubPresenter extends BaseMvpPresenter<LeasingView> implements LeasingSubModel {


    /**
     * Model that runs the lease money query; it is set in the constructor.
     */
    private  LeasingSubModelImpl impl;

    public LeasingSubPresenter(LeasingSubModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void gettLeaseMoney(String MemberID, String SchoolToken, String BeginDate, String EndDate, String ClientID, String TypeID,String GoodsName, String PageIndex, String PageSize, CallBack callBack) {
        checkViewAttach();
        LeasingView view = getMvpView();
        view.showLoding("加载中...");
        impl.gettLeaseMoney(MemberID, SchoolToken, BeginDate, EndDate, ClientID, TypeID,GoodsName, PageIndex, PageSize, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // Cast to LeasingBean; loading is already hidden, so a failed cast does not leave
                // the indicator up.
                view.onSuccess((LeasingBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
