package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Potential students due for a follow-up (selectFollowRemind); sum is the total shown.
 */
public class FollowRemindBean {

    private int count;
    private int sum;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One student with the last follow-up; day is the days since it, mode as in FollowBean,
     * sex "0" male and never null, headUrl may be null.
     */
    public static class ListBean {

        private String studentName;
        private String peopleName;
        private int day;
        private int mode;
        private String sdate;
        private String content;
        private String sex;
        private String headUrl;

        public String getStudentName() {
            return studentName;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public int getDay() {
            return day;
        }

        public int getMode() {
            return mode;
        }

        public String getSdate() {
            return sdate;
        }

        public String getContent() {
            return content;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
