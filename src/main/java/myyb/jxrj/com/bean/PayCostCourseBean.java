package myyb.jxrj.com.bean;

/**
 * One course that can be paid for (course/getCourseByPay answers a list of these): its id and
 * name, offered in the payment screens' course pickers.
 */
public class PayCostCourseBean {

    private int courseId;
    private String courseName;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
