package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of students' points (selectIntegral); count is the total over all pages.
 */
public class IntegralBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One student's points; passed as the "bean" extra. overIntegral is numeric text.
     * sex "0" is male; sex and headUrl may be null.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int studentId;
        private String name;
        private String phone;
        private String overIntegral;
        private String headUrl;
        private String sex;

        public int getId() {
            return id;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getOverIntegral() {
            return overIntegral;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getSex() {
            return sex;
        }
    }
}
