/*
 * Declares a paged, sortable adjustment query by store, seller, dates and type, plus a
 * seller-and-type lookup, both answered through a CallBack.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

public interface AdjustmentModel {

    void getAdjustment(String storeId, String sellerId,String startTime,  String endTime, String type,
                       String pageNum, String pageSize, String sorting, String order, CallBack callBack);

    void getSellerAndType(String storeId, CallBack callBack);
}
