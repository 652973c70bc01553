/*
 * Holds the practice-time top-up list: one money total and one ListBean row per top-up, exposed
 * only through getters, so unfilled fields read null or 0.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Practice-time top-ups (getPianoTime): money is the total of the rows.
 */
public class FillingDetailsBean {

    /**
     * A separate field from the rows' own money values; nothing here recomputes or checks it
     * against them.
     */
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One top-up: the student and the minutes bought and given.
     */
    public static class ListBean {

        private String name;
        private String phone;
        private String time;
        private String money;
        private int mode;
        /**
         * Bought and given minutes are kept in two ints, so a total such as 60 plus 30 gives 90
         * only when the caller adds them.
         */
        private int minute;
        private int giftMinute;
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

        public int getMinute() {
            return minute;
        }

        public int getGiftMinute() {
            return giftMinute;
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
