/*
 * Forwards the stock list query and the commodity-type lookup to ModelPresenterImpl. It passes
 * each Observable with the CallBack to the static AddCommodModelImpl.run, the same helper
 * SalesModelImpl uses.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;

/**
 * Runs the request on io and delivers to the CallBack on the main thread.
 */
public class StockModelImpl implements StockModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void setlectStock(String token, String commodityId, String branch, String typeId, String inquire, String condition,
                             String pageNo, String pageSize, String isPage, CallBack callBack) {
        // setlectStock keeps the interface's spelling, and condition goes between inquire and
        // pageNo.
        AddCommodModelImpl.run(mModelPresenter.setlectStock(token, commodityId, branch, typeId, inquire, condition, pageNo, pageSize, isPage), callBack);
    }

    @Override
    public void selectCommodityType(String token, String branch, CallBack callBack) {
        AddCommodModelImpl.run(mModelPresenter.selectCommodityType(token, branch), callBack);
    }
}
