package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * The stock list and the commodity types that filter it.
 */
public interface StockModel {
    void setlectStock(String token, String commodityId, String branch, String typeId, String inquire, String condition,
                      String pageNo, String pageSize, String isPage, CallBack callBack);

    void selectCommodityType(String token, String branch, CallBack callBack);
}
