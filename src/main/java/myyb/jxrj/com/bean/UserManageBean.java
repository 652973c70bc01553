package myyb.jxrj.com.bean;

import java.io.Serializable;
import java.util.List;

/**
 * User accounts of the school (user/selUser, user/selUsers): total count and this page's users.
 * sum is integer text ("12"): the screens show it with setText and parse it back.
 */
public class UserManageBean {

    private String sum;
    private List<ListBean> list;

    public String getSum() {
        return sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One account; headUrl null means the default avatar, character is the role ("0" admin,
     * "1" parent/student, "2" teacher). Travels as the "bean" extra to the edit and permission
     * screens.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String phone;
        private String headUrl;
        private String character;

        public int getId() {
            return id;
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

        public String getCharacter() {
            return character;
        }
    }
}
