/*
 * Feeds a scrollable grid from three lists the caller supplies: row headers from roomInfoList,
 * column headers from dateInfoList and cell text from ordersList. Row 0 and column 0 are header
 * bands, so every lookup subtracts one from the position; cell (3,2) reads
 * ordersList.get(2).get(1). getItemViewType classifies each position, onCreateViewHolder inflates
 * the layout for that type, and onBindViewHolder fills it in. The setters replace whole lists, and
 * the lists must agree in size: counts come from roomInfoList and dateInfoList, while cells index
 * ordersList with those same positions.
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
import myyb.jxrj.com.bean.ExpenditureBean;

public class PaymentDeatilsAdapter extends PanelAdapter {
    /**
     * Panel row i+1 shows entry i. The setter stores the caller's list itself rather than a copy.
     */
    private List<ExpenditureBean.ListBean> roomInfoList =new ArrayList<>() ;
    private List<StudentTitle> dateInfoList = new ArrayList<>() ;
    /**
     * The outer index is row minus one and the inner index is column minus one. Each inner list
     * needs at least getColumnCount()-1 entries, or binding the last column throws
     * IndexOutOfBoundsException.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>() ;

    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;//左上角标题样式

    @Override
    public int getRowCount() {
        // The extra row is header row 0, so an empty list still gives one row, the header.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Column 0 holds the row headers, so only size-1 data columns appear. With eight titles,
        // columns 1..7 show titles 0..6 and the last title is never displayed.
        return dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int rowPosition, int columnPosition) {
        // Each cast below is correct only because getItemViewType returns the same type that
        // onCreateViewHolder used to pick the holder class.
        int itemViewType = getItemViewType(rowPosition, columnPosition);
        switch (itemViewType) {
            case ROOM_TYPE:
                setRoomView(rowPosition, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(columnPosition, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(rowPosition, columnPosition, (OrderViewHolder) holder);
                break;
            // The corner cell keeps whatever its layout inflated; nothing is bound to it.
            case TITLE_TYPE:
                break;
            default:
                setOrderView(rowPosition, columnPosition, (OrderViewHolder) holder);
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch inflates with attachToRoot false, so the RecyclerView does the attaching.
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

    private void setDateView(int position, DateViewHolder dateViewHolder) {
        // Header column c shows dateInfoList.get(c-1). This is reached only for rowPosition 0 with
        // columnPosition at least 1.
        StudentTitle roomDateInfo = dateInfoList.get(position-1);
        if (roomDateInfo != null && position > 0) {
            dateViewHolder.dateTextView.setText(roomDateInfo.getTitle());
        }
    }

    private void setRoomView(int rowPosition, RoomViewHolder roomViewHolder) {
        // Row r shows roomInfoList.get(r-1) in column 0, with the client in one text view and the
        // contact in the other.
        ExpenditureBean.ListBean roomInfo = roomInfoList.get(rowPosition - 1);
        if (roomInfo != null && rowPosition > 0) {
            roomViewHolder.roomTypeTextView.setText(roomInfo.getClient());
            roomViewHolder.roomNameTextView.setText(roomInfo.getContact());
        }
    }

    private void setOrderView(int rowPosition, int columnPosition, OrderViewHolder orderViewHolder) {
        String text;
        // Cell (r,c) reads ordersList.get(r-1).get(c-1). For example, row 1, column 4 shows the
        // fourth value of the first record.
        StudentContent broadBean = ordersList.get(rowPosition - 1).get(columnPosition-1);
        Log.d("sadsadasfd",ordersList.get(rowPosition - 1).get(columnPosition-1).toString() + "          " + columnPosition + "          " + broadBean.getContent());
        if (broadBean != null){
            text = broadBean.getContent();
            // On every bind, only content is made visible, t1 and t2 are hidden, and the
            // background is reset. This matters because a recycled holder may still carry another
            // cell's state.
            orderViewHolder.content.setVisibility(View.VISIBLE);
            orderViewHolder.t1.setVisibility(View.GONE);
            orderViewHolder.t2.setVisibility(View.GONE);
            orderViewHolder.content.setText(text);
            orderViewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }


    /**
     * Only the reference is stored and nothing is notified, so the new data shows only when the
     * panel next reads the adapter.
     */
    public void setRoomInfoList(List<ExpenditureBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }


    @Override
    public int getItemViewType(int rowPosition, int columnPosition) {
        // The corner check must come first; otherwise (0,0) would be classed as a row header.
        if (columnPosition == 0 && rowPosition == 0) {
            return TITLE_TYPE;
        }
        if (columnPosition == 0) {
            return ROOM_TYPE;
        }
        if (rowPosition == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

    /**
     * Holder for the row-header cells in column 0.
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
     * Holder for data cells. view keeps the root so setOrderView can change its background.
     */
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

}
