/*
 * Forwards three commodity queries to ModelPresenterImpl. It hands each Observable, together with
 * the CallBack, to the static AddCommodModelImpl.run, a helper that StockModelImpl also uses. No
 * subscriber or log tag lives in this class, so delivery and error reporting happen entirely in
 * that helper.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;

/**
 * Runs the request on io and delivers to the CallBack on the main thread.
 */
public class SalesModelImpl implements SalesModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectCommodity(String token, String commodityId, String name, String typeId, String branch,
                                String pageNo, String pageSize, String isPage, String integral, CallBack callBack) {
        // Arguments pass on in the interface's order, with integral last before the callback.
        AddCommodModelImpl.run(mModelPresenter.selectCommodity(token, commodityId, name, typeId, branch, pageNo, pageSize, isPage, integral), callBack);
    }

    @Override
    public void selectCommoditySales(String token, String commodityId, String name, String typeId, String branch,
                                     String pageNo, String pageSize, String isPage, String integral, CallBack callBack) {
        AddCommodModelImpl.run(mModelPresenter.selectCommoditySales(token, commodityId, name, typeId, branch, pageNo, pageSize, isPage, integral), callBack);
    }

    @Override
    public void selectCommodity(String token, String commodityId, String name, String typeId, String branch, String lease,
                                String pageNo, String pageSize, String isPage, String integral, CallBack callBack) {
        // lease sits right after branch, as in the presenter's overload. All the arguments are
        // Strings, so a swapped position would still compile and would send the wrong filter.
        AddCommodModelImpl.run(mModelPresenter.selectCommodity(token, commodityId, name, typeId, branch, lease, pageNo, pageSize, isPage, integral), callBack);
    }
}
