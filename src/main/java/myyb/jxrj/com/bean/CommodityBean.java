package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One commodity type with its commodities (selectCommodity / selectCommoditySales return
 * a list of these, one per type).
 */
public class CommodityBean {

    private String typeName;
    private CommoditiesBean commodities;

    public String getTypeName() {
        return typeName;
    }

    public CommoditiesBean getCommodities() {
        return commodities;
    }

    /**
     * The commodities of the type; list may be null when count is 0.
     */
    public static class CommoditiesBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One commodity; passed in extras and cart lists. Carts match entries by id.
         * type is the type id as text. price, lowestPrice and point are numeric text;
         * amount is the stock with a decimal point, e.g. "12.00". lease 1 means it can be
         * leased. format and commodityUrl may be null.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String type;
            private String typeName;
            private String commodityName;
            private String brand;
            private String format;
            private String price;
            private String lowestPrice;
            private String point;
            private String amount;
            private String stockCall;
            private int lease;
            private String note;
            private String commodityUrl;

            public int getId() {
                return id;
            }

            /** Cart entries of one commodity are equal, also when a reload of the list brought new objects. */
            @Override
            public boolean equals(Object o) {
                return o instanceof ListBean && ((ListBean) o).id == id;
            }

            @Override
            public int hashCode() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getBrand() {
                return brand;
            }

            public String getFormat() {
                return format;
            }

            public String getPrice() {
                return price;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getPoint() {
                return point;
            }

            public String getAmount() {
                return amount;
            }

            public String getStockCall() {
                return stockCall;
            }

            public int getLease() {
                return lease;
            }

            public String getNote() {
                return note;
            }

            public String getCommodityUrl() {
                return commodityUrl;
            }
        }
    }
}
