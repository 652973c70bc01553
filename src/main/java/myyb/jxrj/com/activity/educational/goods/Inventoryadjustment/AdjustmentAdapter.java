/*
 * Feeds a ScrollablePanel grid of inventory adjustment records. Row 0 holds column titles, column
 * 0 holds each record's commodity name, and the other cells hold that record's field values.
 * getItemViewType picks each cell's kind from its position, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder sends the cell to the setter for that kind. The three
 * lists come in through setters and are read by index at bind time, so cell (r, c) with r, c ≥ 1
 * shows ordersList[r-1][c-1]. The setters only swap references, so new data appears once the
 * adapter is set on the panel again.
 */
package myyb.jxrj.com.activity.educational.goods.Inventoryadjustment;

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
import myyb.jxrj.com.bean.AdjustmentBean;

public class AdjustmentAdapter extends PanelAdapter {

    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;
    private List<AdjustmentBean.ListBean> roomInfoList = new ArrayList<>();
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // The +1 is the title row, so an empty roomInfoList still gives one header row.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Unlike the row count, there is no +1 here. Column 0 is the name column and column c ≥ 1
        // reads title c-1, so the last title is never shown. With ten titles there are ten
        // columns, and nine of them read titles 0–8 and cells 0–8 of each row.
        return dateInfoList.size();
    }

    public AdjustmentAdapter() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // Traced: (0,0) is the corner and binds nothing; (2,0) shows the second record's name;
        // (0,3) shows title index 2; (2,3) shows ordersList[1][2].
        switch (getItemViewType(row, column)) {
            case ROOM_TYPE:
                RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
                setRoomView(row, roomViewHolder);
                break;
            case ORDER_TYPE:
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                setOrderView(row, column, orderViewHolder);
                break;
            case DATE_TYPE:
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                setDateView(column, dateViewHolder);
                break;
            case TITLE_TYPE:
                break;
            default:
                OrderViewHolder orderViewHolder1 = (OrderViewHolder) holder;
                setOrderView(row, column, orderViewHolder1);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ROOM_TYPE:
                // Row-label cells reuse the title-cell layout listitem_date_info, and both holders
                // read its R.id.date view.
                holder = new RoomViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_date_info, parent, false));
                break;
            case ORDER_TYPE:
                holder = new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
                break;
            case DATE_TYPE:
                holder = new DateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_date_info, parent, false));
                break;
            case TITLE_TYPE:
                // The corner holder is created but never bound, so its text stays whatever the
                // layout holds.
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_title3, parent, false));
                break;
            default:
                holder = new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
                break;
        }
        return holder;
    }

    private void setDateView(int column, DateViewHolder dateViewHolder) {
        // getItemViewType sends only column ≥ 1 here, so index column-1 is never negative and the
        // column > 0 check always passes.
        StudentTitle dateInfo = dateInfoList.get(column - 1);
        if (dateInfo != null) {
            if (column > 0) {
                dateViewHolder.dateTextView.setText(dateInfo.getTitle());
            }
        }
    }

    private void setRoomView(int row, RoomViewHolder roomViewHolder) {
        // Row r shows roomInfoList[r-1]; for example, row 1 shows the first record.
        AdjustmentBean.ListBean roomInfo = roomInfoList.get(row - 1);
        if (roomInfo != null) {
            if (row > 0) {
                roomViewHolder.date.setText(roomInfo.getCommodityName());
            }
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder orderViewHolder) {
        // Each inner list needs at least getColumnCount()-1 entries, or get throws
        // IndexOutOfBoundsException for the last columns.
        StudentContent studentContent = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd", studentContent.toString() + "          " + column + "          " + studentContent.getContent());
        if (studentContent != null) {
            String content = studentContent.getContent();

            //是否显示正常类型的订单
            orderViewHolder.content.setVisibility(View.VISIBLE);
            // Holders are recycled across cells, so visibility, text and background are set again
            // on every bind instead of being taken from the layout.
            orderViewHolder.t1.setVisibility(View.GONE);
            orderViewHolder.t2.setVisibility(View.GONE);
            // The literal "null" is blanked because the caller builds some cells with value + "",
            // and that turns a null field into the text "null".
            orderViewHolder.content.setText(content == null || content.equals("null") ? "" : content);
            int drawableId = R.drawable.bg_white_gray_stroke;
            orderViewHolder.view.setBackgroundResource(drawableId);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView weekTextView;
        public TextView dateTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = (TextView) itemView.findViewById(R.id.date);
            weekTextView = (TextView) itemView.findViewById(R.id.week);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public RoomViewHolder(View itemView) {

            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);
        }
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView content;
        public TextView t1;
        public TextView t2;

        public OrderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            content = (TextView) itemView.findViewById(R.id.content);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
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
     * Replaces the reference without telling the panel; the caller sets the adapter on the panel
     * again to redraw.
     */
    public void setRoomInfoList(List<AdjustmentBean.ListBean> roomInfoList) {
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
        // The corner is tested first, so it is not taken for a row-label cell or a title cell.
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
}
