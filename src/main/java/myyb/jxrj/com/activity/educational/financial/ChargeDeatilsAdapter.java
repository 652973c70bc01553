/* The ScrollablePanel grid of ChargeDetailActivity (practice count top-ups), laid out as FillingDeatilsAdapter. */
package myyb.jxrj.com.activity.educational.financial;

import android.support.v7.widget.RecyclerView;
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
import myyb.jxrj.com.bean.ChargeDetailsBean;

/**
 * A grid of roomInfoList.size()+1 rows by dateInfoList.size() columns. Row 0 holds column titles,
 * column 0 holds each entry's name and phone, and cell (r,c) with r,c ≥ 1 shows
 * ordersList[r-1][c-1]. The three lists are set separately and must agree in size before the panel
 * lays out.
 */
public class ChargeDeatilsAdapter extends PanelAdapter {

    private List<ChargeDetailsBean.ListBean> roomInfoList = new ArrayList<>();
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // The extra row is the title row, so 3 entries give 4 rows.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // No label column is added, so column c shows title c-1. For example, 5 titles give 5
        // columns and four header cells.
        return dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        // The type comes from getItemViewType. Each case casts to the holder that
        // onCreateViewHolder built for that same type.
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
            // The corner cell (0,0) keeps the title layout with no text bound.
            case TITLE_TYPE:
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) viewHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ROOM_TYPE:
                // attachToRoot is false because the panel's RecyclerView attaches the item view
                // itself.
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

    private void setDateView(int position, DateViewHolder h) {
        // The get runs before the position > 0 check, so callers must pass column ≥ 1. DATE_TYPE
        // ensures this.
        StudentTitle dateInfo = dateInfoList.get(position - 1);
        if (dateInfo != null && position > 0) {
            h.dateTextView.setText(dateInfo.getTitle());
        }
    }

    private void setRoomView(int position, RoomViewHolder h) {
        // Likewise, ROOM_TYPE ensures row ≥ 1, so row 1 reads roomInfoList[0].
        ChargeDetailsBean.ListBean roomInfo = roomInfoList.get(position - 1);
        if (roomInfo != null && position > 0) {
            // The name goes into the room_type view and the phone into the room_name view.
            h.roomTypeTextView.setText(roomInfo.getName());
            h.roomNameTextView.setText(roomInfo.getPhone());
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder viewHolder) {
        // Each inner list needs at least getColumnCount()-1 cells. For example, row 2, column 3
        // reads ordersList[1][2]. A null cell leaves the recycled holder showing whatever it held
        // before.
        StudentContent s = ordersList.get(row - 1).get(column - 1);
        if (s != null) {
            String content = s.getContent();
            // Visibility and background are reset on every bind because holders are recycled
            // across cells. t1 and t2 always stay hidden.
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.t1.setVisibility(View.GONE);
            viewHolder.t2.setVisibility(View.GONE);
            viewHolder.content.setText(content);
            viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    /**
     * Stores the caller's list, not a copy. It must not be null, since getRowCount calls size() on
     * it.
     */
    public void setRoomInfoList(List<ChargeDetailsBean.ListBean> roomInfoList) {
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
        // The corner check must come first, or (0,0) would fall under ROOM_TYPE.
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
     * TITLE_TYPE is 4, outside the 0–2 run of the other three, so all four types stay distinct.
     */
    private static final int TITLE_TYPE = 4;
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = ROOM_TYPE + 1;
    private static final int ORDER_TYPE = DATE_TYPE + 1;

    /**
     * Holder for the row-label cell, whose two text views get the entry's name and phone.
     */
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

    /**
     * Holder for the data cell. view is the root item view, whose background setOrderView resets.
     */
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
