package myyb.jxrj.com.bean;

/**
 * A lesson a student can ask leave for (StudentCourseRecordByWeek, a list of these):
 * course and teacher with the lesson's start and end time.
 */
public class AskCourseBean {

    private int courseId;
    private String courseName;
    private int teacherId;
    private String teacherName;
    private String stime;
    private String etime;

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

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }
}
