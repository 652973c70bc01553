/* Stand-in for kelin ScrollablePanel: the cells of a grid whose row 0 and column 0 stay in view. */
package com.kelin.scrollablepanel.library;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class PanelAdapter {

    /** Rows including the header row 0. */
    public abstract int getRowCount();

    /** Columns including the first column 0. */
    public abstract int getColumnCount();

    public int getItemViewType(int row, int column) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column);
}
