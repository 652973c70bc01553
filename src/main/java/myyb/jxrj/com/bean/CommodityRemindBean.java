package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Commodities at or below their stock warning line (selectCommodityRemind);
 * sum is the number of such commodities.
 */
public class CommodityRemindBean {

    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One commodity with its stock and warning line.
     */
    public static class ListBean {

        private String commodityName;
        private String brand;
        private String typeName;
        private String amount;
        private String stockCall;

        public String getCommodityName() {
            return commodityName;
        }

        public String getBrand() {
            return brand;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getAmount() {
            return amount;
        }

        public String getStockCall() {
            return stockCall;
        }
    }
}
