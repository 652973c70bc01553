package myyb.jxrj.com.bean;

/**
 * One teacher who teaches a given course (course/getTeacherByCoure answers a list of these).
 */
public class TeacherByCourseBean {

    private int teacherId;
    private String teacherName;

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    @Override
    public String toString() {
        return "TeacherByCourseBean{teacherId=" + teacherId + ", teacherName=" + teacherName + '}';
    }
}
