package myyb.jxrj.com.bean;

import java.util.List;

/**
 * The logged-in student's payment records (payment/getStudentPaymentRecord): total count, summed
 * money and the records of this page.
 */
public class PaymentRecordBean {

    private int sum;
    private String money;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One payment: payer, course, time, amount and pay mode (0..5 as the record list labels it:
     * 现金, 支付宝, 微信, POS刷卡, 银联转帐, 课费转充).
     */
    public static class ListBean {

        private String name;
        private String phone;
        private String courseName;
        private String time;
        private String money;
        private int mode;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public int getMode() {
            return mode;
        }
    }
}
