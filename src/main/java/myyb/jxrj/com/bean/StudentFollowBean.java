package myyb.jxrj.com.bean;

import java.util.List;

/**
 * A student's follow-up records (follow/selectFollow): count and the records, newest first.
 */
public class StudentFollowBean {

    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "StudentFollowBean{sum=" + sum + ", list=" + list + '}';
    }

    /**
     * One follow-up as addFollow stored it: who followed up (peopleName), how (mode 0 phone,
     * 1 WeChat, 2 QQ, 3 in person, 4 other), what was said, when (sdate) and the next follow-up
     * date (tdate).
     */
    public static class ListBean {

        private int id;
        private String peopleName;
        private int mode;
        private String content;
        private String sdate;
        private String tdate;

        public int getId() {
            return id;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public int getMode() {
            return mode;
        }

        public String getContent() {
            return content;
        }

        public String getSdate() {
            return sdate;
        }

        public String getTdate() {
            return tdate;
        }
    }
}
