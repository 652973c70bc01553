package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Students' practice-minute balances (piano/selectPianoTime): total count and this page's rows.
 */
public class PianoTimeBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "PianoTimeBean{count=" + count + ", list=" + list + '}';
    }

    /**
     * One student's remaining minutes and validity; id is the balance record (pianoTimeId).
     * sex is "0" male, "1" female, or null. Travels as the "pBean" extra.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String sex;
        private String headUrl;
        private int overMinute;
        private String validity;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getOverMinute() {
            return overMinute;
        }

        public String getValidity() {
            return validity;
        }
    }
}
