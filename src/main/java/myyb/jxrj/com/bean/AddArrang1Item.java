/*
 * Expandable header row of the scheduling picker, whose children are AddArrang2item entries. Level
 * 1 and item type 1 tell the multi-type adapter how to nest and render it.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 排课选择列表的二级条目（"课程选择"/"教师选择"标题）
 */
public class AddArrang1Item extends AbstractExpandableItem<AddArrang2item> implements MultiItemEntity {
    public String title;

    public AddArrang1Item(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
