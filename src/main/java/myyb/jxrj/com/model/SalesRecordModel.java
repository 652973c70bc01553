/*
 * Declares one paged sales-return query, filtered by search text, time, pay type and branch.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Sales-return records of the financial report.
 */
public interface SalesRecordModel {
    void getSalesReturnList(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage, CallBack callBack);
}
