/*
 * Links a SalesView screen to SalesModelImpl for commodity listing queries. Each public method
 * reads the view, shows a loading message and passes its filter strings unchanged to the model.
 * When the model answers, the method hides the message and hands the view either the result cast
 * to a List or the failure text. There are three query paths: two selectCommodity overloads (one
 * adds a simpleCode filter) and selectCommoditySales, which adds a start and end time. The
 * constructor supplies the model, and every call shares it.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.SalesView;
import myyb.jxrj.com.model.SalesModel;
import myyb.jxrj.com.model.SalesModelImpl;

/***
 * 商品上下架
 */
public class SalesPresenter extends BaseMvpPresenter<SalesView> implements SalesModel {
    /**
     * Set only by the constructor, and every query delegates to it, so a null model fails on the
     * first call with a NullPointerException.
     */
    private  SalesModelImpl model;
    public SalesPresenter(SalesModelImpl model) {
        this.model=model;
    }
    @Override
    public void selectCommodity(String commercialPtid, String ptid, String commodityCode, String barCode, String category, String brand, String specModel, String ascriptionSeller, String isSale, CallBack callBack) {
        // Runs before getMvpView, so the view check comes before the view is read and shown the
        // loading message.
        checkViewAttach();
        // Held as final so the anonymous callback can capture it; the reply goes to the view that
        // was current when the query started.
        final SalesView salesView=getMvpView();
        salesView.showLoding("加载中...");
        model.selectCommodity(commercialPtid, ptid, commodityCode, barCode, category, brand, specModel, ascriptionSeller, isSale, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                salesView.hideLoding();
                // Raw cast: a result of another type throws ClassCastException here, after the
                // message is already hidden, while a null result passes the cast and reaches the
                // view as null.
                salesView.onSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                salesView.hideLoding();
                salesView.showErr(message);
            }
        });
    }
    @Override
    public void selectCommoditySales(String commercialPtid, String ptid, String category, String brand, String specModel, String ascriptionSeller, String isSale, String startTime, String endTime, CallBack callBack) {
        checkViewAttach();
        final SalesView salesView=getMvpView();
        salesView.showLoding("加载中...");
        // Follows the same flow as selectCommodity but filters by a time window instead of
        // commodity code and barcode.
        model.selectCommoditySales(commercialPtid, ptid, category, brand, specModel, ascriptionSeller, isSale, startTime, endTime, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                salesView.hideLoding();
                salesView.onSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                salesView.hideLoding();
                salesView.showErr(message);
            }
        });
    }

    @Override
    public void selectCommodity(String commercialPtid, String ptid, String commodityCode, String barCode, String category, String brand, String specModel, String ascriptionSeller, String simpleCode, String isSale, CallBack callBack) {
        checkViewAttach();
        final SalesView salesView=getMvpView();
        salesView.showLoding("加载中...");
        // Differs from the first overload only by passing simpleCode between ascriptionSeller and
        // isSale, giving the model ten filters.
        model.selectCommodity(commercialPtid, ptid, commodityCode, barCode, category, brand, specModel, ascriptionSeller, simpleCode, isSale, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                salesView.hideLoding();
                salesView.onSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                salesView.hideLoding();
                salesView.showErr(message);
            }
        });
    }
}
