/*
 * Holds one record of unit and branch text, an int program, two groups of fields prefixed x and l,
 * a note and a long creation time. The groups have the same shape, an int minute count, a money
 * text, a beyond-minute text and an int free-minute count, but nothing links them: each setter
 * changes only its own field. There is no logic beyond getters, setters and toString.
 */
package myyb.jxrj.com.bean;

public class PracticeBean {

    private int id;
    private String unitNo;
    private String unitName;
    private String branch;
    /**
     * program defaults to 0 when never set, so an unset value reads the same as a real 0.
     */
    private int program;
    /**
     * xminute and xfreeMinute are ints while xmoney and xbeyondMinute are text, so arithmetic
     * mixing them must parse the text first; Integer.parseInt on text such as 1.5 throws
     * NumberFormatException, while new BigDecimal("1.5") keeps it exact.
     */
    private int xminute;
    /**
     * Money (amounts and charges per minute beyond) is text as in the other beans, so decimals
     * such as 0.5 are kept.
     */
    private String xmoney;
    private String xbeyondMinute;
    private int xfreeMinute;
    /**
     * The l fields mirror the x fields type for type, so code reading one group can reuse the same
     * parsing for the other.
     */
    private int lminute;
    private String lmoney;
    private String lbeyondMinute;
    private int lfreeMinute;
    private String note;
    /**
     * A long, so values past the int range fit; it reads 0 when never set.
     */
    private long createTime;

    @Override
    public String toString() {
        // Money and beyond-minute texts print without quotes, so xmoney set to 2.50 shows as
        // xmoney=2.50, while unitNo, unitName, branch and note are printed inside single quotes.
        return "PracticeBean{" +
                "id=" + id +
                ", unitNo='" + unitNo + '\'' +
                ", unitName='" + unitName + '\'' +
                ", branch='" + branch + '\'' +
                ", program=" + program +
                ", xminute=" + xminute +
                ", xmoney=" + xmoney +
                ", xbeyondMinute=" + xbeyondMinute +
                ", xfreeMinute=" + xfreeMinute +
                ", lminute=" + lminute +
                ", lmoney=" + lmoney +
                ", lbeyondMinute=" + lbeyondMinute +
                ", lfreeMinute=" + lfreeMinute +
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

    public int getProgram() {
        return program;
    }

    public void setProgram(int program) {
        this.program = program;
    }

    public int getXminute() {
        return xminute;
    }

    public void setXminute(int xminute) {
        this.xminute = xminute;
    }

    public String getXmoney() {
        return xmoney;
    }

    public void setXmoney(String xmoney) {
        this.xmoney = xmoney;
    }

    public String getXbeyondMinute() {
        return xbeyondMinute;
    }

    public void setXbeyondMinute(String xbeyondMinute) {
        this.xbeyondMinute = xbeyondMinute;
    }

    public int getXfreeMinute() {
        return xfreeMinute;
    }

    public void setXfreeMinute(int xfreeMinute) {
        this.xfreeMinute = xfreeMinute;
    }

    public int getLminute() {
        return lminute;
    }

    public void setLminute(int lminute) {
        this.lminute = lminute;
    }

    public String getLmoney() {
        return lmoney;
    }

    public void setLmoney(String lmoney) {
        this.lmoney = lmoney;
    }

    public String getLbeyondMinute() {
        return lbeyondMinute;
    }

    public void setLbeyondMinute(String lbeyondMinute) {
        this.lbeyondMinute = lbeyondMinute;
    }

    public int getLfreeMinute() {
        return lfreeMinute;
    }

    public void setLfreeMinute(int lfreeMinute) {
        this.lfreeMinute = lfreeMinute;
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
