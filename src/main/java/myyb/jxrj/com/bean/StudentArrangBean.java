package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Arranged lessons (record/StudentCourseRecord): total count and this page's arrangements, for
 * the student's and the teacher's schedule screens.
 */
public class StudentArrangBean {

    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One weekly lesson: student, weekday ("星期一".."星期日"), start and end time (HH:mm), course,
     * teacher, branch and the lesson cost. sex is "0" male, "1" female and must not be null.
     */
    public static class ListBean {

        private String studentName;
        private String sex;
        private String headUrl;
        private String week;
        private String sdate;
        private String edate;
        private String courseName;
        private String teacherName;
        private String branch;
        private String cost;

        public String getStudentName() {
            return studentName;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getWeek() {
            return week;
        }

        public String getSdate() {
            return sdate;
        }

        public String getEdate() {
            return edate;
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

        public String getCost() {
            return cost;
        }
    }
}
