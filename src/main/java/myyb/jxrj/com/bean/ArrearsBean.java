package myyb.jxrj.com.bean;

/**
 * The branch's arrears setting row (settings/selectArrears), read by AmountSetActivity: its id
 * and the amount (yuan, as text).
 */
public class ArrearsBean {
    private int id;
    private String money;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
