/*
 * Holds sales-return refunds with their total. Money values stay text as received, so any sum or
 * comparison needs parsing first, and nothing here checks that returnMoney equals the sum of the
 * rows.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Sales-return money records (salesReturn/getSalesReturnList): the total refunded and one row per
 * return.
 */
public class SalesReturnListBean {

    private String returnMoney;
    /**
     * Null unless the answer fills it.
     */
    private List<ListBean> list;

    public String getReturnMoney() {
        return returnMoney;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One return: client, date, refunded money, pay mode (0..5), operator and note. */
    public static class ListBean {

        private String client;
        private String contactPhone;
        private String tdate;
        private String returnMoney;
        /**
         * A missing mode reads 0, the same as the first mode code, so an absent mode and the first
         * one cannot be told apart.
         */
        private int mode;
        private String operator;
        private String note;

        public String getClient() {
            return client;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getTdate() {
            return tdate;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public int getMode() {
            return mode;
        }

        public String getOperator() {
            return operator;
        }

        public String getNote() {
            return note;
        }
    }
}
