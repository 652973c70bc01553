/*
 * Declares one asynchronous piano-time query filtered by store, piano, branch, team, teacher, date
 * range and month.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

public interface FillingDetailsModel {
    void getPianoTime(String storeId, String pianoId, String branchId, String teamId, String teacherId,
                      String beginTime, String endTime, String month, CallBack callBack);
}
