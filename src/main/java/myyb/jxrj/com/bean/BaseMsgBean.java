/*
 * Represents one row of a sectioned, multi-type message list: either a header with a title and a
 * show-more flag, or a message row with an item type and its message, which is also passed to the
 * superclass as t.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMsgBean extends SectionMultiEntity<MSGBean.ListBean> implements MultiItemEntity {

    public static final int TZGG = 0;//通知公告
    public static final int SKDJTZ = 1;
    public static final int JFCZTZ = 2;//缴费充值
    public static final int LXDJTZ = 3;
    public static final int XFGWTZ = 4;
    private int itemType;

    private boolean isMore;//显示更多

    private MSGBean.ListBean msg;

    /**
     * Leaves itemType unset, so header rows report 0 from getItemType, the same value as TZGG.
     */
    public BaseMsgBean(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
    }

    public BaseMsgBean(int itemType, MSGBean.ListBean msg) {
        super(msg);
        this.itemType = itemType;
        this.msg = msg;
    }



    @Override
    public int getItemType() {
        return itemType;
    }

    public MSGBean.ListBean getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseMsgBean{" +
                "itemType=" + itemType +
                ", isMore=" + isMore +
                ", msg=" + msg +
                '}';
    }
}
