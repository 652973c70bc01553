/*
 * Holds one page of the school's student list as parsed from the server answer. sum is the total
 * across all pages, while list holds only this page's rows. Each row is a ListBean with identity,
 * contact, school, enrolment and course fields. Every field of a row is a String or an int and the
 * row is Serializable, so a whole row can be passed between screens.
 */
package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Students of the school (student/selStudent): total count and this page's students.
 */
public class StudentBean {

    /**
     * Total number of matching students, not the length of list. A list shorter than sum means
     * more rows are on other pages.
     */
    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One student. sex is "0" male, "1" female (never null); type 0 enrolled, 1 potential; status
     * 0 studying, 1 suspended, 2 graduated; app 1 uses the app. courseName and teacherName are
     * null until the student is arranged into a course. rdate is the entry time
     * "yyyy-MM-dd HH:mm:ss". Travels as the "bean" extra.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String sex;
        private String birthDay;
        private String hobby;
        private String school;
        private String classes;
        private String parent;
        private String address;
        private String recruit;
        private String note;
        private String sourceName;
        private String headUrl;
        /**
         * type, status and app are plain int codes as listed above. An unlisted value has no
         * meaning given in this class.
         */
        private int type;
        private int status;
        private int app;
        private String courseName;
        private String teacherName;
        private String rdate;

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

        public String getBirthDay() {
            return birthDay;
        }

        public String getHobby() {
            return hobby;
        }

        public String getSchool() {
            return school;
        }

        public String getClasses() {
            return classes;
        }

        public String getParent() {
            return parent;
        }

        public String getAddress() {
            return address;
        }

        public String getRecruit() {
            return recruit;
        }

        public String getNote() {
            return note;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getApp() {
            return app;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getRdate() {
            return rdate;
        }

        @Override
        public String toString() {
            // Prints only id, name, phone, sex, type, status, courseName and teacherName, so
            // birthday, school, parent, address, note and the other fields stay out of log output.
            // A null courseName or teacherName prints as the text "null".
            return "ListBean{id=" + id + ", name=" + name + ", phone=" + phone + ", sex=" + sex
                    + ", type=" + type + ", status=" + status + ", courseName=" + courseName
                    + ", teacherName=" + teacherName + '}';
        }
    }
}
