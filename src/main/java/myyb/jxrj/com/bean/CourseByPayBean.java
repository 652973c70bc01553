package myyb.jxrj.com.bean;

/**
 * A course that has payments (courseByPay returns a list of these).
 */
public class CourseByPayBean {

    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
