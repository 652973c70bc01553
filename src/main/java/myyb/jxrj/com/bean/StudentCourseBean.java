package myyb.jxrj.com.bean;

/**
 * One course offered as a filter or choice (course/getCoureByStudent answers a list of these):
 * the course's id and name.
 */
public class StudentCourseBean {

    private int id;
    private String courseName;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }
}
