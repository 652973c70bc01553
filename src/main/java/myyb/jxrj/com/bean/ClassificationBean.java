/*
 * Holds a total and a list of entries, where each entry pairs a mode and a pay text with a nested
 * object of nine independent text fields. There is no logic beyond getters and setters, so any
 * field never set stays null. All three classes implement Serializable, which Java serialization
 * of the outer object needs: a list element or nested object that was not Serializable would make
 * writing fail with NotSerializableException.
 */
package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response body with a total and a list of entries; total is the text sent (two decimals), null
 * when the field is absent.
 */
public class ClassificationBean implements Serializable{

    private String total;
    /**
     * No empty list is created here, so iterating needs a null check first.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean; it is null
     * until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * mode and pay are kept as text exactly as set, with no parsing or checks, so a caller needing
     * a number must convert it.
     */
    public static class ListBean implements Serializable{

        private String mode;
        private String pay;
        /**
         * Null when never set, so callers must check it before reading any of the nested fields.
         */
        private MapBean map;

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public MapBean getMap() {
            return map;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        /**
         * Each field is set and read on its own; nothing ties them to each other or to the outer
         * total.
         */
        public static class MapBean implements Serializable{

            private String arrearsDetails;
            private String incomeExpenditure;
            private String pianoPayment;
            private String quitSchool;
            private String pianoTime;
            private String paymentRecord;
            private String salesReturn;
            private String consumption;
            private String lease;

            public String getArrearsDetails() {
                return arrearsDetails;
            }

            public void setArrearsDetails(String arrearsDetails) {
                this.arrearsDetails = arrearsDetails;
            }

            public String getIncomeExpenditure() {
                return incomeExpenditure;
            }

            public void setIncomeExpenditure(String incomeExpenditure) {
                this.incomeExpenditure = incomeExpenditure;
            }

            public String getPianoPayment() {
                return pianoPayment;
            }

            public void setPianoPayment(String pianoPayment) {
                this.pianoPayment = pianoPayment;
            }

            public String getQuitSchool() {
                return quitSchool;
            }

            public void setQuitSchool(String quitSchool) {
                this.quitSchool = quitSchool;
            }

            public String getPianoTime() {
                return pianoTime;
            }

            public void setPianoTime(String pianoTime) {
                this.pianoTime = pianoTime;
            }

            public String getPaymentRecord() {
                return paymentRecord;
            }

            public void setPaymentRecord(String paymentRecord) {
                this.paymentRecord = paymentRecord;
            }

            public String getSalesReturn() {
                return salesReturn;
            }

            public void setSalesReturn(String salesReturn) {
                this.salesReturn = salesReturn;
            }

            public String getConsumption() {
                return consumption;
            }

            public void setConsumption(String consumption) {
                this.consumption = consumption;
            }

            public String getLease() {
                return lease;
            }

            public void setLease(String lease) {
                this.lease = lease;
            }
        }
    }
}
