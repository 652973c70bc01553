package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Income and expense entries (getIncomeExpenditure, getIncomeExpenditureDetails):
 * count rows, money the total as text.
 */
public class ExpenditureBean {

    private int count;
    private String money;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry; passed as the "bean" extra to the detail screen. type 0 is income, anything else
     * expense; mode is the pay mode code.
     */
    public static class ListBean implements Serializable {

        private int type;
        private int mode;
        private String money;
        private String client;
        private String contact;
        private String ddate;
        private String description;
        private String note;
        private String operator;

        public int getType() {
            return type;
        }

        public int getMode() {
            return mode;
        }

        public String getMoney() {
            return money;
        }

        public String getClient() {
            return client;
        }

        public String getContact() {
            return contact;
        }

        public String getDdate() {
            return ddate;
        }

        public String getDescription() {
            return description;
        }

        public String getNote() {
            return note;
        }

        public String getOperator() {
            return operator;
        }
    }
}
