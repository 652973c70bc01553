/*
 * Holds one record of unit and branch text, five int fields named isPayment, isClass, isTime,
 * isFrequency and isRegistration, a note and a long creation time, with only getters, setters and
 * toString.
 */
package myyb.jxrj.com.bean;

public class SmsSettingBean {

    /**
     * id reads 0 when never set, so an unset record cannot be told from one whose id is 0.
     */
    private int id;
    private String unitNo;
    private String unitName;
    private String branch;
    /**
     * These five are ints, not booleans: any int can be stored, nothing here limits them to 0 and
     * 1, and callers must compare the value themselves.
     */
    private int isPayment;
    private int isClass;
    private int isTime;
    private int isFrequency;
    private int isRegistration;
    private String note;
    /**
     * A long, so values past the int range fit without overflow.
     */
    private long createTime;

    @Override
    public String toString() {
        // Every field appears; ints print bare and text in single quotes, so an unset branch
        // prints as branch='null' and an unset isClass as isClass=0.
        return "SmsSettingBean{" +
                "id=" + id +
                ", unitNo='" + unitNo + '\'' +
                ", unitName='" + unitName + '\'' +
                ", branch='" + branch + '\'' +
                ", isPayment=" + isPayment +
                ", isClass=" + isClass +
                ", isTime=" + isTime +
                ", isFrequency=" + isFrequency +
                ", isRegistration=" + isRegistration +
                ", note='" + note + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public int getIsClass() {
        return isClass;
    }

    public void setIsClass(int isClass) {
        this.isClass = isClass;
    }

    public int getIsTime() {
        return isTime;
    }

    public void setIsTime(int isTime) {
        this.isTime = isTime;
    }

    public int getIsFrequency() {
        return isFrequency;
    }

    public void setIsFrequency(int isFrequency) {
        this.isFrequency = isFrequency;
    }

    public int getIsRegistration() {
        return isRegistration;
    }

    public void setIsRegistration(int isRegistration) {
        this.isRegistration = isRegistration;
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
}
