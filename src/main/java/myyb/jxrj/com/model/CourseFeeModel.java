package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Course and tuition queries for a student at this school.
 */
public interface CourseFeeModel {

    /**
     * 显示学生在本校的课程及课时
     * @param userId
     * @param studentId
     * @param callBack
     */
    void getCourseByPay(String userId, String studentId, CallBack callBack);

    /**
     * 学费列表
     * @param userId
     * @param startTime
     * @param endTime
     * @param status
     * @param dateType
     * @param studentId
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    void getPaymentTotal(String userId, String startTime, String endTime, String status, String dateType, String studentId, String pageNum,
                         String pageSize, CallBack callBack);
}
