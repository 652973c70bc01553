/*
 * Declares the type-option lookup and the paged, filtered per-commodity summary query.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Per-commodity sales summary and its type options.
 */
public interface SalesSummaryModel {
    void getClientAndType(String token, CallBack callBack);
    void getConsumerSumList(String token, String branch, String typeId, String inquire, String time, String pageNo, String pageSize, String isPage, CallBack callBack);
}
