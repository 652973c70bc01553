/*
 * Declares the filter-option lookup and the paged, filtered query for sales-return lines.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Sales-return lines and their filter options.
 */
public interface SalesReturnModel {
    void getSellerAndType(String token, CallBack callBack);
    void getSalesReturnDetails(String token, String branch, String typeId, String inquire, String time, String pageNo, String pageSize, String isPage, CallBack callBack);
}
