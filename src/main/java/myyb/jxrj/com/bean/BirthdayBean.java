package myyb.jxrj.com.bean;

import java.util.List;

/**
 * A page of students with a coming birthday (selBirthday).
 */
public class BirthdayBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One student: day is the number of days until the birthday; sex "0" is male
     * and never null; headUrl may be null.
     */
    public static class ListBean {

        private String name;
        private String birthDay;
        private String phone;
        private int day;
        private String sex;
        private String headUrl;

        public String getName() {
            return name;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getPhone() {
            return phone;
        }

        public int getDay() {
            return day;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
