/*
 * Holds six payment-method amounts as strings (other, Alipay, POS, WeChat, UnionPay and cash),
 * each with a plain getter and setter and no checks on the values.
 */
package myyb.jxrj.com.activity.educational.financial;

public class SuccessEntity {

    private String other;
    private String alipay;
    private String pos;
    private String weChat;
    private String unionPay;
    private String cash;

    /**
     * All six arguments are positional Strings, so passing them in another order swaps amounts
     * silently. The order here is other, alipay, pos, weChat, unionPay, cash.
     */
    public SuccessEntity(String other, String alipay, String pos, String weChat, String unionPay, String cash) {
        this.other = other;
        this.alipay = alipay;
        this.pos = pos;
        this.weChat = weChat;
        this.unionPay = unionPay;
        this.cash = cash;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getUnionPay() {
        return unionPay;
    }

    public void setUnionPay(String unionPay) {
        this.unionPay = unionPay;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
