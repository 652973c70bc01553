package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;

/**
 * The stock-assets report and its filter options; runs the request on io and delivers to the CallBack on the main
 * thread.
 */
public class InventoryModelImpl implements InventoryModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void setlectStockReport(String token, String branch, String typeId, String condition, String mode, String pageNo,
                                   String pageSize, String isPage, CallBack callBack) {
        AddCommodModelImpl.run(mModelPresenter.setlectStockReport(token, branch, typeId, condition, mode, pageNo, pageSize, isPage), callBack);
    }

    @Override
    public void getSellerAndType(String token, CallBack callBack) {
        AddCommodModelImpl.run(mModelPresenter.getSellerAndType(token), callBack);
    }
}
