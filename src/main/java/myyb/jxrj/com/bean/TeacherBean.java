/*
 * Holds one page of the school's teacher list: sum is the total across pages and list is this
 * page's rows. Each ListBean row has only String and int fields and is Serializable, so the whole
 * row can be handed to the edit screen.
 */
package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Teachers of the school (teacher/selTeacher): total count and this page's teachers.
 */
public class TeacherBean {

    /**
     * Total number of teachers, not the page size. For example, sum 45 with 20 rows in list leaves
     * 25 rows on other pages.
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
     * One teacher. sex 0 male, 1 female; type 0 full-time, 1 part-time; status 0 on the job,
     * 1 left; app 1 uses the app. courseName lists the courses taught. Travels as the "teacher"
     * extra to the edit screen.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        /**
         * An int here, unlike the String sex of the student beans, so it must be compared with 0
         * or 1, not "0" or "1".
         */
        private int sex;
        private String idCard;
        private String graduation;
        private String education;
        private String profession;
        private String address;
        private String courseName;
        private String headUrl;
        private int type;
        private int status;
        private int app;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getSex() {
            return sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getGraduation() {
            return graduation;
        }

        public String getEducation() {
            return education;
        }

        public String getProfession() {
            return profession;
        }

        public String getAddress() {
            return address;
        }

        public String getCourseName() {
            return courseName;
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

        @Override
        public String toString() {
            // Leaves idCard, graduation, education, profession, address, headUrl and app out of
            // log output.
            return "ListBean{id=" + id + ", name=" + name + ", phone=" + phone + ", sex=" + sex
                    + ", type=" + type + ", status=" + status + ", courseName=" + courseName + '}';
        }
    }
}
