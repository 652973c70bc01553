/*
 * Feeds a ScrollablePanel grid from three lists the activity sets: row-header records, column
 * titles and per-row cell strings. Row 0 is the header row and column 0 is the header column, so
 * data index i appears at row or column i + 1. getItemViewType picks the cell kind from its
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches to a
 * setter that reads its list at index minus one.
 */
package myyb.jxrj.com.activity.educational.goods.saleswater;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.bean.ConsumerDetailsBean;

public class SalesWaterAdapter extends PanelAdapter {

    /**
     * Cell kinds returned by getItemViewType and switched on when holders are created and bound.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;
    /**
     * The lists start empty, which gives one row and no columns until the setters replace them.
     */
    private List<ConsumerDetailsBean.ListBean> roomInfoList = new ArrayList<>();
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // Adds one row for the header; with 5 records the panel has 6 rows.
        return this.roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // No column is added here, because the activity's title list carries a blank entry so that
        // 11 entries cover the name column plus 10 titled columns.
        return this.dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        int type = getItemViewType(row, column);
        switch (type) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) viewHolder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) viewHolder);
                break;
            // The top-left corner gets no data and keeps its inflated layout.
            case TITLE_TYPE:
                break;
            case ORDER_TYPE:
            default:
                setOrderView(row, column, (OrderViewHolder) viewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                // Header-column and header-row cells share the same layout and the same date text
                // view id.
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title3, parent, false));
            case ORDER_TYPE:
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    private void setDateView(int column, DateViewHolder viewHolder) {
        // Reached only for row 0 with column 1 or more, so column - 1 is never negative; column 3
        // shows title 2.
        StudentTitle studentTitle = this.dateInfoList.get(column - 1);
        if (studentTitle != null && column > 0) {
            viewHolder.dateTextView.setText(studentTitle.getTitle());
        }
    }

    private void setRoomView(int row, RoomViewHolder viewHolder) {
        // Reached only for column 0 with row 1 or more; row 1 shows the commodity name of the
        // first record.
        ConsumerDetailsBean.ListBean listBean = this.roomInfoList.get(row - 1);
        if (listBean != null && row > 0) {
            viewHolder.roomTypeTextView.setText(listBean.getCommodityName());
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder viewHolder) {
        // Row and column are both past their headers here; cell (2, 4) reads row list 1, entry 3.
        StudentContent studentContent = this.ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd", studentContent.toString() + "          " + column + "          " + studentContent.getContent());
        if (studentContent != null) {
            String text = studentContent.getContent();
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.t1.setVisibility(View.GONE);
            viewHolder.t2.setVisibility(View.GONE);
            // Null and the literal text "null" both show as empty, which covers fields the
            // activity concatenated with an empty string.
            viewHolder.content.setText(text == null || text.equals("null") ? "" : text);
            viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    /**
     * The setters only swap references. The activity sets the panel adapter again afterwards, so
     * the panel reads the new lists.
     */
    public void setRoomInfoList(List<ConsumerDetailsBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        }
        if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView roomTypeTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = (TextView) itemView.findViewById(R.id.date);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = (TextView) itemView.findViewById(R.id.date);
            weekTextView = (TextView) itemView.findViewById(R.id.week);
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * Holds one data cell; t1 and t2 are hidden on bind, so only content shows.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public TextView t2;
        public TextView t1;
        public View view;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            content = (TextView) view.findViewById(R.id.content);
            t1 = (TextView) view.findViewById(R.id.t1);
            t2 = (TextView) view.findViewById(R.id.t2);
        }
    }
}
