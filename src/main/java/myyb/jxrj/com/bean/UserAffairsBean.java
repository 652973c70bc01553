package myyb.jxrj.com.bean;

/**
 * One user whose hand-over can be viewed (user/selUserAffairs answers a list of these); the name
 * is sent back as the hand-over filter.
 */
public class UserAffairsBean {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "UserAffairsBean{name=" + name + '}';
    }
}
