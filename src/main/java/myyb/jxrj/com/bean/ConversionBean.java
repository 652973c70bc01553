/*
 * Holds one record with an id, three Object fields unitNo, unitName and branch, two int values
 * named cardinal and integral, a note and a long creation time, with only getters, setters and
 * toString.
 */
package myyb.jxrj.com.bean;

public class ConversionBean {

    private int id;
    /**
     * Typed Object, so whatever value is set is returned unchanged; callers must check the runtime
     * type before casting.
     */
    private Object unitNo;
    private Object unitName;
    private Object branch;
    private int cardinal;
    private int integral;
    private String note;
    /**
     * A long, so values past the int range fit; when never set it reads 0.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(Object unitNo) {
        this.unitNo = unitNo;
    }

    public Object getUnitName() {
        return unitName;
    }

    public void setUnitName(Object unitName) {
        this.unitName = unitName;
    }

    public Object getBranch() {
        return branch;
    }

    public void setBranch(Object branch) {
        this.branch = branch;
    }

    public int getCardinal() {
        return cardinal;
    }

    public void setCardinal(int cardinal) {
        this.cardinal = cardinal;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Object fields print through their own toString or as null, and only note is wrapped in
        // quotes.
        return "ConversionBean{" +
                "id=" + id +
                ", unitNo=" + unitNo +
                ", unitName=" + unitName +
                ", branch=" + branch +
                ", cardinal=" + cardinal +
                ", integral=" + integral +
                ", note='" + note + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
