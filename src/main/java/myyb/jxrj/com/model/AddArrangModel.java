/*
 * Defines the arrange-lesson screen's data calls; each takes the session token and string
 * arguments, returns nothing, and reports only through the given CallBack.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 新增/修改排课：课程列表、课程的教师、保存排课
 */
public interface AddArrangModel {

    /**
     * The pageNo, pageSize and isPage strings are passed to the presenter unchanged by the
     * implementation.
     */
    void selCourse(String token, String branch, String courseName, String courseId, String pageNo, String pageSize, String isPage, CallBack callBack);

    void getTeacherByCoure(String token, String courseId, CallBack callBack);

    void addCourseRecord(String token, String courseId, String studentId, String teacherId, String cost, String week,
                         String sdate, String edate, String courseRecordId, String commission, CallBack callBack);
}
