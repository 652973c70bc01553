package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Schedule (course record) lists of the student and of the teacher.
 */
public interface StudentArrangModel {

    void getCourseByRecord(String token, CallBack callBack);

    void StudentCourseRecord(String token, String pageNo, String pageSize, String isPage, String week, String courseId,
                             String teacherId, String inquire, String branch, CallBack callBack);

    void getTeacherBranch(String token, CallBack callBack);
}
