package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of payment records (payment/getPaymentRecord and getPaymentRecordDetails): the total
 * number of records, the summed money and the records of this page.
 */
public class PaymentRecord2Bean {

    private int sum;
    private String money;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "PaymentRecord2Bean{sum=" + sum + ", money=" + money + ", list=" + list + '}';
    }

    /**
     * One payment: who paid for which course, how much and how (mode 0..5 as DateTools.getPayType
     * labels it), plus the gifted money and lessons. Travels as the "bean" extra to the detail
     * screen.
     */
    public static class ListBean implements Serializable {

        private String name;
        private String phone;
        private String courseName;
        private String time;
        private String money;
        private int mode;
        private String giftMoney;
        private int classNumber;
        private int giftClass;
        private String validity;
        private String note;
        private String operator;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }

        public int getMode() {
            return mode;
        }

        public String getGiftMoney() {
            return giftMoney;
        }

        public int getClassNumber() {
            return classNumber;
        }

        public int getGiftClass() {
            return giftClass;
        }

        public String getValidity() {
            return validity;
        }

        public String getNote() {
            return note;
        }

        public String getOperator() {
            return operator;
        }

        @Override
        public String toString() {
            return "ListBean{name=" + name + ", phone=" + phone + ", courseName=" + courseName
                    + ", time=" + time + ", money=" + money + ", mode=" + mode + ", giftMoney=" + giftMoney
                    + ", classNumber=" + classNumber + ", giftClass=" + giftClass + ", validity=" + validity
                    + ", note=" + note + ", operator=" + operator + '}';
        }
    }
}
