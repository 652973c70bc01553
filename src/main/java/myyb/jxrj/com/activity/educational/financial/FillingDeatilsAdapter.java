/*
 * Feeds a ScrollablePanel grid of records. Row 0 holds the column titles, column 0 holds each
 * record's name and phone, and every other cell shows text from a nested list. getItemViewType
 * picks one of four cell kinds from the position alone, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it. The three lists are replaced whole through the setters
 * and must agree in size. Every inner orders list needs at least getColumnCount() - 1 entries, and
 * ordersList needs at least as many rows as roomInfoList.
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
import myyb.jxrj.com.bean.FillingDetailsBean;

public class FillingDeatilsAdapter extends PanelAdapter {

    /**
     * Holds one entry per data row; getRowCount adds one for the title row, so three records give
     * four rows.
     */
    private List<FillingDetailsBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column titles: column c (c ≥ 1) shows entry c - 1. The list's size is the whole column
     * count, so it needs one spare entry standing in for column 0, and its last entry is never
     * shown.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * Holds the cell texts, read as [row - 1][column - 1].
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        int itemViewType = getItemViewType(row, column);
        switch (itemViewType) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) viewHolder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) viewHolder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) viewHolder);
                break;
            case TITLE_TYPE:
                // 左上角标题格不绑定数据
                break;
            // Any unknown type is bound as a data cell, matching the default in
            // onCreateViewHolder.
            default:
                setOrderView(row, column, (OrderViewHolder) viewHolder);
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
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    /**
     * 设置日期view数据
     */
    private void setDateView(int position, DateViewHolder h) {
        // Only reached for row 0 with column ≥ 1, so position - 1 is never negative; with 9
        // titles, column 8 reads title index 7.
        StudentTitle dateInfo = dateInfoList.get(position - 1);
        if (dateInfo != null && position > 0) {
            h.dateTextView.setText(dateInfo.getTitle());
        }
    }

    /**
     * 设置教室view数据
     */
    private void setRoomView(int position, RoomViewHolder h) {
        // Only reached for column 0 with row ≥ 1; the cell shows getName in the room_type view and
        // getPhone in the room_name view.
        FillingDetailsBean.ListBean roomInfo = roomInfoList.get(position - 1);
        if (roomInfo != null && position > 0) {
            h.roomTypeTextView.setText(roomInfo.getName());
            h.roomNameTextView.setText(roomInfo.getPhone());
        }
    }

    /**
     * 设置order view数据
     */
    private void setOrderView(int row, int column, OrderViewHolder viewHolder) {
        // Row and column are both shifted by one, because the title row and the name column take
        // index 0.
        StudentContent s = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd",""+s.toString()+"          "+column +"          "+s.getContent());

        if (s != null) {
            String content = s.getContent();
            // 显示内容
            viewHolder.content.setVisibility(View.VISIBLE);
            // The extra text views t1 and t2 are hidden, so only content shows, drawn on a
            // bordered background.
            viewHolder.t1.setVisibility(View.GONE);
            viewHolder.t2.setVisibility(View.GONE);
            viewHolder.content.setText(content);
            viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    /**
     * Stores the caller's list itself, not a copy; the activity calls all three setters and then
     * setPanelAdapter on every response.
     */
    public void setRoomInfoList(List<FillingDetailsBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * Gives each cell's kind from its position alone. The corner (0,0) is the title, the rest of
     * column 0 are names, the rest of row 0 are column titles, and everything else is data.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

    /**
     * TITLE_TYPE stands apart from the others' consecutive 0, 1 and 2; the values only need to be
     * distinct.
     */
    private static final int TITLE_TYPE = 4;
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = ROOM_TYPE + 1;
    private static final int ORDER_TYPE = DATE_TYPE + 1;

    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View view) {
            super(view);
            roomTypeTextView = (TextView) view.findViewById(R.id.room_type);
            roomNameTextView = (TextView) view.findViewById(R.id.room_name);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View view) {
            super(view);
            dateTextView = (TextView) view.findViewById(R.id.date);
            weekTextView = (TextView) view.findViewById(R.id.week);
        }
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView content;
        public TextView t1;
        public TextView t2;

        public OrderViewHolder(View view) {
            super(view);

            this.view = view;
            content = (TextView) view.findViewById(R.id.content);
            t1 = (TextView) view.findViewById(R.id.t1);
            t2 = (TextView) view.findViewById(R.id.t2);
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.title);
        }
    }

}
