package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top level of the permission tree (item type 0): a group with its sub-groups.
 */
public class Permissions1 extends AbstractExpandableItem<Permissions2> implements MultiItemEntity {
    public String title;
    public String subTitle;

    public Permissions1(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
