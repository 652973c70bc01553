/*
 * Defines the data calls for the lesson-arrangement list screen; every method returns void and
 * reports through its CallBack.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 排课管理：排课记录分页查询、课程和教师筛选项、删除排课
 */
public interface ArrangingModel {

    /**
     * All eleven arguments before the CallBack are strings, including the paging values.
     */
    void selectCourseRecord(String token, String pageNo, String pageSize, String isPage, String branch, String inquire,
                            String week, String time, String courseId, String teacherId, String recordId, CallBack callBack);

    void getCoureByStudent(String token, String branch, CallBack callBack);

    void getTeacherByStudent(String token, String branch, CallBack callBack);

    void deleteCourseRecord(String token, String id, CallBack callBack);
}
