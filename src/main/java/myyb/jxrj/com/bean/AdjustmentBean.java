package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Stock adjustment records (goods/getAdjustment): one row per adjustment in list.
 */
public class AdjustmentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One adjustment. Stock figures are text such as "12.00"; type 0 is a stock-take,
     * 1 a purchase, anything else a quantity change.
     */
    public static class ListBean {

        private String commodityName;
        private String brand;
        private String typeName;
        private String agoStock;
        private String count;
        private String afterStock;
        private int type;
        private String tdate;
        private String operator;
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

        public String getAgoStock() {
            return agoStock;
        }

        public String getCount() {
            return count;
        }

        public String getAfterStock() {
            return afterStock;
        }

        public int getType() {
            return type;
        }

        public String getTdate() {
            return tdate;
        }

        public String getOperator() {
            return operator;
        }

        public String getNote() {
            return note;
        }
    }
}
