package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Leases due for return (getLeaseRemind); sum is the total shown.
 */
public class LeaseRemindBean {

    private int count;
    private int sum;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One lease: day is the days left, commodityNames sums up the items.
     */
    public static class ListBean {

        private String client;
        private String phone;
        private int day;
        private String commodityNames;

        public String getClient() {
            return client;
        }

        public String getPhone() {
            return phone;
        }

        public int getDay() {
            return day;
        }

        public String getCommodityNames() {
            return commodityNames;
        }
    }
}
