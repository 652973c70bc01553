package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Cash sales for the finance table (getConsumerList) with the totals of the received
 * and discount amounts.
 */
public class ConSumerListBean {

    private String handleMoneyTot;
    private String offerMoneyTot;
    private List<ListBean> list;

    public String getHandleMoneyTot() {
        return handleMoneyTot;
    }

    public String getOfferMoneyTot() {
        return offerMoneyTot;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One sale: money is the sale amount, offerMoney the discount, handleMoney what was
     * received; payType is the pay mode code.
     */
    public static class ListBean {

        private String client;
        private String contactPhone;
        private String xdate;
        private String money;
        private String offerMoney;
        private String handleMoney;
        private int payType;
        private String operator;
        private String note;

        public String getClient() {
            return client;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getXdate() {
            return xdate;
        }

        public String getMoney() {
            return money;
        }

        public String getOfferMoney() {
            return offerMoney;
        }

        public String getHandleMoney() {
            return handleMoney;
        }

        public int getPayType() {
            return payType;
        }

        public String getOperator() {
            return operator;
        }

        public String getNote() {
            return note;
        }
    }
}
