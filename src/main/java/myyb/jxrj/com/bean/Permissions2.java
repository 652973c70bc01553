package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Second level of the permission tree (item type 1): a sub-group with its grantable items.
 */
public class Permissions2 extends AbstractExpandableItem<Permissions3> implements MultiItemEntity {
    public String title;

    public Permissions2(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
