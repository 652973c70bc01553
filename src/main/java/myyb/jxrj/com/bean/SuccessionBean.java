/*
 * Carries the hand-over report as ten sections. Each section is a subclass of AmountsBean with the
 * same six pay-method amounts. The subclasses add no members; they only give each section its own
 * type, so code written for AmountsBean can format any of them. total is a section received
 * alongside the others, not computed from them in this class. toString nests each section's text
 * to give the whole report on one line for logs.
 */
package myyb.jxrj.com.bean;

/**
 * Hand-over statistics (incexp/handOverStatistics): for each business section, the money taken
 * per pay method. Every section is present (the screen reads all ten without null checks).
 */
public class SuccessionBean {

    /**
     * Read as received: nothing in this class adds the nine other sections into it, so it shows
     * whatever the server sent.
     */
    private TotalBean total;
    private PaymentRecordBean paymentRecord;
    private ConsumptionBean consumption;
    private IncomeExpenditureBean incomeExpenditure;
    private PianoTimeBean pianoTime;
    private PianoPaymentBean pianoPayment;
    private LeaseBean lease;
    private QuitSchoolBean quitSchool;
    private SalesReturnBean salesReturn;
    private ArrearsDetailsBean arrearsDetails;

    public TotalBean getTotal() {
        return total;
    }

    public PaymentRecordBean getPaymentRecord() {
        return paymentRecord;
    }

    public ConsumptionBean getConsumption() {
        return consumption;
    }

    public IncomeExpenditureBean getIncomeExpenditure() {
        return incomeExpenditure;
    }

    public PianoTimeBean getPianoTime() {
        return pianoTime;
    }

    public PianoPaymentBean getPianoPayment() {
        return pianoPayment;
    }

    public LeaseBean getLease() {
        return lease;
    }

    public QuitSchoolBean getQuitSchool() {
        return quitSchool;
    }

    public SalesReturnBean getSalesReturn() {
        return salesReturn;
    }

    public ArrearsDetailsBean getArrearsDetails() {
        return arrearsDetails;
    }

    @Override
    public String toString() {
        return "SuccessionBean{total=" + total + ", paymentRecord=" + paymentRecord + ", consumption=" + consumption
                + ", incomeExpenditure=" + incomeExpenditure + ", pianoTime=" + pianoTime
                + ", pianoPayment=" + pianoPayment + ", lease=" + lease + ", quitSchool=" + quitSchool
                + ", salesReturn=" + salesReturn + ", arrearsDetails=" + arrearsDetails + '}';
    }

    /** The six pay-method amounts of one section, as decimal text such as "120.00". */
    public static class AmountsBean {

        /**
         * Amounts are kept as text, so they must be parsed before adding or comparing, e.g. new
         * BigDecimal("120.00"). Compared as strings, "9.00" would sort after "10.00".
         */
        private String cash;
        private String alipay;
        private String weChat;
        private String pos;
        private String unionPay;
        private String other;

        public String getCash() {
            return cash;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getWeChat() {
            return weChat;
        }

        public String getPos() {
            return pos;
        }

        public String getUnionPay() {
            return unionPay;
        }

        public String getOther() {
            return other;
        }

        @Override
        public String toString() {
            // Has no class-name prefix, so inside SuccessionBean's toString a section reads as,
            // for example, lease={cash=..., alipay=..., ...}.
            return "{cash=" + cash + ", alipay=" + alipay + ", weChat=" + weChat + ", pos=" + pos
                    + ", unionPay=" + unionPay + ", other=" + other + '}';
        }
    }

    /** Sum of all sections. */
    public static class TotalBean extends AmountsBean {
    }

    /** Course fee payments. */
    public static class PaymentRecordBean extends AmountsBean {
    }

    /** Commodity sales. */
    public static class ConsumptionBean extends AmountsBean {
    }

    /** Other income and expenditure. */
    public static class IncomeExpenditureBean extends AmountsBean {
    }

    /** Practice-minute top-ups. */
    public static class PianoTimeBean extends AmountsBean {
    }

    /** Practice-count payments. */
    public static class PianoPaymentBean extends AmountsBean {
    }

    /** Leasing. */
    public static class LeaseBean extends AmountsBean {
    }

    /** Refunds on leaving school. */
    public static class QuitSchoolBean extends AmountsBean {
    }

    /** Sales returns. */
    public static class SalesReturnBean extends AmountsBean {
    }

    /** Arrears paid. */
    public static class ArrearsDetailsBean extends AmountsBean {
    }
}
