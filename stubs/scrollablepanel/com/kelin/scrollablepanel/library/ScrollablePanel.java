/* Stand-in for kelin ScrollablePanel: a two-way scrolling grid built from RecyclerViews. Row 0 and
 * column 0 stay in view (cell (0,0) always); body rows are bound lazily as they scroll into view and
 * all rows scroll sideways together. Cells take the size their own layouts give them. */
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ScrollablePanel extends FrameLayout {

    private PanelAdapter panelAdapter;
    private LinearLayout headerRow;
    private CellHolder corner;
    private RecyclerView headerCells;
    private RecyclerView rows;
    private RowsAdapter rowsAdapter;

    /** Shared sideways scroll position: first shown column (0-based in a row list) and its left. */
    private int scrollPosition = RecyclerView.NO_POSITION;
    private int scrollOffset;
    private boolean syncing;

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    /**
     * Builds no child views: the grid appears only once setPanelAdapter runs, whereas the
     * library's panel inflates its header row and row list as soon as it is constructed.
     */
    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter's grid. Setting the same adapter again re-reads all of its data and keeps
     * the scroll position; a different adapter builds the panel anew.
     */
    public void setPanelAdapter(PanelAdapter adapter) {
        if (adapter == panelAdapter && rows != null) {
            bindHeaderRow();
            rowsAdapter.notifyDataSetChanged();
            return;
        }
        panelAdapter = adapter;
        scrollPosition = RecyclerView.NO_POSITION;
        scrollOffset = 0;
        removeAllViews();
        build();
        bindHeaderRow();
    }

    public PanelAdapter getPanelAdapter() {
        return panelAdapter;
    }

    private void build() {
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        corner = new CellHolder(context);
        headerRow.addView(corner.box, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headerCells = newCellsView(context, new CellsAdapter());
        headerRow.addView(headerCells, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(headerRow, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rowsAdapter = new RowsAdapter();
        rows.setAdapter(rowsAdapter);
        // A row taken back from the view cache is not bound again, so line it up when it shows.
        rows.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                RecyclerView.ViewHolder holder = rows.getChildViewHolder(view);
                if (holder instanceof RowHolder) {
                    alignToScroll(((RowHolder) holder).cells);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        column.addView(rows, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void bindHeaderRow() {
        boolean hasHeader = panelAdapter.getRowCount() > 0 && panelAdapter.getColumnCount() > 0;
        headerRow.setVisibility(hasHeader ? VISIBLE : GONE);
        if (hasHeader) {
            corner.bind(0, 0);
        }
        CellsAdapter cells = (CellsAdapter) headerCells.getAdapter();
        cells.row = 0;
        cells.notifyDataSetChanged();
        alignToScroll(headerCells);
    }

    /** A sideways list of the cells of one row from column 1 on. */
    private RecyclerView newCellsView(Context context, CellsAdapter adapter) {
        final RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
        view.setNestedScrollingEnabled(false);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (syncing || dx == 0) {
                    return;
                }
                syncing = true;
                rememberScroll(recyclerView);
                if (recyclerView != headerCells) {
                    headerCells.scrollBy(dx, 0);
                }
                for (int i = 0; i < rows.getChildCount(); i++) {
                    RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
                    if (holder instanceof RowHolder && ((RowHolder) holder).cells != recyclerView) {
                        ((RowHolder) holder).cells.scrollBy(dx, 0);
                    }
                }
                syncing = false;
            }
        });
        return view;
    }

    private void rememberScroll(RecyclerView cells) {
        LinearLayoutManager manager = (LinearLayoutManager) cells.getLayoutManager();
        int position = manager.findFirstVisibleItemPosition();
        View first = position == RecyclerView.NO_POSITION ? null : manager.findViewByPosition(position);
        if (first != null) {
            scrollPosition = position;
            scrollOffset = manager.getDecoratedLeft(first) - cells.getPaddingLeft();
        }
    }

    private void alignToScroll(RecyclerView cells) {
        if (scrollPosition != RecyclerView.NO_POSITION) {
            ((LinearLayoutManager) cells.getLayoutManager())
                    .scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    /** Holds the one cell of column 0 of a row (or the corner), re-created when its type changes. */
    private class CellHolder {
        final FrameLayout box;
        RecyclerView.ViewHolder holder;
        int viewType;

        CellHolder(Context context) {
            box = new FrameLayout(context);
        }

        void bind(int row, int column) {
            int type = panelAdapter.getItemViewType(row, column);
            if (holder == null || viewType != type) {
                box.removeAllViews();
                holder = panelAdapter.onCreateViewHolder(box, type);
                viewType = type;
                box.addView(holder.itemView);
            }
            panelAdapter.onBindViewHolder(holder, row, column);
        }
    }

    /** The cells of one row from column 1 on; list position p is column p + 1. */
    private class CellsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int row;

        @Override
        public int getItemCount() {
            return Math.max(0, panelAdapter.getColumnCount() - 1);
        }

        @Override
        public int getItemViewType(int position) {
            return panelAdapter.getItemViewType(row, position + 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return panelAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            panelAdapter.onBindViewHolder(holder, row, position + 1);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final CellHolder first;
        final RecyclerView cells;

        RowHolder(LinearLayout view, CellHolder first, RecyclerView cells) {
            super(view);
            this.first = first;
            this.cells = cells;
        }
    }

    /** The body rows 1 .. rowCount-1; list position p is row p + 1. */
    private class RowsAdapter extends RecyclerView.Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return Math.max(0, panelAdapter.getRowCount() - 1);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout view = new LinearLayout(context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            CellHolder first = new CellHolder(context);
            view.addView(first.box, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            RecyclerView cells = newCellsView(context, new CellsAdapter());
            view.addView(cells, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            return new RowHolder(view, first, cells);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            int row = position + 1;
            if (panelAdapter.getColumnCount() > 0) {
                holder.first.box.setVisibility(VISIBLE);
                holder.first.bind(row, 0);
            } else {
                holder.first.box.setVisibility(GONE);
            }
            CellsAdapter cells = (CellsAdapter) holder.cells.getAdapter();
            cells.row = row;
            cells.notifyDataSetChanged();
            alignToScroll(holder.cells);
        }
    }
}
