package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Lesson and fee reminder list (payment/getClassRemind; DataService also maps
 * payment/getPaymentTotal's paymentTotal to it): total count and the students' course balances.
 */
public class PaymentTotalBean {

    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "PaymentTotalBean{sum=" + sum + ", list=" + list + '}';
    }

    /**
     * One student's course: remaining fee, lessons, validity and days left. sex is a number here
     * (0 male), unlike the "0"/"1" strings of most student beans.
     */
    public static class ListBean {

        private String name;
        private String phone;
        private String courseName;
        private String balance;
        private int overClass;
        private String validity;
        private int day;
        private String headUrl;
        private int sex;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getBalance() {
            return balance;
        }

        public int getOverClass() {
            return overClass;
        }

        public String getValidity() {
            return validity;
        }

        public int getDay() {
            return day;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getSex() {
            return sex;
        }
    }
}
