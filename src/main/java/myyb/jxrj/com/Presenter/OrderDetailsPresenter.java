/*
 * Loads a paged consumer order list for an OrderDetailsView. It filters by buyer, category,
 * payment and order status. The method calls checkViewAttach, fetches the view, shows loading and
 * calls the model's getConsumerList with an inner callback. On success the result is cast to
 * ConSumerListBean and shown before loading is hidden; on failure loading is hidden before
 * showErr.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.OrderDetailsView;
import myyb.jxrj.com.bean.ConSumerListBean;
import myyb.jxrj.com.model.OrderDetailsModel;
import myyb.jxrj.com.model.OrderDetailsModelImpl;

public class OrderDetailsPresenter extends BaseMvpPresenter<OrderDetailsView> implements OrderDetailsModel {
    private OrderDetailsModelImpl impl;

    public OrderDetailsPresenter(OrderDetailsModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void getConsumerList(String MemberID, String SchoolToken, String BuyerID, String CategoryId, String Payment, String OrderStatus, String PageIndex, String PageSize, CallBack callBack) {
        checkViewAttach();
        OrderDetailsView view = getMvpView();
        view.showLoding("加载中...");
        impl.getConsumerList(MemberID, SchoolToken, BuyerID, CategoryId, Payment, OrderStatus, PageIndex, PageSize, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // A result of another type throws ClassCastException here, before hideLoding runs.
                view.onSuccess((ConSumerListBean) object);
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
