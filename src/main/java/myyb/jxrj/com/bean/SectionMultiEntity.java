/*
 * Base for list rows that are either a titled section header or an item holding a value t;
 * subclasses must supply getItemType.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class SectionMultiEntity<T> implements  Serializable, MultiItemEntity {

    public boolean isHeader;
    public String header;
    public T t;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t=null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

}
