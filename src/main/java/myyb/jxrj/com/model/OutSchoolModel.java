package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * 退费退学: a student's refundable balances and recording the withdrawal.
 */
public interface OutSchoolModel {

    /** The student found by phone with the balances (RefundBean). */
    void getPaymentRecordByStudent(String token, String phone, CallBack callBack);

    /** Records the refund and the withdrawal. */
    void addQuitSchool(String token, String studentId, String mode, String money, String note, CallBack callBack);
}
