package myyb.jxrj.com.bean;

import java.util.List;

/**
 * A page of lesson registrations (getStudentClassReg): sum is the total count,
 * totalMoney the total lesson fees and commission the teacher's share.
 */
public class ClassRecordBean {

    private int sum;
    private String totalMoney;
    private String commission;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCommission() {
        return commission;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One registered lesson; mode 0 lesson, 1 trial, 2 leave, 3 absent.
     * review is the teacher's comment, null when there is none.
     */
    public static class ListBean {

        private int id;
        private String studentName;
        private String sdate;
        private String courseName;
        private String teacherName;
        private String branch;
        private String statistics;
        private String classMoney;
        private int mode;
        private String review;

        public int getId() {
            return id;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSdate() {
            return sdate;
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

        public String getStatistics() {
            return statistics;
        }

        public String getClassMoney() {
            return classMoney;
        }

        public int getMode() {
            return mode;
        }

        public String getReview() {
            return review;
        }
    }
}
