/*
 * Feeds a two-dimensional scrolling table in which row 0 is the header row and column 0 is the
 * student column. A cell at (row, column) reads the student at roomInfoList[row - 1], the header
 * title at dateInfoList[column - 1] and the cell text at ordersList[row - 1][column - 1].
 * getItemViewType sorts each cell into one of four kinds, onCreateViewHolder inflates a layout for
 * that kind, and onBindViewHolder passes the cell to the matching setter. The three lists are
 * replaced through the setters, so their sizes and orders must agree.
 */
package myyb.jxrj.com.activity.educational.leaverecord;

import android.support.v7.widget.RecyclerView.ViewHolder;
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
import myyb.jxrj.com.bean.AskManageBean;

public class LeaveAdapter extends PanelAdapter {
    /** 视图类型 */
    private static final int TITLE_TYPE = 4;
    private static final int DATE_TYPE = 1;
    private static final int ROOM_TYPE = 0;
    private static final int ORDER_TYPE = 2;

    /**
     * One entry per student; row n (n ≥ 1) shows entry n - 1.
     */
    private List<AskManageBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Header titles; column n (n ≥ 1) shows entry n - 1.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * One inner list per student, in the same order as roomInfoList; each inner list holds that
     * row's cells for column 1 onward.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    public LeaveAdapter() {

    }

    @Override
    public int getRowCount() {
        // The extra row is header row 0, so n students give n + 1 rows.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Column 0 counts here too, so k titles give columns 0..k-1 and only titles 0..k-2 are
        // ever shown. The activity's ten titles give nine data columns, which match its nine cells
        // per row.
        return dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int row, int column) {
        // The corner cell at (0,0) is bound to nothing and keeps whatever its layout shows.
        switch (getItemViewType(row, column)) {
            case TITLE_TYPE:
                break;
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;

            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;

            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ORDER_TYPE and any unknown type leave the switch and fall through to the OrderViewHolder
        // below.
        switch (viewType) {
            case TITLE_TYPE:
                //创建第一行第一列显示类型

                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));

            case ORDER_TYPE:
                break;
            default:
                break;
        }

        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
    }

    private void setDateView(int column, DateViewHolder holder) {
        // Column is at least 1 here, because getItemViewType returns DATE_TYPE only for row 0 with
        // a non-zero column.
        StudentTitle dateInfo = dateInfoList.get(column - 1);
        //设置第一行的显示

        if (dateInfo != null && column > 0) {
            holder.dateTextView.setText(dateInfo.getTitle());
        }
    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // Row is at least 1 here, because ROOM_TYPE is returned only for column 0 with a non-zero
        // row.
        AskManageBean.ListBean room = roomInfoList.get(row - 1);
        //设置第一列的显示

        if (room != null && row > 0) {
            holder.roomTypeTextView.setText(room.getStudentName());
            holder.roomNameTextView.setText(room.getStudentPhone());
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder holder) {
        // Both indices are shifted by one to skip the header row and the student column. Each
        // inner list needs at least getColumnCount() - 1 entries, or get throws
        // IndexOutOfBoundsException.
        StudentContent content = ordersList.get(row - 1).get(column - 1);

        Log.d("sadsadasfd", content.toString() + "          " + column + "          " + content.getContent());
        if (content != null) {
            String s=content.getContent();
           // 第7列（审批时间）拆成日期和时间两行显示
           if (column==7){
                   holder.content.setVisibility(View.GONE);
                   holder.t1.setVisibility(View.VISIBLE);
                   holder.t2.setVisibility(View.VISIBLE);
                   // The value is split on every space: a date part and a time part put the date
                   // in t1 and the time in t2. Any further parts are dropped, and a null or
                   // space-free value leaves t2 empty.
                   String[] parts = s == null ? new String[0] : s.split(" ");
                   holder.t1.setText(parts.length > 0 ? parts[0] : "");
                   holder.t2.setText(parts.length > 1 ? parts[1] : "");

           }else {
               holder.content.setVisibility(View.VISIBLE);
               holder.t1.setVisibility(View.GONE);
               holder.t2.setVisibility(View.GONE);
               holder.content.setText(s == null ? "" : s);
           }

            holder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }


    /**
     * Student-column cell: the first text view gets the name and the second gets the phone number.
     */
    private static class RoomViewHolder extends ViewHolder {
        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = itemView.findViewById(R.id.room_type);
            roomNameTextView = itemView.findViewById(R.id.room_name);
        }
    }


    /**
     * Header cell; setDateView fills only dateTextView.
     */
    private static class DateViewHolder extends ViewHolder {
        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            weekTextView = itemView.findViewById(R.id.week);
        }
    }

    /**
     * Data cell. content holds the one-line form and t1/t2 hold column 7's two-line form; view is
     * the row root, so its background can be set.
     */
    private static class OrderViewHolder extends ViewHolder {
        //展示信息
        public TextView content, t1, t2;
        public View view;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            content = itemView.findViewById(R.id.content);
            t1 = itemView.findViewById(R.id.t1);
            t2 = itemView.findViewById(R.id.t2);
        }
    }

    /**
     * Each setter replaces the list reference and sends the panel no change notice; the activity
     * sets all three and then attaches the adapter again.
     */
    public void setRoomInfoList(List<AskManageBean.ListBean> roomInfoList) {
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
        // Column 0 outranks row 0 only at the corner. For example, (0,3) is a header cell, (2,0)
        // is a student cell and (2,3) is a data cell.
        if (column == 0 && row == 0) {
            return TITLE_TYPE;
        } else if (column == 0) {
            return ROOM_TYPE;
        } else if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }


    /** 显示标头内容 */
    private static class TitleViewHolder extends ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
        }
    }
}
