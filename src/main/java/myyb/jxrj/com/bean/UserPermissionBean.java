package myyb.jxrj.com.bean;

/**
 * One permission a user holds (permission/selectPermission answers a list of these): the
 * catalogue item's code (as sent in addPermission's "project") and its description.
 */
public class UserPermissionBean {

    private String project;
    private String description;

    public String getProject() {
        return project;
    }

    public String getDescription() {
        return description;
    }
}
