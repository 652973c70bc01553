/*
 * Holds the points-exchange table: a text total and one ListBean row per exchanged item, with
 * getters only and no setters, so every field keeps its default until filled from outside.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Points exchanges for the points table (getIntegralDetails): money is the total.
 */
public class IntegralDetailsBean {

    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One exchanged item.
     */
    public static class ListBean {

        private String commodityName;
        private String brand;
        private String typeName;
        private String xdate;
        private String price;
        /**
         * Quantity exchanged as an int, while price is text, so a row amount like "5" by 3 equals
         * 15 only after parsing.
         */
        private int count;
        private String client;
        private String contactPhone;
        /**
         * The row matches a sales-flow line field for field except that it has no cost, so only
         * the list price is kept.
         */
        private String seller;
        private String note;

        public String getCommodityName() {
            return commodityName;
        }

        public String getBrand() {
            return brand;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getXdate() {
            return xdate;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getClient() {
            return client;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getSeller() {
            return seller;
        }

        public String getNote() {
            return note;
        }
    }
}
