package myyb.jxrj.com.bean;

import java.util.List;

/**
 * The permission catalogue (permission/selectPermissionContent), shaped for the three-level
 * permission tree: groups (Permissions1: title, subTitle) hold sub-groups (Permissions2: title)
 * that hold the grantable items (Permissions3: name, and the code that addPermission sends in
 * "project").
 */
public class PermissionBean {

    private List<GroupBean> list;

    public List<GroupBean> getList() {
        return list;
    }

    /** Top-level group of the tree. */
    public static class GroupBean {

        private String title;
        private String subTitle;
        private List<SubGroupBean> list;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<SubGroupBean> getList() {
            return list;
        }
    }

    /** Second level of the tree. */
    public static class SubGroupBean {

        private String title;
        private List<ItemBean> list;

        public String getTitle() {
            return title;
        }

        public List<ItemBean> getList() {
            return list;
        }
    }

    /** One grantable permission; code is unique across the catalogue. */
    public static class ItemBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
