package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Practice-credit top-ups (getPianoPayment): money is the total of the rows.
 */
public class ChargeDetailsBean {

    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One top-up: the student (name, phone) and the credits bought; mode is the pay mode code.
     */
    public static class ListBean {

        private String name;
        private String phone;
        private String time;
        private String money;
        private int mode;
        private int frequency;
        private String validity;
        private String operator;
        private String note;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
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

        public int getFrequency() {
            return frequency;
        }

        public String getValidity() {
            return validity;
        }

        public String getOperator() {
            return operator;
        }

        public String getNote() {
            return note;
        }
    }
}
