/*
 * Holds one lesson-registration report page: the header totals plus one ListBean row per lesson.
 * Every field is private with only a getter and no setter or constructor, so values arrive only
 * through code that writes private fields directly; until then ints read 0 and references null.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Lesson registrations for the report tables (getClassReg, getTeacherClassReg,
 * getStudentClassRegRecord): sum rows, money total fees, commission total commission.
 */
public class ClassRegBean {

    /**
     * Row count as an int, while the money totals below are text, so any sum over them must parse
     * the strings first.
     */
    private int sum;
    private String money;
    private String commission;
    /**
     * Stays null when never filled, so read it with a null check.
     */
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public String getMoney() {
        return money;
    }

    public String getCommission() {
        return commission;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One registered lesson; sdate is the lesson date, bdate the check-in time;
     * mode 0 lesson, 1 trial, 2 leave, 3 absent; commission may be empty.
     */
    public static class ListBean {

        private String sdate;
        private String bdate;
        private String week;
        private String courseName;
        private String teacherName;
        private String teacherPhone;
        private String studentName;
        private String studentPhone;
        private String classMoney;
        private String commission;
        /**
         * Nothing here limits the value to the four listed codes; any int is passed through as is.
         */
        private int mode;
        private String note;

        public String getSdate() {
            return sdate;
        }

        public String getBdate() {
            return bdate;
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

        public String getTeacherPhone() {
            return teacherPhone;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public String getClassMoney() {
            return classMoney;
        }

        public String getCommission() {
            return commission;
        }

        public int getMode() {
            return mode;
        }

        public String getNote() {
            return note;
        }
    }
}
