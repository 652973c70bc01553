package myyb.jxrj.com.bean;

import java.io.Serializable;

/**
 * A commodity type (selectCommodityType returns a list); passed in extras.
 */
public class GoodsTypeBean implements Serializable {

    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
