/*
 * Holds the lease report as a bare list of ListBean rows with a getter only; there is no total, so
 * any sum comes from the rows.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Leased items for the lease report (getLeaseDetailsList).
 */
public class LeaseListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One leased item: cdate leased, sdate returned; status "0" not returned, "1" returned.
     */
    public static class ListBean {

        private String commodityName;
        private String format;
        private String typeName;
        /**
         * Leased quantity as an int; the other row fields are text.
         */
        private int leaseCount;
        private String cdate;
        /**
         * Both dates are kept as plain text, so ordering them or taking a difference needs
         * parsing.
         */
        private String sdate;
        private String client;
        private String phone;
        /**
         * Status is text, not an int, so compare it with "1" as a string, not the number 1.
         */
        private String status;

        public String getCommodityName() {
            return commodityName;
        }

        public String getFormat() {
            return format;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getLeaseCount() {
            return leaseCount;
        }

        public String getCdate() {
            return cdate;
        }

        public String getSdate() {
            return sdate;
        }

        public String getClient() {
            return client;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatus() {
            return status;
        }
    }
}
