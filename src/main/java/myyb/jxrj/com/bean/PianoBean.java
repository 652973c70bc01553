package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Practice-room sessions (piano/selectPiano): totals of sessions, minutes and money as text, and
 * the sessions themselves.
 */
public class PianoBean {

    private String frequency;
    private String minute;
    private String amount;
    private List<ListBean> list;

    public String getFrequency() {
        return frequency;
    }

    public String getMinute() {
        return minute;
    }

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "PianoBean{frequency=" + frequency + ", minute=" + minute + ", amount=" + amount
                + ", list=" + list + '}';
    }

    /**
     * One session of a student. sdate and edate are "yyyy-MM-dd HH:mm" (the report splits them on
     * the space); deduction is 0 money, 1 minutes, 2 count. Travels as the "bean" extra to the
     * checkout screen.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String sdate;
        private String edate;
        private int minute;
        private String money;
        private int deduction;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSdate() {
            return sdate;
        }

        public String getEdate() {
            return edate;
        }

        public int getMinute() {
            return minute;
        }

        public String getMoney() {
            return money;
        }

        public int getDeduction() {
            return deduction;
        }
    }
}
