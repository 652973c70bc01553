/*
 * Leaf row of the scheduling picker holding an id and a display name. Item type 2 sets it apart
 * from the type-1 header rows that contain it.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 排课选择列表的三级条目：一门课程或一位教师
 */
public class AddArrang2item implements MultiItemEntity {
    private String id;
    private String name;

    public AddArrang2item(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
