package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Course management paging and bulk delete.
 */
public interface CourseManageModel {

    /**
     * 页面
     * @param userId
     * @param status
     * @param pageNum
     * @param pageSize
     * @param idStr
     * @param type
     * @param name
     * @param callBack
     */
    void courseList(String userId, String status, String pageNum, String pageSize, String idStr, String type, String name, CallBack callBack);

    /**
     * 删除
     * @param userId
     * @param idsStr
     * @param callBack
     */
    void delCourse(String userId, String idsStr, CallBack callBack);
}
