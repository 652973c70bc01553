package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of courses (course/courseList).
 */
public class CourseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One course; passed as the "bean" extra to the edit screen. courseType 0 has no fixed
     * time, 1 a weekly weekday and time.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String courseName;
        private int courseType;

        public int getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }
    }
}
