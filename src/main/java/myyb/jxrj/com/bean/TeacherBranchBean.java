package myyb.jxrj.com.bean;

/**
 * One branch the logged-in teacher works at (user/getTeacherBranch answers a list of these).
 */
public class TeacherBranchBean {

    private String branch;

    public String getBranch() {
        return branch;
    }

    @Override
    public String toString() {
        return "TeacherBranchBean{branch=" + branch + '}';
    }
}
