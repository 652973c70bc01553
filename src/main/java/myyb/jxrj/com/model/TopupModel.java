/*
 * Declares three requests, each taking the session token first and reporting its result or failure
 * through the CallBack rather than a return value.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Course payment / top-up for a student.
 */
public interface TopupModel {
    void selPrecisionStudent(String token, String phone, CallBack callBack);

    void getCourseByPay(String token, String branch, CallBack callBack);

    void addPaymentRecord(String token, String studentId, String courseId, String mode, String money, String giftMoney, String classNumber, String giftClass, String validity, String note, CallBack callBack);
}
