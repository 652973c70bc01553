/*
 * Top-level expandable row of the class-management list: one course, whose children are Person
 * entries for its class times. Level 0 and item type 1 place it at the outer tier of the
 * multi-type list. The constructor takes every course field, but only id, course name and course
 * type can be read back.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 班级管理的一级条目：一门课程，其下为上课时间（Person）
 */
public class Class1Item extends AbstractExpandableItem<Person> implements MultiItemEntity {

    private int id;
    private String unitNo;
    private String unitName;
    private String branch;
    private String courseName;
    private int courseType;
    private String title;
    private int isDel;
    private long createTime;

    public Class1Item(int id, String unitNo, String unitName, String branch, String courseName, int courseType, String title, int isDel, long createTime) {
        this.id = id;
        this.unitNo = unitNo;
        this.unitName = unitName;
        this.branch = branch;
        this.courseName = courseName;
        this.courseType = courseType;
        this.title = title;
        this.isDel = isDel;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseType() {
        return courseType;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
