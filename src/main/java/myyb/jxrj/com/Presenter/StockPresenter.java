/*
 * Serves the stock screen. setlectStock queries stock by code, bCode, category, brand, model,
 * range, seller and simple code, and selectCommodityType loads commodity types for a category.
 * Both show a loading message on the attached StockView and delegate to StockModelImpl. On the
 * reply they hide the message, then call onSuccess with a StockBean, onGoodsTypeSuccess with a
 * List, or showErr.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.StockView;
import myyb.jxrj.com.bean.StockBean;
import myyb.jxrj.com.model.StockModel;
import myyb.jxrj.com.model.StockModelImpl;

/***
 * 库存的
 */
public class StockPresenter extends BaseMvpPresenter<StockView> implements StockModel {
    /**
     * Set once by the constructor and shared by both queries; each call creates its own callback,
     * so the two replies stay separate.
     */
    private  StockModelImpl model;
    public StockPresenter(StockModelImpl model) {
        this.model=model;
    }

    @Override
    public void setlectStock(String token, String code, String bCode, String category, String brand, String specModel, String liveRange, String ascriptionSeller, String simpleCode, CallBack callBack) {
        checkViewAttach();
        final StockView stockView=getMvpView();
        stockView.showLoding("加载中...");
        // Arguments pass in the model's own parameter order; the presenter adds, drops or
        // validates none of them.
        model.setlectStock(token, code, bCode, category, brand, specModel, liveRange, ascriptionSeller, simpleCode, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                stockView.hideLoding();
                // A reply that is not a StockBean throws ClassCastException here, after the
                // loading message is already hidden.
                stockView.onSuccess((StockBean)result);
            }

            @Override
            public void onFailure(String message) {
                stockView.hideLoding();
                stockView.showErr(message);
            }
        });
    }

    @Override
    public void selectCommodityType(String token, String category, CallBack callBack) {
        checkViewAttach();
        final StockView stockView=getMvpView();
        stockView.showLoding("加载中...");
        model.selectCommodityType(token, category, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                stockView.hideLoding();
                // Type lists go to onGoodsTypeSuccess rather than onSuccess, so the view can tell
                // this reply from the StockBean one.
                stockView.onGoodsTypeSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                stockView.hideLoding();
                stockView.showErr(message);
            }
        });
    }
}
