package myyb.jxrj.com.bean;

import java.util.List;

/**
 * A student's own course balances (getStudentPaymentTotal): money is the total balance
 * and may be null.
 */
public class ClassMoneyBean {

    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Balance, validity and lessons left for one course.
     */
    public static class ListBean {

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
