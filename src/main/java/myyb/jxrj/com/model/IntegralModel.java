/*
 * Declares a paged integral-details query filtered by store, seller, student, team and dates, plus
 * a seller-and-type lookup.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

public interface IntegralModel {
    void getIntegralDetails(String storeId, String sellerId, String studentId, String beginTime, String endTime, String dateType,
                            String pageNum, String pageSize, String teamId, CallBack callBack);

    void getSellerAndType(String storeId, CallBack callBack);
}
