/*
 * Declares one asynchronous piano payment query filtered by store, piano, branch, team, teacher,
 * dates and month.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

public interface ChargeDetailsModel {
    void getPianoPayment(String storeId, String pianoId, String branchId, String teamId, String teacherId,
                         String beginTime, String endTime, String month, CallBack callBack);
}
