/*
 * Row holding two public text fields whose getItemType always returns 2, fixing its view type in a
 * multi-type list.
 */
package myyb.jxrj.com.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Permissions3 implements MultiItemEntity {

    public String name;
    public String age;

    public Permissions3( String name, String age) {
        this.age = age;
        this.name = name;
    }
    @Override
    public int getItemType() {
        return 2;
    }
}
