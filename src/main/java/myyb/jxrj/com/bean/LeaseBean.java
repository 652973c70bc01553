/*
 * Holds a summary of two ints, count and sum, and a list of records, each record carrying an id,
 * text fields such as leaseNo, client, rent and deposit, several fields typed Object, an int mode
 * and status, and its own list of detail lines. None of the classes computes anything: values are
 * stored and returned exactly as set, and fields never set stay null or 0. All three classes
 * implement Serializable, and their toString methods nest, so printing the outer bean prints each
 * record and, inside it, each detail line.
 */
package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

public class LeaseBean implements Serializable{

    /**
     * Plain ints defaulting to 0; nothing here checks that count matches the size of list or that
     * sum matches any total over it.
     */
    private int count;
    private int sum;
    /**
     * Null until setList is called; getList returns this same reference, so changing that list
     * changes the bean.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // list is printed through List.toString, which calls ListBean.toString on each element, so
        // one call renders the whole tree; a null list prints as list=null.
        return "LeaseBean{" +
                "count=" + count +
                ", sum=" + sum +
                ", list=" + list +
                '}';
    }

    /**
     * The annotation silences every compiler warning inside this nested class, including its own
     * nested DetailsBean.
     */
    @SuppressWarnings("all")
    public static class ListBean implements Serializable{

        private int id;
        private String leaseNo;
        private String ydate;
        private String client;
        private String phone;
        private String contact;
        /**
         * rent, payRent and deposit are text, so any sum or comparison must parse them first;
         * Integer.parseInt on text such as 12.50 would throw NumberFormatException.
         */
        private String rent;
        private String payRent;
        private String deposit;
        private String leaseOperator;
        private String ddate;
        private String leaseNote;
        /**
         * The Object-typed fields from here to returnNote accept any value; to serialize a record
         * each must hold null or a Serializable value, or writing fails with
         * NotSerializableException. Reading one back needs a runtime type check before any cast,
         * since a wrong cast throws ClassCastException.
         */
        private Object renewalMoney;
        private Object xdate;
        private Object renewalNote;
        private Object renewalOperator;
        private Object xddate;
        private Object sdate;
        private Object returnOperator;
        private Object gdate;
        private Object returnNote;
        /**
         * Kept as one separate text; nothing here keeps it in step with the commodityName of each
         * entry in details.
         */
        private String commodityNames;
        /**
         * Null until setDetails; each element is a DetailsBean, which is Serializable, so the list
         * contents do not block serializing the record.
         */
        private List<DetailsBean> details;
        /**
         * mode and status are ints that read 0 when never set, so an unset value cannot be told
         * apart from a real 0.
         */
        private int mode;

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLeaseNo() {
            return leaseNo;
        }

        public void setLeaseNo(String leaseNo) {
            this.leaseNo = leaseNo;
        }

        public String getYdate() {
            return ydate;
        }

        public void setYdate(String ydate) {
            this.ydate = ydate;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getPayRent() {
            return payRent;
        }

        public void setPayRent(String payRent) {
            this.payRent = payRent;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getLeaseOperator() {
            return leaseOperator;
        }

        public void setLeaseOperator(String leaseOperator) {
            this.leaseOperator = leaseOperator;
        }

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getLeaseNote() {
            return leaseNote;
        }

        public void setLeaseNote(String leaseNote) {
            this.leaseNote = leaseNote;
        }

        public Object getRenewalMoney() {
            return renewalMoney;
        }

        public void setRenewalMoney(Object renewalMoney) {
            this.renewalMoney = renewalMoney;
        }

        public Object getXdate() {
            return xdate;
        }

        public void setXdate(Object xdate) {
            this.xdate = xdate;
        }

        public Object getRenewalNote() {
            return renewalNote;
        }

        public void setRenewalNote(Object renewalNote) {
            this.renewalNote = renewalNote;
        }

        public Object getRenewalOperator() {
            return renewalOperator;
        }

        public void setRenewalOperator(Object renewalOperator) {
            this.renewalOperator = renewalOperator;
        }

        public Object getXddate() {
            return xddate;
        }

        public void setXddate(Object xddate) {
            this.xddate = xddate;
        }

        public Object getSdate() {
            return sdate;
        }

        public void setSdate(Object sdate) {
            this.sdate = sdate;
        }

        public Object getReturnOperator() {
            return returnOperator;
        }

        public void setReturnOperator(Object returnOperator) {
            this.returnOperator = returnOperator;
        }

        public Object getGdate() {
            return gdate;
        }

        public void setGdate(Object gdate) {
            this.gdate = gdate;
        }

        public Object getReturnNote() {
            return returnNote;
        }

        public void setReturnNote(Object returnNote) {
            this.returnNote = returnNote;
        }

        public String getCommodityNames() {
            return commodityNames;
        }

        public void setCommodityNames(String commodityNames) {
            this.commodityNames = commodityNames;
        }

        /**
         * Returns the stored list itself, so edits made through it change this record.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", leaseNo='" + leaseNo + '\'' +
                    ", ydate='" + ydate + '\'' +
                    ", client='" + client + '\'' +
                    ", phone='" + phone + '\'' +
                    ", contact='" + contact + '\'' +
                    ", rent=" + rent +
                    ", payRent=" + payRent +
                    ", deposit=" + deposit +
                    ", leaseOperator='" + leaseOperator + '\'' +
                    ", ddate='" + ddate + '\'' +
                    ", leaseNote='" + leaseNote + '\'' +
                    ", renewalMoney=" + renewalMoney +
                    ", xdate=" + xdate +
                    ", renewalNote=" + renewalNote +
                    ", renewalOperator=" + renewalOperator +
                    ", xddate=" + xddate +
                    ", sdate=" + sdate +
                    ", returnOperator=" + returnOperator +
                    ", gdate=" + gdate +
                    ", returnNote=" + returnNote +
                    ", commodityNames='" + commodityNames + '\'' +
                    ", details=" + details +
                    '}';
        }


        /**
         * One line of a record's details; count and status are ints defaulting to 0, while sdate,
         * description and leasePrice are Objects returned exactly as set, with no conversion or
         * checks.
         */
        @SuppressWarnings("all")
        public static class DetailsBean implements Serializable{

            private Object sdate;
            private String cdate;
            private int count;
            private String format;
            private Object description;
            private String commodityName;
            /**
             * As with the outer Object fields, a value set here must be null or Serializable for
             * the record to serialize, and must be type-checked before a cast.
             */
            private Object leasePrice;
            private int status;

            public Object getSdate() {
                return sdate;
            }

            public void setSdate(Object sdate) {
                this.sdate = sdate;
            }

            public String getCdate() {
                return cdate;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public Object getDescription() {
                return description;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public Object getLeasePrice() {
                return leasePrice;
            }

            public void setLeasePrice(Object leasePrice) {
                this.leasePrice = leasePrice;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public String toString() {
                // Unlike ListBean.toString, this output includes status together with every other
                // field of the line.
                return "DetailsBean{" +
                        "sdate=" + sdate +
                        ", cdate='" + cdate + '\'' +
                        ", count=" + count +
                        ", format='" + format + '\'' +
                        ", description=" + description +
                        ", commodityName='" + commodityName + '\'' +
                        ", leasePrice=" + leasePrice +
                        ", status=" + status +
                        '}';
            }
        }
    }
}
