package myyb.jxrj.com.bean;

import java.io.Serializable;

/**
 * A follow-up person setting (selectfollowPeople returns a list); passed as the "bean"
 * extra to the edit screen.
 */
public class FollowSetBean implements Serializable {

    private int id;
    private String followName;

    public int getId() {
        return id;
    }

    public String getFollowName() {
        return followName;
    }
}
