/*
 * Declares a paged stock report query by store, client, dates, status and type, plus a
 * seller-and-type lookup.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

public interface InventoryModel {
    void setlectStockReport(String storeId, String clientId, String startTime, String endTime, String status, String type, String pageNum, String pageSize, CallBack callBack);

    void getSellerAndType(String storeId, CallBack callBack);
}
