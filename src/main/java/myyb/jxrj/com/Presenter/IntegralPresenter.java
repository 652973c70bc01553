/*
 * Loads seller and type choices and paged integral detail records for an IntegralView. Both
 * methods call checkViewAttach, take the view, show a loading message and pass the model an inner
 * callback. On success the result is cast to the request's bean type and given to view.onSuccess
 * before loading is hidden; on failure loading is hidden before showErr.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.goods.integral.IntegralView;
import myyb.jxrj.com.bean.IntegralDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.IntegralModel;
import myyb.jxrj.com.model.IntegralModelImpl;

public class IntegralPresenter extends BaseMvpPresenter<IntegralView> implements IntegralModel {

    /**
     * Model used by both requests, fixed at construction.
     */
    private IntegralModelImpl impl;

    public IntegralPresenter(IntegralModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void getSellerAndType(String schooltoken, CallBack callBack) {
        checkViewAttach();
        IntegralView view = getMvpView();
        view.showLoding("加载中...");
        impl.getSellerAndType(schooltoken, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // The cast fixes the static type handed to onSuccess; if the model reports another
                // type, a ClassCastException is thrown and loading stays visible.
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

    @Override
    public void getIntegralDetails(String MemberId, String SchoolToken, String IntegralsName, String PageIndex, String PageSize, String BeginDate, String EndDate, String OperationType, String ExceType, CallBack callBack) {
        checkViewAttach();
        IntegralView view = getMvpView();
        view.showLoding("加载中...");
        impl.getIntegralDetails(MemberId, SchoolToken, IntegralsName, PageIndex, PageSize, BeginDate, EndDate, OperationType, ExceType, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.onSuccess((IntegralDetailsBean) object);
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
