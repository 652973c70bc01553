/*
 * Defines the data calls for the payment-record screen; each method reports only through its
 * CallBack.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Payment records and the chargeable courses.
 */
public interface CaptureModel {
    void courseByPay(String token, String branch, CallBack callBack);

    void getPaymentRecord(String token, String courseId, String mode, String branch, String inquire, String time, String paymentId, String pageNo, String pageSize, String isPage, CallBack callBack);

    /**
     * Takes the same parameters as getPaymentRecord, in the same order.
     */
    void getPaymentRecordDetails(String token, String courseId, String mode, String branch, String inquire, String time, String paymentId, String pageNo, String pageSize, String isPage, CallBack callBack);
}
