/*
 * Feeds a ScrollablePanel grid whose row 0 holds column headings, whose column 0 holds each
 * student's name and phone, and whose other cells each show one text value. roomInfoList supplies
 * one entry per data row, dateInfoList one per column, and ordersList one inner list per data row.
 * getItemViewType picks a cell kind from row and column, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it, reading data at row - 1 and column - 1 to skip the
 * heading row and column. The setters only swap list references and send no change notice.
 */
package myyb.jxrj.com.activity.educational.remind;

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
import myyb.jxrj.com.bean.PaymentTotalBean;

public class FeeLeftAdapter extends PanelAdapter {

    /**
     * Cell kinds: ROOM for column 0, DATE for row 0, ORDER for the rest and TITLE for the corner
     * cell. getItemViewType returns them, and both create and bind switch on them.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    private List<PaymentTotalBean.ListBean> roomInfoList = new ArrayList<>();
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // One extra row for the headings, so 3 students give rows 0 to 3, and an empty list still
        // yields the heading row alone.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // The count is the list size itself, so the caller's list must hold one more entry than
        // there are data columns. With five headings the grid has columns 0 to 4: column 0 for
        // names, and columns 1 to 4 reading headings 0 to 3.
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
            // The corner cell at row 0, column 0 is created from listitem_title but given no text.
            case TITLE_TYPE:

                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_date_info, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_title, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    private void setDateView(int column, DateViewHolder viewHolder) {
        // getItemViewType sends column 0 to ROOM or TITLE, so only columns 1 and up reach here,
        // and column - 1 is at least 0.
        StudentTitle dateInfo = dateInfoList.get(column - 1);
        if (dateInfo != null && column > 0) {
            viewHolder.dateTextView.setText(dateInfo.getTitle());
        }
    }

    private void setRoomView(int row, RoomViewHolder viewHolder) {
        PaymentTotalBean.ListBean roomInfo = roomInfoList.get(row - 1);
        if (roomInfo != null && row > 0) {
            viewHolder.roomTypeTextView.setText(roomInfo.getName());
            viewHolder.roomNameTextView.setText(roomInfo.getPhone());
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder viewHolder) {

        // Both indexes skip the heading row and column, e.g. row 2, column 3 reads the third value
        // of the second student.
        StudentContent orderInfo = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd",orderInfo.toString()+"          "+column+"          "+orderInfo.getContent());
        if (orderInfo != null) {

                String teacher = orderInfo.getContent();
                // Every bind sets all three visibilities explicitly, so a recycled holder never
                // keeps another cell's state.
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.t1.setVisibility(View.GONE);
                viewHolder.t2.setVisibility(View.GONE);
                viewHolder.content.setText(teacher);
                viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up on the next bind.
     */
    public void setRoomInfoList(List<PaymentTotalBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    /**
     * Each inner list needs at least getColumnCount() - 1 entries, or setOrderView reads past its
     * end.
     */
    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * Column 0 and row 0 are tested together first, so the corner gets TITLE rather than ROOM or
     * DATE: (0,0) TITLE, (2,0) ROOM, (0,3) DATE, (2,3) ORDER.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        } else {
            return ORDER_TYPE;
        }

    }


    /**
     * Holds the two texts of a column-0 cell: room_type gets the student's name and room_name the
     * phone.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            this.roomTypeTextView = (TextView) itemView.findViewById(R.id.room_type);
            this.roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;


        public TitleViewHolder(View itemView) {
            super(itemView);
            this.titleTextView = itemView.findViewById(R.id.title);
        }
    }



    private static class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;

        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            this.dateTextView = (TextView) itemView.findViewById(R.id.date);
            this.weekTextView = (TextView) itemView.findViewById(R.id.week);
        }
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView t1, t2, content;
        public View view;


        public OrderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            content = itemView.findViewById(R.id.content);
            t1 = itemView.findViewById(R.id.t1);
            t2 = itemView.findViewById(R.id.t2);
        }
    }
}
