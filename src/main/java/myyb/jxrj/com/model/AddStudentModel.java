package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Adding or editing a student.
 */
public interface AddStudentModel {

    /** Saves the student; with an empty path no avatar part is sent. */
    void addStudent(String token, String name, String phone, String sex, String birthDay, String hobby, String school, String classes, String parent, String address, String recruit, String app, String note, String type, String status, String path, String studentId, String sourceId, CallBack callBack);
}
