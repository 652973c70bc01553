package myyb.jxrj.com.bean;

/**
 * One course a teacher teaches (course/selTeacherCourse answers a list of these), with the
 * per-lesson commission as decimal text; id is the teacher-course record.
 */
public class TeacherCourseBean {

    private int id;
    private String courseName;
    private String brokerage;

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getBrokerage() {
        return brokerage;
    }
}
