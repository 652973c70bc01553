package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Class record operations: courses, the paged record list, deletion, reviews and teacher branch
 * data.
 */
public interface ClassRecordModel {

    /**
     * 查询课程
     * @param userId
     * @param callBack
     */
    void getCourseByClassReg(String userId, CallBack callBack);
    /**
     * 查询上课记录
     *
     * @param stydentId
     * @param beginTime
     * @param endTime
     * @param teacherId
     * @param status
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    void getStudentClassReg(String stydentId, String beginTime, String endTime, String type, String status, String teacherId,
                            String pageIndex, String pageSize, String idStr, CallBack callBack);

    /**
     * 删除上课记录
     *
     * @param studentId
     * @param classRegId
     * @param callBack
     */
    void deleteClassReg(String studentId, String classRegId, CallBack callBack);

    /**
     * 添加评论
     * @param mClassRecordId
     * @param mAddContentESt
     * @param mRatingBar
     * @param callBack
     */
    void addReview(String mClassRecordId, String mAddContentESt, String mRatingBar, CallBack callBack);


    /**
     * 上课记录扩展
     * @param userId
     * @param callBack
     */
    void getTeacherBranch(String userId, CallBack callBack);

}
