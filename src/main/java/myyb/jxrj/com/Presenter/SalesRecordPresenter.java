/*
 * Fetches a sales return list for a SalesDetailsView. getSalesReturnList shows a loading message
 * and passes the token, name, source, sale flag, date filters and page size unchanged to
 * SalesRecordModelImpl. On the reply it hides the message and gives the view either a
 * SalesReturnListBean or the error text.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.SalesDetailsView;
import myyb.jxrj.com.bean.SalesReturnListBean;
import myyb.jxrj.com.model.SalesRecordModel;
import myyb.jxrj.com.model.SalesRecordModelImpl;

public class SalesRecordPresenter extends BaseMvpPresenter<SalesDetailsView> implements SalesRecordModel{
    private SalesRecordModelImpl model;
    public SalesRecordPresenter(SalesRecordModelImpl model) {
        this.model=model;
    }
    @Override
    public void getSalesReturnList(String token, String reallyName, String consumerSource, String isSale, String enterDate, String startDate, String endDate, String pageSize, CallBack callBack) {
        checkViewAttach();
        final SalesDetailsView view=getMvpView();
        view.showLoding("加载中...");
        // pageSize travels as a String; the presenter does no parsing or range check, so any
        // bounds are set by the model.
        model.getSalesReturnList(token, reallyName, consumerSource, isSale, enterDate, startDate, endDate, pageSize, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                view.hideLoding();
                // A result that is not a SalesReturnListBean throws ClassCastException here, after
                // the loading message has been hidden.
                view.onSuccess((SalesReturnListBean)result);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }
}
