/*
 * Lays out a scrollable grid: row 0 is a header of column titles, column 0 lists each student's
 * name and phone, and every other cell shows text from a nested list of content rows. Callers fill
 * the three backing lists through the setters. The row and column counts come from those lists.
 * getItemViewType turns a (row, column) position into one of four cell codes, and
 * onCreateViewHolder and onBindViewHolder both switch on that code to pick the holder class and
 * the binder for it.
 */
package myyb.jxrj.com.activity.educational.studentform;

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
import myyb.jxrj.com.bean.StudentBean;

public class StudentAdapter extends PanelAdapter {

    /**
     * View-type codes returned by getItemViewType. The same code must map to the same holder class
     * in onCreateViewHolder and onBindViewHolder, or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    private final static int ROOM_TYPE = 0;
    private final static int DATE_TYPE = 1;
    private final static int ORDER_TYPE = 2;
    private final static int TITLE_TYPE = 4;



    /**
     * Row r (r ≥ 1) shows entry r-1 in its first column; row 0 is the header row.
     */
    private List<StudentBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column c (c ≥ 1) shows entry c-1 as its header text.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * The outer index is row-1 and the inner index is column-1. Each inner list needs at least
     * getColumnCount()-1 entries, or binding throws IndexOutOfBoundsException.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // The extra row is the header, so three students give four rows.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Column 0, the student column, counts toward this total. With five titles, columns 1 to 4
        // show content and read titles 0 to 3.
        return dateInfoList.size();
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        // Uses the same position rules that chose the holder in onCreateViewHolder, so each cast
        // below matches the holder that was created.
        switch (getItemViewType(row, column)) {
            case ROOM_TYPE:
                RoomViewHolder roomViewHolder = (RoomViewHolder) viewHolder;
                setRoomView(row, roomViewHolder);
                break;
            case DATE_TYPE:
                DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
                setDateView(column, dateViewHolder);
                break;
            case ORDER_TYPE:
                OrderViewHolder orderViewHolder = (OrderViewHolder) viewHolder;
                setOrderView(row, column, orderViewHolder);
                break;
            // The top-left corner cell keeps its inflated layout; nothing is bound into it.
            case TITLE_TYPE:
                break;
            // Falls back to a content cell for any other code.
            default:
                orderViewHolder = (OrderViewHolder) viewHolder;
                setOrderView(row, column, orderViewHolder);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each layout is inflated without attaching it to the parent, because RecyclerView
        // attaches item views itself.
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_room_info, viewGroup,false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_date_info, viewGroup, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_order_info, viewGroup, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_title, viewGroup, false));

            default:
                return new OrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_order_info, viewGroup, false));
        }
    }

    /**
     * Only reached for row 0 with column ≥ 1, so column-1 is a valid index while column is below
     * the list size.
     */
    private void setDateView(int column, DateViewHolder dateViewHolder) {
        StudentTitle studentTitle = dateInfoList.get(column - 1);
        if (studentTitle != null&& column>0)
        dateViewHolder.dateTextView.setText(studentTitle.getTitle());
    }

    /**
     * Only reached for column 0 with row ≥ 1. The name goes into roomTypeTextView and the phone
     * into roomNameTextView.
     */
    private void setRoomView(int row, RoomViewHolder roomViewHolder) {
        StudentBean.ListBean roomInfo = roomInfoList.get(row - 1);
            if (roomInfo != null&& row>0) {
        roomViewHolder.roomTypeTextView.setText(roomInfo.getName());
        roomViewHolder.roomNameTextView.setText(roomInfo.getPhone());
            }

    }

    /**
     * Example: row 2, column 3 reads ordersList.get(1).get(2).
     */
    private void setOrderView(int row, int column, OrderViewHolder orderViewHolder) {
        StudentContent orderInfo = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd",orderInfo.toString()+"          "+column+"          "+ orderInfo.getContent());
        if (orderInfo != null) {
            String titleStr = orderInfo.getContent();
            // Visibility and background are set on every bind, so a recycled holder always shows
            // the same state.
            orderViewHolder .content.setVisibility(View.VISIBLE);
            orderViewHolder.t1.setVisibility(View.GONE);
            orderViewHolder.t2.setVisibility(View.GONE);
            // Content that is the literal text "null" is shown as an empty cell.
            orderViewHolder.content.setText(titleStr.equals("null")?"":titleStr);
            orderViewHolder .view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    /**
     * Each setter only swaps the list reference and does nothing to redraw the panel. Callers
     * should set all three lists to agree in size, then refresh the panel.
     */
    public void setRoomInfoList(List<StudentBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * Student cell: the two text views receive name and phone.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);

            roomTypeTextView = (TextView) itemView.findViewById(R.id.room_type);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);
        }
    }

    /**
     * Header cell: dateTextView receives the column title.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);

            dateTextView = (TextView) itemView.findViewById(R.id.date);
            weekTextView = (TextView) itemView.findViewById(R.id.week);
        }
    }

    /**
     * Content cell: keeps the root view so its background can be set, and hides t1 and t2 when it
     * is bound.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView t1;
        public TextView t2;
        public TextView content;


        public OrderViewHolder(View itemView) {


            super(itemView);
            view=itemView;
            content=(TextView) itemView.findViewById(R.id.content);
            t1=(TextView) itemView.findViewById(R.id.t1);
            t2=(TextView) itemView.findViewById(R.id.t2);
        }
    }

    /**
     * Holder for the corner cell.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    @Override
    public int getItemViewType(int row, int column) {

         // This check comes first because the corner is both column 0 and row 0. Examples: (0,0)
         // gives the corner, (3,0) a student, (0,2) a header, (3,2) content.
         if (column == 0&&row==0) {
            return TITLE_TYPE;
        }

        if (column == 0) {
            return ROOM_TYPE;
        }
        if (row == 0) {
            return DATE_TYPE;
        }
       return ORDER_TYPE;
    }
}
