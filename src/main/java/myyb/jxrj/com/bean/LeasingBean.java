package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Lease payments for the finance table (gettLeaseMoney): money is the total.
 */
public class LeasingBean {

    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One payment: payContent 0 deposit, 1 rent, 2 late fee, 3 renewal, 4 return charge;
     * mode is the pay mode code.
     */
    public static class ListBean {

        private String client;
        private String phone;
        private int payContent;
        private String payMoney;
        private int mode;
        private String ddate;
        private String operator;

        public String getClient() {
            return client;
        }

        public String getPhone() {
            return phone;
        }

        public int getPayContent() {
            return payContent;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public int getMode() {
            return mode;
        }

        public String getDdate() {
            return ddate;
        }

        public String getOperator() {
            return operator;
        }
    }
}
