package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of scheduled lessons (record/selectCourseRecord): sum is the total count over all pages.
 */
public class ArrangingBean {

    private int sum;
    private List<ListBean> list;

    public int getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One scheduled lesson; passed on as the "bean" extra to the edit screen.
     * sex is "0" for male and is never null; type is the course type (0 free time, 1 weekly).
     */
    public static class ListBean implements Serializable {

        private int id;
        private int studentId;
        private String studentName;
        private String sex;
        private String headUrl;
        private int courseId;
        private String courseName;
        private int type;
        private int teacherId;
        private String teacherName;
        private String week;
        private String sdate;
        private String edate;
        private String cost;
        private String commission;

        public int getId() {
            return id;
        }

        public int getStudentId() {
            return studentId;
        }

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

        public int getType() {
            return type;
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
