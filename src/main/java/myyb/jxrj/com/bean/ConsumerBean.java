/*
 * Carries a page of returnable sales orders, each with its item lines, as plain read-only holders.
 * The outer class is not Serializable, but only its static nested classes travel as the extra, and
 * a static nested class can be serialized without its outer class. No setters exist, so every
 * field stays at its Java default until filled from outside.
 */
package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of sales orders that can be returned (getConsumer).
 */
public class ConsumerBean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One order; passed as the "bean" extra to the return screen. commodityNames sums up
     * the items; note may be null.
     */
    public static class ListBeanX implements Serializable {

        private String orderNo;
        private String client;
        private String contactPhone;
        private String xdate;
        private String commodityNames;
        private String money;
        private String offerMoney;
        private String handleMoney;
        private int payType;
        private String note;
        /**
         * Serializing an order walks this list, so both the runtime list class and each ListBean
         * element must be serializable or writing the extra fails with NotSerializableException.
         */
        private List<ListBean> list;

        public String getOrderNo() {
            return orderNo;
        }

        public String getClient() {
            return client;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getXdate() {
            return xdate;
        }

        public String getCommodityNames() {
            return commodityNames;
        }

        public String getMoney() {
            return money;
        }

        public String getOfferMoney() {
            return offerMoney;
        }

        public String getHandleMoney() {
            return handleMoney;
        }

        public int getPayType() {
            return payType;
        }

        public String getNote() {
            return note;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One item line of the order.
         */
        public static class ListBean implements Serializable {

            private String commodityName;
            private String brand;
            private String price;
            /**
             * Quantity as an int while price is text; a line total such as price "2.50" by count 4
             * needs parsing to give 10.00.
             */
            private int count;

            public String getCommodityName() {
                return commodityName;
            }

            public String getBrand() {
                return brand;
            }

            public String getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
