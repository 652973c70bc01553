/*
 * Loads data for a sales summary screen. getClientAndType fetches client and type options as a
 * ClientAndTypeBean, and getConsumerSumList fetches per-consumer totals as a SalesSummaryBean,
 * filtered by time range, source, count, amount, name and moPtid. Each call shows a loading
 * message on the attached SalesSummaryView and delegates to SalesSunmaryModelImpl. It then hides
 * the message before passing back the result or the error text.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.goods.salessummary.SalesSummaryView;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.SalesSummaryBean;
import myyb.jxrj.com.model.SalesSummaryModel;
import myyb.jxrj.com.model.SalesSunmaryModelImpl;

public class SalesSunmaryPresenter extends BaseMvpPresenter<SalesSummaryView> implements SalesSummaryModel {
    private  SalesSunmaryModelImpl impl;
    public SalesSunmaryPresenter(SalesSunmaryModelImpl impl) {
        this.impl=impl;
    }

    @Override
    public void getClientAndType(String token, CallBack callBack) {
        checkViewAttach();
        final SalesSummaryView summaryView=getMvpView();
        summaryView.showLoding("加载中...");
        // The anonymous callback keeps summaryView from the moment of the call, so a reply that
        // arrives later still targets that same view.
        impl.getClientAndType(token, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                summaryView.hideLoding();
                summaryView.onSuccess((ClientAndTypeBean)result);
            }

            @Override
            public void onFailure(String message) {
              summaryView.hideLoding();
              summaryView.showErr(message);
            }
        });
    }

    @Override
    public void getConsumerSumList(String token, String startTime, String endTime, String consumerSource, String num, String momey, String reallyName, String moPtid, CallBack callBack) {
        checkViewAttach();
        final SalesSummaryView summaryView=getMvpView();
        summaryView.showLoding("加载中...");
        // num and momey are forwarded as strings exactly as received; an empty string stays empty
        // and is not turned into null here.
        impl.getConsumerSumList(token, startTime, endTime, consumerSource, num, momey, reallyName, moPtid, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                summaryView.hideLoding();
                // Because hideLoding runs first, the loading message is cleared even when this
                // cast throws ClassCastException.
                summaryView.onSuccess((SalesSummaryBean)result);
            }

            @Override
            public void onFailure(String message) {
                summaryView.hideLoding();
                summaryView.showErr(message);
            }
        });
    }
}
