/*
 * Lays out a spreadsheet-style sales table for a ScrollablePanel. Row 0 is a header row, column 0
 * is a client column, and every other cell is a data cell. Three lists passed in through the
 * setters drive it: client records give the row count and the column-0 text, titles give the
 * column count and the header text, and a row-major grid of StudentContent fills the data cells.
 * getItemViewType classifies each cell and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then calls one setter per type, and each setter shifts row or column by one to
 * skip the header row or the client column.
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
import myyb.jxrj.com.bean.ConSumerListBean;

public class OrderDeatilsAdapter extends PanelAdapter {
    /**
     * View-type codes shared by onCreateViewHolder and onBindViewHolder. Binding casts the holder
     * by the same code, so the two methods must agree. TITLE_TYPE marks only the top-left corner
     * cell.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;//占位type

    /**
     * One client record per data row: row r (r ≥ 1) reads index r-1. The size of this list must
     * equal the outer size of ordersList.
     */
    private List<ConSumerListBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Header titles. Column c (c ≥ 1) reads index c-1, so the last entry is never displayed.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    //实线 ：表示横向数据
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // Adds one for the header row, so an empty client list still yields a header-only table.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // There is no +1 here, so the title list must already hold one extra entry standing for
        // the client column, as the activity's eight titles for seven data fields do.
        return dateInfoList.size();
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner test must come first; otherwise the column check would classify cell (0,0) as
        // a client cell.
        if (column == 0 && row == 0)
            return TITLE_TYPE;


        if (column == 0)
            return ROOM_TYPE;

        // A cell with row ≥ 1 and column ≥ 1 falls through to ORDER_TYPE; for example, cell (3,2)
        // reads ordersList[2][1].
        if (row == 0)
            return DATE_TYPE;
         return ORDER_TYPE;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {

        // Recomputing the type gives the same code onCreateViewHolder received, so each cast below
        // is to the holder class inflated for that type.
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
                // The corner cell is left as inflated, with no text set.
                case TITLE_TYPE:
                    break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // Each type inflates its own layout without attaching it to the parent; unknown codes fall
        // back to the order-cell layout.
        switch (type) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title4, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    /**
     * Holder for column-0 cells; its two text views receive the client name and contact phone.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        //客户
        public TextView roomTypeTextView;
        //联系电话
        public TextView roomNameTextView;
     
         public RoomViewHolder(View itemView) {
         super(itemView);
         roomTypeTextView = itemView.findViewById(R.id.room_type);
         roomNameTextView = itemView.findViewById(R.id.room_name);
      }
     }

    /**
     * Holder for header-row cells; setDateView fills only dateTextView and leaves weekTextView
     * untouched.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        //表头标题
        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            weekTextView = itemView.findViewById(R.id.week);
        }
    }

    /**
     * Holder for data cells; it keeps the root view so the background can be set on every bind.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView t1;
        public TextView t2;
        //订单
        public TextView content;

        public OrderViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            content = itemView.findViewById(R.id.content);
            t1 = itemView.findViewById(R.id.t1);
            t2 = itemView.findViewById(R.id.t2);

        }

    }

    /**
     * Holder for the corner cell; nothing is bound into it.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        //标题
        public TextView titleTextView;


        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);

        }
    }

    /**
     * 根据position渲染客户信息(列)
     *
     * @param row
     * @param roomViewHolder
     */
    private void setRoomView(int row, RoomViewHolder roomViewHolder) {
        // Row 1 maps to the first client; for example, row 4 reads index 3. Only rows ≥ 1 reach
        // here, because cell (0,0) gets the corner type. A null entry returns without setting
        // text.
        ConSumerListBean.ListBean roomInfosBean = roomInfoList.get(row - 1);
        //第1行不用设置;
        if (roomInfosBean == null || row <= 0)
            return;
        roomViewHolder.roomTypeTextView.setText(roomInfosBean.getClient());//客户
        roomViewHolder.roomNameTextView.setText(roomInfosBean.getContactPhone());//联系电话
    }


    /**
     * 根据positon渲染订单(行)
     *
     * @param row
     * @param column
     * @param orderViewHolder
     */
    private void setOrderView(int row, int column, OrderViewHolder orderViewHolder) {
        // Both indices shift by one to skip the header row and the client column: cell (2,3) reads
        // ordersList[1][2]. Each inner list therefore needs at least getColumnCount()-1 entries.
        StudentContent studentContent = ordersList.get(row - 1).get(column - 1);
        Log.d("sadsadasfd",studentContent.toString()+"          "+column+"          "+studentContent.getContent());
        if (studentContent == null)
            return;
        String statusDorS = studentContent.getContent();
        // Visibility and background are reset on every bind because holders are recycled between
        // cells. Only the content view is shown; t1 and t2 are hidden.
        orderViewHolder.content.setVisibility(View.VISIBLE);
        orderViewHolder.t1.setVisibility(View.GONE);
        orderViewHolder.t2.setVisibility(View.GONE);

        orderViewHolder.content.setText(statusDorS);
        orderViewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);

    }


    /**
     * 根据positon渲染表头标题(首行)
     *
     * @param column
     * @param dateViewHolder
     */
    private void setDateView(int column, DateViewHolder dateViewHolder) {
        // Column 1 reads the first title, so the first title labels the first data column.
        StudentTitle dateInfosBean = dateInfoList.get(column - 1);

        if (dateInfosBean == null || column <= 0)
            return;
        dateViewHolder.dateTextView.setText(dateInfosBean.getTitle());
    }

    /**
     * The setters replace list references without notifying the panel. The activity sets all three
     * lists and then calls setPanelAdapter so the panel redraws.
     */
    public void setRoomInfoList(List<ConSumerListBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    /**
     * Row-major grid: the outer index is the data row minus one and the inner index is the column
     * minus one.
     */
    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }
}
