/*
 * Expandable header whose child rows are AddArrang1Item entries; the constructor sets the public,
 * mutable title and subTitle fields.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 排课选择列表的一级条目（标题和副标题）
 */
public class Level0Item extends AbstractExpandableItem<AddArrang1Item> implements MultiItemEntity {
    public String title;
    public String subTitle;

    public Level0Item(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Type 0 picks the header layout, and level 0 marks the root of the tree.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
