/*
 * Drives the sales return screen with two requests. getSellerAndType loads seller and type
 * options, and getSalesReturnDetails loads detail rows filtered by seller, category, unit, time
 * range and name. Both show a loading message on the attached view and delegate to
 * SalesReturnModelImpl through a new callback. The reply goes to the view's onSuccess overload for
 * SellerAndTypeBean or SalesBean, or to showErr.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.goods.salesreturn.SalesView;
import myyb.jxrj.com.bean.SalesBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.SalesReturnModel;
import myyb.jxrj.com.model.SalesReturnModelImpl;

public class SalesReturnPresenter extends BaseMvpPresenter<SalesView> implements SalesReturnModel{
    private SalesReturnModelImpl impl;
    public SalesReturnPresenter(SalesReturnModelImpl impl) {
        this.impl=impl;
    }

    @Override
    public void getSellerAndType(String token, CallBack callBack) {
        checkViewAttach();
        final SalesView salesView=getMvpView();
        salesView.showLoding("加载中...");
        impl.getSellerAndType(token, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                // On success, onSuccess runs before hideLoding, unlike the failure path. If the
                // cast or onSuccess throws, the loading message stays visible.
                salesView.onSuccess((SellerAndTypeBean)result);
                salesView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                salesView.hideLoding();
                salesView.showErr(message);
            }
        });
    }

    @Override
    public void getSalesReturnDetails(String token, String ptid, String ascriptionSeller, String category, String commodityUnit, String dayTime, String endTime, String reallyName, CallBack callBack) {
        checkViewAttach();
        final SalesView salesView=getMvpView();
        salesView.showLoding("加载中...");
        // dayTime and endTime are forwarded as given; nothing here checks that they form a valid
        // range.
        impl.getSalesReturnDetails(token, ptid, ascriptionSeller, category, commodityUnit, dayTime, endTime, reallyName, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                // The SalesBean cast makes Java pick the details overload of onSuccess rather than
                // the seller-and-type one.
                salesView.onSuccess((SalesBean)result);
                salesView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                salesView.hideLoding();
                salesView.showErr(message);
            }
        });

    }
}
