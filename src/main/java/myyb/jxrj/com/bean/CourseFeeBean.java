/*
 * Holds the course-balance list: one total and one ListBean row per student and course, read
 * through getters only; nothing here sets or checks the values.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Students' course balances (payment/getPaymentTotal): balance is the total.
 */
public class CourseFeeBean {

    /**
     * Total balance as text; it is a separate field, so nothing here keeps it equal to the sum of
     * the row balances.
     */
    private String balance;
    private List<ListBean> list;

    public String getBalance() {
        return balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One student's balance on one course; sex "0" is male, sex and headUrl may be null.
     */
    public static class ListBean {

        private String name;
        private String phone;
        private String courseName;
        private String balance;
        /**
         * overClass is held as an int beside the text balance; nothing here limits its range.
         */
        private int overClass;
        private String validity;
        private String headUrl;
        private String sex;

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

        public String getHeadUrl() {
            return headUrl;
        }

        public String getSex() {
            return sex;
        }
    }
}
