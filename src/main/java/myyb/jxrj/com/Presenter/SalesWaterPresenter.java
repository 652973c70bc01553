/*
 * Loads the sales flow screen. getSellerAndType supplies seller and type options, and
 * getConsumerDetails supplies consumer detail records filtered by name, source, category, cno,
 * pNumber and three date values. Each method shows a loading message on the attached
 * SalesWaterView and forwards its arguments to SalesWaterModelImpl. The callback answers with a
 * SellerAndTypeBean, a ConsumerDetailsBean or the error text.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.SalesWaterView;
import myyb.jxrj.com.bean.ConsumerDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.SalesWaterModel;
import myyb.jxrj.com.model.SalesWaterModelImpl;

public class SalesWaterPresenter extends BaseMvpPresenter<SalesWaterView> implements SalesWaterModel {
    private SalesWaterModelImpl impl;
    public SalesWaterPresenter(SalesWaterModelImpl impl) {
        this.impl=impl;
    }
    @Override
    public void getSellerAndType(String token, CallBack callBack) {
        checkViewAttach();
        final SalesWaterView salesWaterView=getMvpView();
        salesWaterView.showLoding("加载中...");
        impl.getSellerAndType(token, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                // Success calls onSuccess before hideLoding, so an exception from the cast or the
                // view leaves the message shown. The failure path always hides it first.
                salesWaterView.onSuccess((SellerAndTypeBean)result);
                salesWaterView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                salesWaterView.hideLoding();
                salesWaterView.showErr(message);
            }
        });
    }

    @Override
    public void getConsumerDetails(String token, String reallyName, String consumerSource, String category, String cno, String pNumber, String startTimeDetail, String endTimeDetail, String endDate, CallBack callBack) {
        checkViewAttach();
        final SalesWaterView salesWaterView=getMvpView();
        salesWaterView.showLoding("加载中...");
        // startTimeDetail, endTimeDetail and endDate are passed by position, so swapping two of
        // them changes the model's filters with no error raised here.
        impl.getConsumerDetails(token, reallyName, consumerSource, category, cno, pNumber, startTimeDetail, endTimeDetail, endDate, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                // The ConsumerDetailsBean cast selects the details overload of onSuccess.
                salesWaterView.onSuccess((ConsumerDetailsBean)result);
                salesWaterView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                salesWaterView.hideLoding();
                salesWaterView.showErr(message);
            }
        });
    }
}
