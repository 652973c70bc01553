/*
 * Loads seller and type choices and a paged stock report for an InventoryView. Each method calls
 * checkViewAttach, takes the view, shows a loading message, then calls the same-named model method
 * with an inner callback. On success the result is cast to SellerAndTypeBean or StockReport and
 * given to the view, and loading is hidden afterwards. On failure loading is hidden first and the
 * message goes to showErr.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.InventoryView;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.bean.StockReport;
import myyb.jxrj.com.model.InventoryModel;
import myyb.jxrj.com.model.InventoryModelImpl;

public class InventoryPresenter extends BaseMvpPresenter<InventoryView> implements InventoryModel {
    private InventoryModelImpl impl;

    public InventoryPresenter(InventoryModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void getSellerAndType(String schooltoken, CallBack callBack) {
        checkViewAttach();
        InventoryView view = getMvpView();
        view.showLoding("加载中...");
        impl.getSellerAndType(schooltoken, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // If this cast fails, the exception skips hideLoding, so the loading message would
                // remain.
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
    public void setlectStockReport(String SchoolToken, String MemberID, String TypeID, String BeginDate, String EndDate, String GoodsName, String PageIndex, String PageSize, CallBack callBack) {
        checkViewAttach();
        InventoryView view = getMvpView();
        view.showLoding("加载中...");
        impl.setlectStockReport(SchoolToken, MemberID, TypeID, BeginDate, EndDate, GoodsName, PageIndex, PageSize, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // StockReport is passed to the same onSuccess name as the seller and type result;
                // the static type of the cast decides which one the compiler binds.
                view.onSuccess((StockReport) object);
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
