/*
 * Holds one page of the student's leave requests together with the total count across all pages.
 * Each ListBean is a flat record of request, lesson and approval fields. Nothing is derived and
 * the getters return stored values unchanged, so dates and week stay as the text the server sent.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * The logged-in student's leave requests (leave/getLeaveStudent): total count and this page's
 * requests.
 */
public class QingJiaBean {

    /**
     * Total over all pages, not this page's size, so the list may hold fewer rows than this
     * number.
     */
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
        // ListBean has no toString, so each request in the list prints in Object's default
        // class-and-hash form.
        return "QingJiaBean{count=" + count + ", list=" + list + '}';
    }

    /**
     * One leave request. approval is 0 pending, 1 decided; agree is 0 refused, 1 granted; userName
     * and opinion are the approver's name and remark.
     */
    public static class ListBean {

        private int id;
        private String studentName;
        private String studentPhone;
        private String qdate;
        private String week;
        private String courseName;
        private String teacherName;
        private String kdate;
        private String xdate;
        private String reason;
        /**
         * An unfilled value reads 0, which counts as pending.
         */
        private int approval;
        /**
         * A pending request also reads 0 here, the same as a refusal, so check that approval
         * equals 1 before reading agree.
         */
        private int agree;
        private String userName;
        private String opinion;
        private String spdate;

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

        public String getKdate() {
            return kdate;
        }

        public String getXdate() {
            return xdate;
        }

        public String getReason() {
            return reason;
        }

        public int getApproval() {
            return approval;
        }

        public int getAgree() {
            return agree;
        }

        public String getUserName() {
            return userName;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getSpdate() {
            return spdate;
        }
    }
}
