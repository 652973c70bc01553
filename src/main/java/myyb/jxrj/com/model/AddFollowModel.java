package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Model contract for saving offline follow-up visit records.
 */
public interface AddFollowModel {
    /**
     *添加线下回访信息
     * @param userId
     * @param storeId
     * @param visitType
     * @param visitTime
     * @param remark
     * @param status
     * @param subType
     * @param visitInfo
     * @param callBack
     */
    void addFollow(String userId, String storeId, String visitType, String visitTime, String remark, String status, String subType, String visitInfo, CallBack callBack);
}
