package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Returned-goods report (salesReturn/getSalesReturnDetails): the total amount as text and one row
 * per returned item.
 */
public class SalesBean {

    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** One returned commodity: what, when, how many, from which client and who handled it. */
    public static class ListBean {

        private String commodityName;
        private String brand;
        private String typeName;
        private String tdate;
        private int returnCount;
        private String client;
        private String contactPhone;
        private String operator;

        public String getCommodityName() {
            return commodityName;
        }

        public String getBrand() {
            return brand;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTdate() {
            return tdate;
        }

        public int getReturnCount() {
            return returnCount;
        }

        public String getClient() {
            return client;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getOperator() {
            return operator;
        }
    }
}
