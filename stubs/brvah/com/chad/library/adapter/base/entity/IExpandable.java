/* Stand-in for BaseRecyclerViewAdapterHelper (BRVAH): an item that can show its sub-items below it. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** The sub-items inserted below this item when it is expanded; never null. */
    List<T> getSubItems();

    /** Depth of this item in the tree, 0 for the top level. */
    int getLevel();
}
