package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Commodity stock list (commodity/selectStockAll): this page's commodities with their stock.
 */
public class StockBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One commodity's stock. amount (stock) and stockCall (alarm line) are decimal text such as
     * "12.00", shown as they are. brand and stockCall are for the inventory row. Travels as the
     * "bean" extra to the stock-adjust screen.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String commodityNo;
        private String commodityName;
        private String brand;
        private String typeName;
        private String amount;
        private String stockCall;

        public int getId() {
            return id;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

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
