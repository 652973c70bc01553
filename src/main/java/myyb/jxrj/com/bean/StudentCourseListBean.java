package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A student's arranged courses (record/getRecordByStudentId): total count and the arrangements.
 */
public class StudentCourseListBean {

    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "StudentCourseListBean{sum=" + sum + ", list=" + list + '}';
    }

    /**
     * One arrangement: course, teacher, weekday and times, and the lesson cost and teacher
     * commission as decimal text (the registration screen multiplies them). sex is "0"/"1", never
     * null. Travels as the "bean" extra back to the registration screen.
     */
    public static class ListBean implements Serializable {

        private String studentName;
        private String sex;
        private String headUrl;
        private int courseId;
        private String courseName;
        private int teacherId;
        private String teacherName;
        private String week;
        private String sdate;
        private String edate;
        private String cost;
        private String commission;

        public String getStudentName() {
            return studentName;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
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

        public String getCost() {
            return cost;
        }

        public String getCommission() {
            return commission;
        }
    }
}
