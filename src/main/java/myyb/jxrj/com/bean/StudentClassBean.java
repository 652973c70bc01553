package myyb.jxrj.com.bean;

/**
 * One student found by phone for lesson registration (student/selStudentByPhone answers a list of
 * these), with the student's current arrangement if there is one.
 */
public class StudentClassBean {

    private int studentId;
    private String name;
    private String phone;
    private String headUrl;
    /**
     * 0: the arrangement below (course, teacher, cost, times) prefills the form; 1: the form is
     * left as it is; 2: the screen opens the student's arrangements to pick one.
     */
    private int code;
    /** Null when the student has no course. */
    private Integer courseId;
    private String courseName;
    private int teacherId;
    private String teacherName;
    private String cost;
    private String brokerage;
    private String sdate;
    private String edate;

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getCode() {
        return code;
    }

    public Integer getCourseId() {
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

    public String getCost() {
        return cost;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public String getSdate() {
        return sdate;
    }

    public String getEdate() {
        return edate;
    }
}
