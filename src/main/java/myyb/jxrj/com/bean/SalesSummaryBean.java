/*
 * Holds a sales summary of an int count, priceTot and profit as text, and a list of rows that each
 * carry count, costTot, priceTot, profit, brand and commodityName. Unlike ClassificationBean and
 * LeaseBean, neither class implements Serializable.
 */
package myyb.jxrj.com.bean;

import java.util.List;

public class SalesSummaryBean {

    private int count;
    /**
     * Totals are text, so summing needs parsing first, and nothing here checks that they equal the
     * sums over list.
     */
    private String priceTot;
    private String profit;
    /**
     * Null until setList; getList returns this same reference rather than a copy.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPriceTot() {
        return priceTot;
    }

    public void setPriceTot(String priceTot) {
        this.priceTot = priceTot;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each row's profit is stored as given, not computed from priceTot minus costTot, so the three
     * values can disagree.
     */
    public static class ListBean {

        private String costTot;
        private int count;
        private String priceTot;
        private String brand;
        private String profit;
        private String commodityName;

        public String getCostTot() {
            return costTot;
        }

        public void setCostTot(String costTot) {
            this.costTot = costTot;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPriceTot() {
            return priceTot;
        }

        public void setPriceTot(String priceTot) {
            this.priceTot = priceTot;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }
    }
}
