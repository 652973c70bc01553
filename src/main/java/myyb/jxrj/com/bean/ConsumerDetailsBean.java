/*
 * Holds the sales-flow table: two text totals and one ListBean row per sold item, with getters
 * only and no setters, so unfilled fields stay null or 0.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Sales lines for the sales-flow table (getConsumerDetails): money is the total sold,
 * offerMoney the total discount.
 */
public class ConsumerDetailsBean {

    private String money;
    private String offerMoney;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public String getOfferMoney() {
        return offerMoney;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One sold item: price is the list price, cost the price actually charged.
     */
    public static class ListBean {

        private String commodityName;
        private String brand;
        private String typeName;
        private String xdate;
        private String price;
        /**
         * Both prices are text, so comparing or subtracting them, e.g. "100" minus "90" per unit,
         * needs parsing first.
         */
        private String cost;
        /**
         * Number of units sold in this row; the only numeric-typed field of the row.
         */
        private int count;
        private String client;
        private String contactPhone;
        /**
         * Person who made the sale, kept apart from client and contactPhone.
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

        public String getCost() {
            return cost;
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
