package myyb.jxrj.com.bean;

/**
 * The lesson-deduction setting (selectDeduction returns a list; the first row is used):
 * whether leave and absence use up a lesson, 0 no and 1 yes.
 */
public class DeductionBean {

    private int id;
    private int isLeave;
    private int isAbsentee;

    public int getId() {
        return id;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public int getIsAbsentee() {
        return isAbsentee;
    }
}
