package myyb.jxrj.com.bean;

/**
 * The branch setting "teachers may register absences" (settings/selectTeacherClass answers a list
 * holding at most one). The field is spelled "satus": 0 allowed, 1 not allowed.
 */
public class TeacherClassBean {

    private int id;
    private int satus;

    public int getId() {
        return id;
    }

    public int getSatus() {
        return satus;
    }
}
