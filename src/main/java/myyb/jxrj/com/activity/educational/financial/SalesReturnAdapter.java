/*
 * Supplies the sales-return grid to ScrollablePanel, which asks for a row and column count and
 * then, for each cell, a view type, a holder and a bind. getItemViewType splits the grid into a
 * corner cell, a header row from dateInfoList, a header column from roomInfoList and body cells
 * from ordersList. Row 0 and column 0 are headers, so every lookup subtracts one. The three lists
 * must be set together: the row count comes from roomInfoList while body cells index ordersList by
 * the same row.
 */
package myyb.jxrj.com.activity.educational.financial;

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
import myyb.jxrj.com.bean.SalesReturnListBean;

public class SalesReturnAdapter extends PanelAdapter {

    /**
     * Codes returned by getItemViewType and switched on when holders are created and bound.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;


    /**
     * The setters replace these references with the caller's lists. They start empty so the counts
     * are valid before any data arrives.
     */
    private List<SalesReturnListBean.ListBean> roomInfoList = new ArrayList<>();
    private List<StudentTitle> dateInfoList = new ArrayList<>();

    private List<List<StudentContent>> ordersList = new ArrayList<>();


    @Override
    public int getRowCount() {
        // One extra row for the header: three records give four rows, and an empty list leaves
        // only the header row.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // The count includes the header column: six titles give columns 0 to 5, and titles 0 to 4
        // label body columns 1 to 5.
        return dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {

        switch (getItemViewType(row, column)) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
            // Nothing is bound into the corner cell, so its view keeps whatever its layout holds.
            case TITLE_TYPE:
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title4, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    private void setDateView(int column, DateViewHolder holder) {
        // Shifted by one for the header column, so column 3 shows the third title.
        StudentTitle dateInfo = dateInfoList.get(column - 1);
        if (dateInfo == null || column <= 0)
            return;
        holder.dateTextView.setText(dateInfo.getTitle());
    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // Shifted by one for the header row, so row 1 shows the first record's client and contact
        // phone.
        SalesReturnListBean.ListBean roomInfo = roomInfoList.get(row - 1);
        if (roomInfo == null || row <= 0)
            return;
        holder.roomTypeTextView.setText(roomInfo.getClient());
        holder.roomNameTextView.setText(roomInfo.getContactPhone());
    }

    private void setOrderView(int row, int column, OrderViewHolder holder) {
        // Both indices shift by one: row 2, column 1 reads the second record's first cell, its
        // return date.
        StudentContent order = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd", order.toString() + "          " + column + "          " + order.getContent());
        if (order == null)
            return;
        String content = order.getContent();


        // Visibility and background are set on every bind because holders are recycled between
        // cells.
        holder.content.setVisibility(View.VISIBLE);

        holder.t1.setVisibility(View.GONE);
        holder.t2.setVisibility(View.GONE);
        holder.content.setText(content);
        holder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
    }


    public void setRoomInfoList(List<SalesReturnListBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    // top-left cell is the title, first column the row headers, first row the column headers
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0)
            return TITLE_TYPE;
        else if (column == 0)
            return ROOM_TYPE;
        else if (row == 0)
            return DATE_TYPE;
        return ORDER_TYPE;
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = (TextView) itemView.findViewById(R.id.room_type);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            weekTextView = itemView.findViewById(R.id.week);
        }
    }


    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole cell view, kept so setOrderView can set its background.
         */
        public View view;
        public TextView content;
        public TextView t1;
        public TextView t2;

        public OrderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            content = itemView.findViewById(R.id.content);
            t1 = itemView.findViewById(R.id.t1);
            t2 = itemView.findViewById(R.id.t2);
        }
    }


    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;


        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
        }
    }
}
