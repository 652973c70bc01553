package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Inventory-assets report (stock/setlectStockReport): total stock value as text, whether the user
 * may see cost prices (permission "1"), and this page's rows. The list is appended to by the
 * screen, so Gson's ArrayList is relied on.
 */
public class StockReport {

    private String money;
    private String permission;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public String getPermission() {
        return permission;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One stock row; id is the stockId that updateScot takes. Travels as the "bean" extra to the
     * price-revision screen.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String commodityName;
        private String brand;
        private String typeName;
        private String amount;
        private String cost;
        private String price;

        public int getId() {
            return id;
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

        public String getCost() {
            return cost;
        }

        public String getPrice() {
            return price;
        }
    }
}
