package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Students' practice-count balances (piano/selectPianoPayment): total count and this page's rows.
 */
public class SufficientBean {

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
        return "SufficientBean{count=" + count + ", list=" + list + '}';
    }

    /**
     * One student's practice-count balance; id is the balance record (paymentId). frequency is the
     * count bought (addPianoPayment's frequency), overFrequency the count left, validity the end
     * date. sex is "0" male, "1" female, or null. Travels as the "sBean" extra.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String sex;
        private String headUrl;
        private int frequency;
        private int overFrequency;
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

        public int getFrequency() {
            return frequency;
        }

        public int getOverFrequency() {
            return overFrequency;
        }

        public String getValidity() {
            return validity;
        }
    }
}
