package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Adding or editing a teacher, and the teacher's courses.
 */
public interface AddTeacherModel {

    /** Saves the teacher with the avatar file at path. */
    void addTeacher(String token, String name, String sex, String phone, String iDcard, String graduation, String education, String profession, String address, String course, String type, String status, String app, String note, String teacherId, String path, CallBack callBack);

    /** Saves the teacher without an avatar. */
    void addTeacher(String token, String name, String sex, String phone, String iDcard, String graduation, String education, String profession, String address, String course, String type, String status, String app, String note, String teacherId, CallBack callBack);

    /** The teacher's courses (List of TeacherCourseBean). */
    void selTeacherCourse(String token, String teacherName, String teacherPhone, String teacherId, String pageNo, String pageSize, String isPage, CallBack callBack);
}
