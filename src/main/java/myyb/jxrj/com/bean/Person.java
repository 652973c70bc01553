/*
 * Read-only row model: the constructor sets all nine fields and no setter changes them. Only id,
 * week, sdate and edate have getters, so the other five are stored but never read in this class.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 班级管理的二级条目：课程的一个上课时间
 */
public class Person implements MultiItemEntity {

    private int id;
    private String unitNo;
    private String unitName;
    private String branch;
    private int courseId;
    private String week;
    private String sdate;
    private String edate;
    private long createTime;

    public Person(int id, String unitNo, String unitName, String branch, int courseId, String week, String sdate, String edate, long createTime) {
        this.id = id;
        this.unitNo = unitNo;
        this.unitName = unitName;
        this.branch = branch;
        this.courseId = courseId;
        this.week = week;
        this.sdate = sdate;
        this.edate = edate;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public String getWeek() {
        return week;
    }

    public String getSdate() {
        return sdate;
    }

    public String getEdate() {
        return edate;
    }

    /**
     * Fixed at 2, so the list adapter picks this row's layout by type 2, apart from the header
     * types 0 and 1.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
