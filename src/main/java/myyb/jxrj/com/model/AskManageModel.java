package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Leave management list, filtered by student, time range, status and leave type.
 */
public interface AskManageModel {


    /**
     * 请假信息列表
     * @param userId
     * @param startTime
     * @param endTime
     * @param status
     * @param leaveType
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    void getLeave(String userId, String studentId, String startTime, String endTime, String status, String leaveType,
                  String pageNum, String pageSize, CallBack callBack);
}
