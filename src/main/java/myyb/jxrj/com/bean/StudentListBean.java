/*
 * Holds one page of the logged-in teacher's students: count is the total across pages and list is
 * this page's rows. Each row is a ListBean of display fields that carries no student id.
 */
package myyb.jxrj.com.bean;

import java.util.List;

/**
 * The logged-in teacher's students (student/getStudentByTeacher): total count and this page's
 * students.
 */
public class StudentListBean {

    /**
     * Total across pages. This class names it count, where the school-wide student list names it
     * sum.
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
        // ListBean has no toString of its own, so each row in list prints as its class name and
        // hash code.
        return "StudentListBean{count=" + count + ", list=" + list + '}';
    }

    /** One student with the course and branch it is taught in; sex is "0"/"1", never null. */
    public static class ListBean {

        /**
         * Rows have no id and do not implement Serializable, so they serve for display only and
         * cannot travel as a Serializable extra.
         */
        private String studentName;
        private String phone;
        private String sex;
        private String headUrl;
        private String birthDay;
        private String hobby;
        private String courseName;
        private String branch;

        public String getStudentName() {
            return studentName;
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

        public String getBirthDay() {
            return birthDay;
        }

        public String getHobby() {
            return hobby;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getBranch() {
            return branch;
        }
    }
}
