/*
 * Feeds a scrollable two-axis panel with an exchange report. Row 0 holds column titles, column 0
 * holds one commodity name per record, and every other cell shows one text value. The caller fills
 * three lists through the setters before handing the adapter to the panel: the records for rows,
 * the titles for columns, and a row-by-column grid of cell texts. getItemViewType decides each
 * cell's kind from its row and column, and onCreateViewHolder picks a layout and holder for that
 * kind. onBindViewHolder then routes to the matching setter, with indices shifted by one to skip
 * the header row or column.
 */
package myyb.jxrj.com.activity.educational.goods.integral;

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
import myyb.jxrj.com.bean.IntegralDetailsBean;

public class IntegralAdapter extends PanelAdapter {

    /**
     * Cell kind codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;
    //组装数据
    private List<IntegralDetailsBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column c (c ≥ 1) shows title c-1, yet the column count equals this size. With 10 titles the
     * panel has columns 0 to 9, so the last title is never shown; it only pads the count so the
     * nine data columns fit beside the name column.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * Cell texts indexed [row-1][column-1]; the outer list needs one entry per record and each
     * inner list at least getColumnCount()-1 entries.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // Plus one for the header row at row 0, so an empty record list still yields the header
        // row.
        return roomInfoList.size() + 1;
    }
    @Override
    public int getColumnCount() {
        return dateInfoList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The kind is computed again from row and column, so each cast below matches the holder
        // built for that kind in onCreateViewHolder.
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
            case TITLE_TYPE:
                // The top-left corner cell keeps its inflated layout and gets no data.
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ROOM_TYPE:
                // Name cells reuse the title-cell layout, so RoomViewHolder reads the same date id
                // that DateViewHolder does.
                holder = new RoomViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_date_info, parent, false));
                break;
            case DATE_TYPE:
                holder = new DateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_date_info, parent, false));
                break;
            case ORDER_TYPE:
                holder = new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
                break;
            case TITLE_TYPE:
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


    /**
     * 设置表头标题
     *
     * @param position
     * @param viewHolder
     */
    private void setDateView(int position, DateViewHolder viewHolder) {

        // position is the panel column, so column 1 maps to title 0.
        StudentTitle dateInfo = dateInfoList.get(position - 1);
        if (dateInfo == null || position <= 0) {
            return;
        }

        viewHolder.dateTextView.setText(dateInfo.getTitle());

    }

    /**
     * 设置房型信息
     *
     * @param position
     * @param viewHolder
     */
    private void setRoomView(int position, RoomViewHolder viewHolder) {
        // position is the panel row, so row 1 maps to record 0.
        IntegralDetailsBean.ListBean roomInfo = roomInfoList.get(position - 1);
        if (roomInfo == null || position <= 0) {
            return;
        }
        viewHolder.roomTypeTextView.setText(roomInfo.getCommodityName());

    }

    public void setRoomInfoList(List<IntegralDetailsBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    /**
     * 设置所有订单
     *
     * @param position
     * @param viewHolder
     */
    private void setOrderView(int row, int position, OrderViewHolder viewHolder) {
        // row and position are the panel row and column, both shifted past the header row and name
        // column; for example, row 2, column 3 reads ordersList[1][2].
        StudentContent order = ordersList.get(row - 1).get(position - 1);
        Log.d("sadsadasfd",order.toString()+"          "+position+"          "+order.getContent());
        if (order == null) {
            return;
        }
        String content = order.getContent();
            // Holders are recycled across cells, so visibility, text and background are all reset
            // on every bind rather than left over from a previous cell.
            viewHolder.content.setVisibility(View.VISIBLE);
             viewHolder.t1.setVisibility(View.GONE);
             viewHolder.t2.setVisibility(View.GONE);
             // A literal "null" string appears when a null field was joined with "" upstream; both
             // forms show as blank.
             if (content==null||content.equals("null")){
                 content = "";
             }
             viewHolder.content.setText(content);

        viewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);


    }

    /**
     * 设置订单信息
     * @param ordersList
     */
    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }


    @Override
    public int getItemViewType(int row, int column) {

        // The corner must be tested first, before the column-0 and row-0 cases, or it would be
        // classed as a name or title cell.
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
     * Holder for column-0 cells that show a commodity name.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = itemView.findViewById(R.id.date);
        }
    }

    /**
     * Holder for row-0 title cells.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            weekTextView = itemView.findViewById(R.id.week);
        }
    }

    /**
     * Holder for data cells; view keeps the whole item so its background can be set on each bind.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView t1,t2;
        public TextView content;

        public OrderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            content=itemView.findViewById(R.id.content);
            t1 = itemView.findViewById(R.id.t1);
            t2 = itemView.findViewById(R.id.t2);
        }
    }

    /**
     * Holder for the top-left corner cell, which onBindViewHolder leaves untouched.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
        }
    }

}
