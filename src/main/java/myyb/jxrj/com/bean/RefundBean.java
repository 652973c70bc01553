package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A student's refundable balance found by phone (payment/getPaymentRecordByStudent): the
 * student, the total remaining money, and the per-course balances.
 */
public class RefundBean {

    private int studentId;
    private String studentName;
    private String studentPhone;
    private String studentHeadUrl;
    private String money;
    private List<ListBean> list;

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public String getStudentHeadUrl() {
        return studentHeadUrl;
    }

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One course's remaining fee, validity date and lessons left. The list travels as the "bean"
     * extra to the fee-details screen.
     */
    public static class ListBean implements Serializable {

        private String courseName;
        private String balance;
        private String validity;
        private int overClass;

        public String getCourseName() {
            return courseName;
        }

        public String getBalance() {
            return balance;
        }

        public String getValidity() {
            return validity;
        }

        public int getOverClass() {
            return overClass;
        }
    }
}
