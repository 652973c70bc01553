package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 租赁记录
 */

public interface LeaseRecordModel {
    /**
     * 客户下拉
     * @param storeId
     * @param callBack
     */
    void getClientAndType(String storeId, CallBack callBack);

    /**
     * 租赁记录列表
     * @param storeId
     * @param sellerId
     * @param BeginTime
     * @param Endtime
     * @param dateType
     * @param type
     * @param Page
     * @param pageSize
     * @param sorting
     * @param callBack
     */
    void getLeaseDetailsList(String storeId, String sellerId, String BeginTime, String Endtime, String dateType, String type, String Page, String pageSize, String sorting, CallBack callBack);
}
