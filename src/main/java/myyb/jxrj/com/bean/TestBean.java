package myyb.jxrj.com.bean;

/**
 * A number under a name; only MsgAdapter's debug log uses it.
 */
public class TestBean {
    private int name;

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }
}
