/*
 * Lays out a scrollable grid for the low-stock screen. Row 0 holds column headers, column 0 holds
 * commodity names, and every other cell shows one text value. The commodity list sets the row
 * count plus one header row, the title list sets the column count, and the nested content list
 * fills the body cells, with both indexes shifted down by one to skip the header row and the name
 * column. getItemViewType picks a cell kind from its position, onCreateViewHolder inflates the
 * layout for that kind, and onBindViewHolder sends the cell to the matching setter.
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
import myyb.jxrj.com.bean.CommodityRemindBean;

public class InsuffcientAdapter extends PanelAdapter {

    /**
     * View types returned by getItemViewType; the corner cell uses 4, and onCreateViewHolder and
     * onBindViewHolder switch on these same values.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    /**
     * Commodity rows in display order; element i is drawn on grid row i + 1.
     */
    private List<CommodityRemindBean.ListBean> roomInfoList;
    /**
     * Header titles; element j is drawn on grid column j + 1.
     */
    private List<StudentTitle> dateInfoList;
    /**
     * Body cells, the outer index by commodity row and the inner index by data column; each inner
     * list needs an entry for every column from 1 to getColumnCount() - 1.
     */
    private List<List<StudentContent>> ordersList;

    /**
     * Starts with empty lists, so the grid has 1 row and 0 columns until the setters run.
     */
    public InsuffcientAdapter() {
        roomInfoList = new ArrayList<>();
        dateInfoList = new ArrayList<>();
        ordersList = new ArrayList<>();

    }


    @Override
    public int getRowCount() {
        // The extra row is the header row, so three commodities give four rows.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {


        // Column 0 is the name column, so data columns run from 1 to size - 1; with the five
        // titles the activity passes, columns 1 to 4 show titles 0 to 3.
        return dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        // The type comes from the position, so each cast matches the holder that
        // onCreateViewHolder built for the same type.
        int type = getItemViewType(row, column);
        switch (type) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) viewHolder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) viewHolder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column, (OrderViewHolder) viewHolder);
                break;
            // The corner cell keeps whatever its layout holds; nothing is bound into it.
            case TITLE_TYPE:
                break;
            default:
                setOrderView(row, column, (OrderViewHolder) viewHolder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case ROOM_TYPE:
                // Name cells reuse the header layout, and RoomViewHolder reads the same R.id.date
                // text view that DateViewHolder fills.
                return new RoomViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_date_info, viewGroup, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_date_info, viewGroup, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_order_info, viewGroup, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_title3, viewGroup, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_order_info, viewGroup, false));
        }
    }

    private void setDateView(int column, DateViewHolder holder) {
        // The index shifts by one because column 0 is the name column.
        StudentTitle dateInfo = dateInfoList.get(column - 1);
        if (dateInfo != null && column > 0) {
            holder.dateTextView.setText(dateInfo.getTitle());

        }
    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // The index shifts by one because row 0 is the header row.
        CommodityRemindBean.ListBean orderRoomInfo = roomInfoList.get(row - 1);
        if (orderRoomInfo != null && row > 0) {
            holder.date.setText(orderRoomInfo.getCommodityName());
        }
    }

    private void setOrderView(int row, int column, OrderViewHolder orderHolder) {
        // Both indexes shift by one, so grid cell (2, 3) reads ordersList.get(1).get(2).
        StudentContent orderChild = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd",orderChild.toString()+"          "+column+"          "+orderChild.getContent());

        if (orderChild != null) {
            String content = orderChild.getContent();
            // Holders are reused across cells, so visibility and background are set on every bind
            // rather than carried over.
            orderHolder.content.setVisibility(View.VISIBLE);

            orderHolder.t1.setVisibility(View.GONE);
            orderHolder.t2.setVisibility(View.GONE);

            // The activity builds each value with + "", which turns a null field into the text
            // "null"; that text is shown as an empty cell.
            orderHolder.content.setText(content.equals("null")?"":content);
            orderHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);


        }
    }


    /**
     * The setters only swap the list references; the activity sets all three before it hands the
     * adapter to the panel.
     */
    public void setRoomInfoList(List<CommodityRemindBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    // Row 0 holds the column headers, column 0 holds the commodity names.
    @Override
    public int getItemViewType(int row, int column) {
        // The corner is checked first, so (0, 0) gives TITLE_TYPE; after that (2, 0) gives
        // ROOM_TYPE, (0, 3) gives DATE_TYPE and (2, 3) gives ORDER_TYPE.
        if (column == 0 && row == 0)
            return TITLE_TYPE;
        else if (column == 0)
            return ROOM_TYPE;
        else if (row == 0)
            return DATE_TYPE;
        else
            return ORDER_TYPE;
    }

    /**
     * Holder for the corner cell; onBindViewHolder never writes to its text view.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView date;

        public RoomViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.date);

        }
    }


    /**
     * Holder for header cells; only dateTextView is filled, from the title at column - 1.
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
     * Holder for body cells; view keeps the root so its background can be set on each bind.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView content;
        public TextView t1;
        public TextView t2;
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
