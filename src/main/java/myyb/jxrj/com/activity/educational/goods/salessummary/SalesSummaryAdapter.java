/*
 * Feeds a ScrollablePanel grid that sums up sales per commodity. Before the panel binds, the
 * caller fills three lists through the setters: roomInfoList gives one body row per commodity,
 * dateInfoList gives the column headings, and ordersList gives the cell texts, indexed
 * [row-1][column-1]. getItemViewType splits the grid by position, onCreateViewHolder inflates a
 * layout for each type, and onBindViewHolder sends each cell to the matching set method.
 */
package myyb.jxrj.com.activity.educational.goods.salessummary;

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
import myyb.jxrj.com.bean.SalesSummaryBean;

/**
 * The sales-summary table, in the form of the sales-return one: header row 0, commodity name in
 * column 0, and data at ordersList[row-1][column-1].
 */
public class SalesSummaryAdapter extends PanelAdapter {
    /**
     * These values are the view-type keys shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder; a type outside them falls back to a body cell.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1 ;//数据类型
    private static final int ORDER_TYPE = 2;//数据类型
    private static final int TITLE_TYPE = 4;

    /**
     * Commodity rows; the row count is their number plus the header row.
     */
    private List<SalesSummaryBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column headings; their number is used as the column count, and a column c above 0 shows
     * heading c-1.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * Body texts: the outer list has one entry per commodity row, the inner list one per data
     * column.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    /**
     * Row 0 is the header, so two commodities give three rows.
     */
    @Override
    public int getRowCount() {
        //返回所有房间列表信息
        return roomInfoList.size()+1;
    }

    /**
     * No column is added for the name column 0, so three headings give columns 0 to 2, and columns
     * 1 and 2 show headings 0 and 1.
     */
    @Override
    public int getColumnCount() {
        //返回所有日期列表信息
        return dateInfoList.size();
    }


    /**
     * The switch uses the same position rule as getItemViewType, so each cast matches the holder
     * that onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        switch (getItemViewType(row, column)) {
            case ROOM_TYPE://房间信息
                setRoomView(row,(RoomViewHolder) holder);
                break;
            case DATE_TYPE://日期信息
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE://时间段信息
                setOrderView(row,column,(OrderViewHolder) holder);
                break;
            // The corner cell keeps whatever its inflated layout shows.
            case TITLE_TYPE://0行0列，留白，无数据
                break;
            default://一般时间段信息
                setOrderView(row,column,(OrderViewHolder) holder);
                break;
        }
    }

    /**
     * ROOM_TYPE reuses the heading layout, so commodity names are styled like column headings and
     * are read through its date view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case TITLE_TYPE://标题
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title3,parent,false));
            case DATE_TYPE://日期信息
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info,parent,false));
            case ORDER_TYPE://时间段信息
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info,parent,false));
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info,parent,false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info,parent,false));
        }
    }


    /**
     * Only header cells of columns 1 and up are routed here, so column - 1 never goes below zero.
     */
    private void setDateView(int column, DateViewHolder holder) {
        StudentTitle title = dateInfoList.get(column - 1);
        if (title != null && column > 0) {
            holder.dateTextView.setText(title.getTitle());
        }
    }


    /**
     * Only column-0 cells of rows 1 and up arrive here; row 1 shows the first commodity's name.
     */
    private void setRoomView(int row, RoomViewHolder holder) {
        SalesSummaryBean.ListBean dateInfo = roomInfoList.get(row-1);
        if (dateInfo != null && row > 0) {
            holder.date.setText(dateInfo.getCommodityName() );
        }
    }


    /**
     * Cell (2,3) reads ordersList[1][2]; the list must have an entry for every body row and data
     * column.
     */
    private void setOrderView(final int row, final int column, OrderViewHolder holder) {

        StudentContent info = ordersList.get(row-1).get(column-1);
        Log.d("sadsadasfd", info.toString() + "          " +column+ "          " + info.getContent());
        if (info != null ) {
            String content = info.getContent();

            // The shared cell layout also holds t1 and t2; they are hidden so that only the centre
            // text shows.
            holder.content.setVisibility(View.VISIBLE);
            holder.t1.setVisibility(View.GONE);
            holder.t2.setVisibility(View.GONE);
            // A null text is shown as an empty string.
            holder.content.setText(content==null?"":content);

            holder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);


        }



    }


    /**
     * Each setter swaps the list reference and does not notify the panel.
     */
    public void setRoomInfoList(List<SalesSummaryBean.ListBean> RoomInfoList) {
        this.roomInfoList = RoomInfoList;
    }
    public void setDateInfoList(List<StudentTitle> DateInfoList) {
        this.dateInfoList = DateInfoList;
    }



    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * x is the row and y the column: (0,0) is the corner, column 0 holds the names, row 0 the
     * headings, and every other cell is data.
     */
    @Override
    public int getItemViewType(int x, int y) {
        if(y==0&&x==0){
            return TITLE_TYPE;
        }
        else if (y == 0) return ROOM_TYPE;
        else if (x == 0) return DATE_TYPE;
        else return ORDER_TYPE;

    }



    /**
     * Holds the corner cell's view; onBindViewHolder writes nothing into it.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.title);
        }
    }



    /**
     * view is the whole cell, kept so that setOrderView can set its background.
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

    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView date;

        public RoomViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
        }


    }

    /**
     * setDateView writes only the date text; the week view is found but left as inflated.
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView weekTextView;

        public DateViewHolder(View view) {
            super(view);
            dateTextView = (TextView) view.findViewById(R.id.date);
            weekTextView = (TextView) view.findViewById(R.id.week);
        }


    }


}
