/* Stand-in for BaseRecyclerViewAdapterHelper (BRVAH): an item that tells its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type this item is shown with (the key given to addItemType). */
    int getItemType();
}
