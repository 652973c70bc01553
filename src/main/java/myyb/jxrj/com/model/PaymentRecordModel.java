package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * The student's payment records and the courses they were paid for.
 */
public interface PaymentRecordModel {

    void getCourseByPaymentRecord(String token, CallBack callBack);

    void getStudentPaymentRecord(String token, String pageNo, String pageSize, String isPage, String time, String courseId,
                                 String mode, CallBack callBack);
}
