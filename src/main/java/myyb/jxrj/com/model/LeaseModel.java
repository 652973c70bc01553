/*
 * Declares one asynchronous lease query filtered by store, seller, dates and type.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

public interface LeaseModel {
    void getLease(String storeId, String sellerId, String beginTime, String endTime, String type, CallBack callBack);
}
