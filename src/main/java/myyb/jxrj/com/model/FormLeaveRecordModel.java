package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Report center leave records. The 11 Strings are (token, pageNo, pageSize, isPage, leaveId, approval,
 * branch, inquire, time, teacherId, courseId).
 */
public interface FormLeaveRecordModel {

    void selectCourseAndTeacher(String token, CallBack callBack);

    void getLeave(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch,
                  String inquire, String time, String teacherId, String courseId, CallBack callBack);

    void getLeaveRecord(String token, String pageNo, String pageSize, String isPage, String leaveId, String approval, String branch,
                        String inquire, String time, String teacherId, String courseId, CallBack callBack);
}
