package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Sale lines (sales flow) and their filter options.
 */
public interface SalesWaterModel {
    void getSellerAndType(String token, CallBack callBack);
    void getConsumerDetails(String token, String inquire, String time, String typeId, String seller, String branch, String pageNo, String pageSize, String isPage, CallBack callBack);
}
