package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Model contract for the parent-side list of leave requests and for deleting them.
 */
public interface AskLeaveModel {

    /**
     *家长端请假信息列表
     * @param userId
     * @param startTime
     * @param Endtime
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    void getLeaveStudent(String userId, String startTime, String Endtime, String pageNum, String pageSize,
                         CallBack callBack);

    /**
     * 删除请假信息
     * @param userId
     * @param id
     * @param callBack
     */
    void delLeave(String userId, String id, CallBack callBack);
}
