package myyb.jxrj.com.bean;

/**
 * A student found by phone for practice registration (student/selPianoByPhone). Note that "list"
 * is a single object, not an array: it holds the student's remaining balance.
 */
public class SelPianoBean {

    private int studentId;
    private String name;
    private String phone;
    private String headUrl;
    private ListBean list;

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

    public ListBean getList() {
        return list;
    }

    @Override
    public String toString() {
        return "SelPianoBean{studentId=" + studentId + ", name=" + name + ", phone=" + phone
                + ", headUrl=" + headUrl + ", over=" + (list == null ? null : list.over) + '}';
    }

    /**
     * What the student has left under the school's practice program: money, minutes or count,
     * shown as text.
     */
    public static class ListBean {

        private String over;

        public String getOver() {
            return over;
        }
    }
}
