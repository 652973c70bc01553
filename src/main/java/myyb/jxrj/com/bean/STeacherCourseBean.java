package myyb.jxrj.com.bean;

/**
 * One teacher offered as a filter (teacher/getTeacherByStudent answers a list of these): the
 * teacher's id and name.
 */
public class STeacherCourseBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
