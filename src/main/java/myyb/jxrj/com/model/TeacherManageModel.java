package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 教师管理: the teacher list and deleting a teacher.
 */
public interface TeacherManageModel {

    /** The teacher list (TeacherBean). */
    void selTeacher(String token, String pageNo, String pageSize, String isPage, String branch, String inquire, String teacherId, String status, CallBack callBack);

    /** Deletes a teacher. */
    void delTeacher(String token, String teacherId, CallBack callBack);
}
