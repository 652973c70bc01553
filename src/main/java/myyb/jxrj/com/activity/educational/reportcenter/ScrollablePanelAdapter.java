/*
 * Feeds a ScrollablePanel grid of class-registration records, one student per body row. Before
 * binding, the caller sets roomInfoList (the students), dateInfoList (the column headings) and
 * ordersList (the cell texts, indexed [row-1][column-1]). getItemViewType maps each position to a
 * type, onCreateViewHolder inflates a layout for that type, and onBindViewHolder calls the
 * matching set method to fill the cell.
 */
package myyb.jxrj.com.activity.educational.reportcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ClassRegBean;

/**
 * The student class-record table (StudentRecordActivity), in the form of TeacherAdapter: row 0 holds
 * the titles, column 0 the student's name and phone, and data cell (r,c) reads ordersList[r-1][c-1].
 */
public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * These values are the view-type keys shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder; an unknown type falls back to a body cell.
     */
    private final static int ROOM_TYPE = 0;
    private final static int DATE_TYPE = 1;
    private final static int ORDER_TYPE = 2;
    private final static int TITLE_TYPE = 4;

    /**
     * Students; each one fills body row index + 1.
     */
    private List<ClassRegBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column headings; their number is the column count, and header column c shows heading c-1.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * Cell texts: the outer list has one entry per student row, the inner list one per data
     * column.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();
    /**
     * Set through setmList; the binding code reads roomInfoList instead.
     */
    private List<ClassRegBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    /**
     * With four students the panel has five rows, and row 0 carries the headings.
     */
    @Override
    public int getRowCount() {
        // There should add one row because the first row is date info.
        return roomInfoList.size() + 1;
    }

    /**
     * The name column 0 is counted within this size, so four headings give columns 0 to 3, which
     * show headings 0 to 2 in columns 1 to 3.
     */
    @Override
    public int getColumnCount() {
        return dateInfoList.size();
    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder for the same type that
     * getItemViewType returns here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        final int viewType = getItemViewType(row, column);
        switch (viewType) {
            case ROOM_TYPE:
                final RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
                setRoomView(row, roomViewHolder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                setOrderView(row, column, orderViewHolder);
                break;
            // The corner cell keeps the text from its inflated layout.
            case TITLE_TYPE:

                break;
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    /**
     * Each type gets its own layout; the corner and the name column use layouts that differ from
     * the heading and body cells.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_title, parent, false));
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_date_info, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    /**
     * getItemViewType sends only row-0 cells of columns 1 and up here, so column-1 stays within
     * range.
     */
    private void setDateView(int column, DateViewHolder dateViewHolder) {
        final StudentTitle dateInfo = dateInfoList.get(column-1);
        if (dateInfo != null) {
            if (column > 0) {
                dateViewHolder.dateTextView.setText(dateInfo.getTitle());
            }
        }
    }

    /**
     * Only column-0 cells of rows 1 and up come here; row 3 shows the third student.
     */
    private void setRoomView(int row, RoomViewHolder roomViewHolder) {
        final ClassRegBean.ListBean roomInfo = roomInfoList.get(row-1);
        if (roomInfo != null) {
            if (row > 0) {
                // The name goes into the room_type view and the phone into the room_name view of
                // the student cell.
                roomViewHolder.roomTypeTextView.setText(roomInfo.getStudentName());
                roomViewHolder.roomNameTextView.setText(roomInfo.getStudentPhone());
            }
        }
    }

    /**
     * Cell (1,2) reads ordersList[0][1]; every student row needs an inner entry for each data
     * column.
     */
    private void setOrderView(int row, int column, OrderViewHolder orderViewHolder) {
        final StudentContent orderInfo = ordersList.get(row-1).get(column - 1);
        if (orderInfo != null) {
            final String content = orderInfo.getContent();
            // The body layout also holds t1 and t2; they are hidden so that only the content text
            // shows.
            orderViewHolder.content.setVisibility(View.VISIBLE);
            orderViewHolder.t1.setVisibility(View.GONE);
            orderViewHolder.t2.setVisibility(View.GONE);
            orderViewHolder.content.setText(content);
            // The background is reset on every bind, so a recycled cell shows the same frame.
            orderViewHolder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setmList(List<ClassRegBean.ListBean> mList) {
        this.mList = mList;
    }

    /**
     * This setter and the two below swap the list reference without notifying the panel, so a new
     * set of data needs a refresh from the caller.
     */
    public void setRoomInfoList(List<ClassRegBean.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<StudentContent>> ordersList) {
        this.ordersList = ordersList;
    }

    /**
     * The corner is checked first, then column 0 before row 0, so (0,0) is the only title cell,
     * and (0,c) with c > 0 is a heading.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0)
            return TITLE_TYPE;
        if (column == 0)
            return ROOM_TYPE;
        if (row == 0) {
            return DATE_TYPE;
        }
        return ORDER_TYPE;
    }

    /**
     * Built for the corner cell; onBindViewHolder does not write into titleTextView.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }
    /**
     * Holds the student cell's two text views, which setRoomView fills with name and phone.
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
     * setDateView writes only dateTextView; weekTextView keeps its inflated text.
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
     * view keeps the whole cell so that setOrderView can set its background.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView content;
        public TextView t1;
        public TextView t2;
        public View view;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.content = (TextView) itemView.findViewById(R.id.content);
            this.t1 = (TextView) itemView.findViewById(R.id.t1);
            this.t2 = (TextView) itemView.findViewById(R.id.t2);
        }
    }

}
