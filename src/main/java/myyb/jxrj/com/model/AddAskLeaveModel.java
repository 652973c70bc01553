package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Model contract for the leave request screen; results arrive through CallBack rather than as
 * return values.
 */
public interface AddAskLeaveModel {
    /**
     * 查询本周学生上课时间
     *
     * @param userId
     * @param beginTime
     * @param callBack
     */
    void studentCourseRecordByWeek(String userId, String beginTime, CallBack callBack);

    /**
     * 请假申请
     *
     * @param userId
     * @param status
     * @param leaveType
     * @param beginTime
     * @param endTime
     * @param reason
     * @param callBack
     */
    void addLeave(String userId, String status, String leaveType, String beginTime, String endTime, String reason, String remark, String studentId, CallBack callBack);
}
