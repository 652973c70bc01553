package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of leave requests (getLeave / getLeaveRecord); count is the total over all pages.
 */
public class AskManageBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One leave request; passed on as the "bean" extra to the approval screen.
     * approval 0 is pending; once approved, agree 0 is refused and 1 granted.
     * spdate is the approval time, "yyyy-MM-dd HH:mm"; opinion may be null.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String studentName;
        private String studentPhone;
        private String qdate;
        private String week;
        private String courseName;
        private String teacherName;
        private String branch;
        private String kdate;
        private String xdate;
        private String reason;
        private String userName;
        private String spdate;
        private String opinion;
        private int approval;
        private int agree;

        public int getId() {
            return id;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getQdate() {
            return qdate;
        }

        public String getWeek() {
            return week;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getBranch() {
            return branch;
        }

        public String getKdate() {
            return kdate;
        }

        public String getXdate() {
            return xdate;
        }

        public String getReason() {
            return reason;
        }

        public String getUserName() {
            return userName;
        }

        public String getSpdate() {
            return spdate;
        }

        public String getOpinion() {
            return opinion;
        }

        public int getApproval() {
            return approval;
        }

        public int getAgree() {
            return agree;
        }
    }
}
