package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Report center class records: the course/teacher lookup and the three class-registration queries.
 * The 12 Strings are (token, branch, inquire, inquireTeacher, sdate, edate, time, courseId, teacherId,
 * pageNo, pageSize, isPage).
 */
public interface FormCLassRecordModel {

    void selectCourseAndTeacher(String token, CallBack callBack);

    void getClassReg(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time,
                     String courseId, String teacherId, String pageNo, String pageSize, String isPage, CallBack callBack);

    void getTeacherClassReg(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time,
                            String courseId, String teacherId, String pageNo, String pageSize, String isPage, CallBack callBack);

    void getStudentClassRegRecord(String token, String branch, String inquire, String inquireTeacher, String sdate, String edate, String time,
                                  String courseId, String teacherId, String pageNo, String pageSize, String isPage, CallBack callBack);
}
