/*
 * Declares one paged query: eight Strings in a fixed order, with the result given to the CallBack.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Sales order report (consumer/getConsumerList).
 */
public interface OrderDetailsModel {
    void getConsumerList(String token, String inquire, String time, String payType, String branch, String pageNo, String pageSize, String isPage, CallBack callBack);
}
