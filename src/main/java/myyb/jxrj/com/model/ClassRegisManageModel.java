/*
 * Declares the class-registration calls. Each takes the login token first and a CallBack last and
 * returns void, so results arrive only through the CallBack.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 上课登记：按手机号查学员、学员课程、课程的教师、保存登记、课程列表
 */
public interface ClassRegisManageModel {

    void selStudentByPhone(String token, String phone, String week, CallBack callBack);

    void getCoureByStudentId(String token, String studentId, CallBack callBack);

    void getTeacherByCoure(String token, String courseId, CallBack callBack);

    /**
     * ClassRegisModelImpl passes these fifteen Strings unchanged, in this order, to
     * ModelPresenter.addClassRge.
     */
    void addClassRge(String token, String studentId, String sdate, String mode, String courseId, String teacherId,
                     String stime, String xtime, String week, String bdate, String classMoney, String overClass,
                     String brokerage, String note, String confirm, CallBack callBack);

    void getCoureByStudent(String token, String branch, CallBack callBack);
}
