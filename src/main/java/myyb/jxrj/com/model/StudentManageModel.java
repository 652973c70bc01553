package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 学生管理: filter values, the student list and deleting a student.
 */
public interface StudentManageModel {

    /** Courses the students take (List of StudentCourseBean). */
    void getCoureByStudent(String token, String branch, CallBack callBack);

    /** Teachers who teach students (List of STeacherCourseBean). */
    void getTeacherByStudent(String token, String branch, CallBack callBack);

    /** The filtered student list (StudentBean). */
    void selStudent(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String studentId, String courseId, String teacherId, String status, CallBack callBack);

    /** Deletes a student. */
    void delStudent(String token, String studentId, CallBack callBack);

    /** Courses of the logged-in teacher. */
    void getCourseByTeacher(String token, CallBack callBack);
}
