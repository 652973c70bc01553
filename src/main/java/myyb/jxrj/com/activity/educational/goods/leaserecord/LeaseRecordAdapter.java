/*
 * Feeds a two-way scrolling table of lease records to a PanelAdapter. Row 0 holds column titles,
 * column 0 holds each record's commodity name, and the other cells show values from a nested list.
 * Callers fill the three lists, the context and the load listener through setters; the panel then
 * asks for counts and view types, creates a holder per type and binds each cell, mapping row r and
 * column c to list indexes r-1 and c-1. Binding column 4 of row pageNo*10 asks the listener for
 * the next page.
 */
package myyb.jxrj.com.activity.educational.goods.leaserecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.OnLoadListener;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.bean.LeaseListBean;

public class LeaseRecordAdapter extends PanelAdapter {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder, so each
     * holder is cast back to the class that was created for the same type.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1 ;//数据类型
    private static final int ORDER_TYPE = 2;//数据类型
    private static final int TITLE_TYPE = 4;

    /**
     * Row data: entry i feeds the header cell of row i+1, and its size plus one gives the row
     * count.
     */
    private List<LeaseListBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column titles: entry i is shown in row 0 at column i+1.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * Cell values read as [row-1][column-1], so each inner list must reach the highest data column
     * that gets bound.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    /**
     * Passed to Glide when a column 8 cell is bound, so it must be set before the panel draws that
     * column.
     */
    private Context mContext;
    /**
     * Called from setOrderView to request the next page, so it must be set before a page-end row
     * is bound.
     */
    private  OnLoadListener onLoadListener;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * One extra row is added for the title row at index 0.
     */
    @Override
    public int getRowCount() {
        //返回所有房间列表信息
        return roomInfoList.size()+1;
    }

    /**
     * The count comes straight from the title list, with no extra column added for header column
     * 0.
     */
    @Override
    public int getColumnCount() {
        //返回所有日期列表信息
        return dateInfoList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // Types come from getItemViewType(row, column), so each cast matches the holder that
        // onCreateViewHolder built for that position.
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
            case TITLE_TYPE://0行0列，留白，无数据
                break;
            default://一般时间段信息
                setOrderView(row,column,(OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Header column cells reuse the date layout, so RoomViewHolder and DateViewHolder both
        // look up R.id.date in the same kind of view.
        switch (type) {
            case TITLE_TYPE://标题
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title3,parent,false));
            case DATE_TYPE://日期信息
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info,parent,false));
            case ORDER_TYPE://时间段信息
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info2,parent,false));
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info,parent,false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info,parent,false));
        }
    }


    /**
     * Column c shows dateInfoList[c-1]. It is reached only for row 0 with c > 0, so the index is
     * never negative.
     */
    private void setDateView(int column, DateViewHolder holder) {
        StudentTitle title = dateInfoList.get(column - 1);
        if (title != null && column > 0) {
            holder.dateTextView.setText(title.getTitle());
        }
    }


    /**
     * Row r shows the commodity name of roomInfoList[r-1]. It is reached only for column 0 with r
     * > 0.
     */
    private void setRoomView(int row, RoomViewHolder holder) {
        LeaseListBean.ListBean dateInfo = roomInfoList.get(row-1);
        if (dateInfo != null && row > 0) {
            holder.date.setText(dateInfo.getCommodityName() );
        }
    }


    /**
     * Fills a data cell from ordersList[row-1][column-1]. Column 8 shows the value as an icon and
     * every other column shows it as text.
     */
    private void setOrderView(final int row, final int column, OrderViewHolder holder) {

        StudentContent info = ordersList.get(row-1).get(column-1);
        Log.d("sadsadasfd", info.toString() + "          " +column+ "          " + info.getContent());
        if (info != null ) {
            String content = info.getContent();

            // Holders are recycled across columns, so both branches set the visibility of all four
            // child views, not just the ones they use.
            if(column==8){

                holder.content.setVisibility(View.GONE);
                holder.t1.setVisibility(View.GONE);
                holder.t2.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);
                // A content of exactly "0" loads no1 and any other text loads yes1. Content must
                // be non-null here because equals is called on it.
                Glide.with(mContext).load(content.equals("0")?R.drawable.no1:R.drawable.yes1).into(holder.icon);
            }
            else {
                holder.content.setVisibility(View.VISIBLE);
                holder.t1.setVisibility(View.GONE);
                holder.t2.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
                holder.content.setText(content);
            }

            holder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }


        // 显示到当前页最后一行时加载下一页
        if(row == LeaseRecordActivity.pageNo*10&&(column-1) == 3) {
            Log.d("sadsadasfd", ""+(row-1));
            onLoadListener.onLoadListener();
        }

    }


    /**
     * Keeps the caller's list reference as given; the list is shared, not copied.
     */
    public void setRoomInfoList(List<LeaseListBean.ListBean> RoomInfoList) {
        this.roomInfoList = RoomInfoList;
    }
    public void setDateInfoList(List<StudentTitle> DateInfoList) {
        this.dateInfoList = DateInfoList;
    }



    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * x is the row and y the column, as passed by onBindViewHolder. Checking (0,0) first keeps the
     * corner out of the header cases.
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
     * Holder for the blank corner cell; onBindViewHolder writes nothing to it.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.title);
        }
    }



    /**
     * Holder for data cells; setOrderView hides t1 and t2 in both of its branches.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView content;
        public TextView t1;
        public TextView t2;
        public ImageView icon;

        public OrderViewHolder(View view) {
            super(view);
            this.view = view;
            content = (TextView) view.findViewById(R.id.content);
            t1 = (TextView) view.findViewById(R.id.t1);
            t2 = (TextView) view.findViewById(R.id.t2);
            icon = (ImageView) view.findViewById(R.id.icon);
        }
    }

    /**
     * Holder for column 0 cells, bound to each record's commodity name.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView date;

        public RoomViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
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



}
