package myyb.jxrj.com.bean;

import java.util.List;

/**
 * One student's follow-up records (selectFollowByStudent returns a list, one per student).
 */
public class FollowBean {

    private String studentName;
    private String studentPhone;
    private List<ListBean> list;

    public String getStudentName() {
        return studentName;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One follow-up: mode 0 phone, 1 WeChat, 2 QQ, 3 on site, 4 other; tdate is the
     * next follow-up date.
     */
    public static class ListBean {

        private String peopleName;
        private String sdate;
        private int mode;
        private String content;
        private String tdate;

        public String getPeopleName() {
            return peopleName;
        }

        public String getSdate() {
            return sdate;
        }

        public int getMode() {
            return mode;
        }

        public String getContent() {
            return content;
        }

        public String getTdate() {
            return tdate;
        }
    }
}
