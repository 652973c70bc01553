package myyb.jxrj.com.bean;

/**
 * A course the student has paid for (getCourseByPaymentRecord returns a list).
 */
public class JiaoFeiBean {

    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
