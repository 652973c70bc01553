/*
 * Feeds a scrollable table panel whose top row holds column titles and whose first column holds
 * one entry per record, with record cells filling the rest. The panel asks for row and column
 * counts, then for a view type per cell. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from three lists that callers must set first. Row and column indexes
 * are shifted by one into those lists because index 0 on each axis is the header. Cells in columns
 * 1 and 2 split their text over two lines; other cells show it on one.
 */
package myyb.jxrj.com.activity.educational.practicerecords;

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
import myyb.jxrj.com.bean.PianoBean;

public class PracticeRecoedAdapter extends PanelAdapter {

    /**
     * View type codes returned by getItemViewType; they only need to be distinct, so the gap at 3
     * has no effect.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;

    /**
     * Row source: index i feeds row i + 1. All three lists start empty, so before any setter runs
     * the panel reports one row and no columns.
     */
    private List<PianoBean.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column titles: index i feeds column i + 1 of the header row.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();
    /**
     * Cell text per record: ordersList.get(r).get(c) feeds row r + 1, column c + 1. Each inner
     * list therefore needs one entry fewer than the column count, for example five entries when
     * there are six titles.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // One extra row for the header; row 0 has no entry in roomInfoList.
        return roomInfoList.size() +1;
    }

    @Override
    public int getColumnCount() {
        // No extra column is added, so the title list itself must account for the first column.
        // With six titles there are columns 0 to 5: column 0 is the record column, and columns 1
        // to 5 read titles 0 to 4. The sixth title is counted but never shown.
        return  dateInfoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The type decides both the cast and the index shift below. Each holder was created by
        // onCreateViewHolder for the same type, so the casts match.
        int type = getItemViewType(row, column);
        switch (type) {
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
                setOrderView(row, column,(OrderViewHolder) holder);
                break;
            // The corner cell keeps its inflated layout unchanged.
            case TITLE_TYPE:
                break;
            // Unknown types fall back to record cells, matching the fallback in
            // onCreateViewHolder.
            default:
                setOrderView(row, column,(OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it, which leaves attachment to the
        // panel's RecyclerView.
        switch (viewType) {
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));


        }
    }

    private void setDateView(int column, DateViewHolder holder) {
        // Column 1 reads title 0.
        StudentTitle dateInfo = dateInfoList.get(column - 1);
        if (dateInfo == null || column <= 0) return;
        holder.dateTextView.setText(dateInfo.getTitle());
    }

    private void setRoomView(int row, RoomViewHolder holder) {
        // Row 1 reads entry 0. The name goes to the first text view and the phone to the second.
        PianoBean.ListBean roomInfo = roomInfoList.get(row - 1);
        if (roomInfo == null || row <= 0) return;
        holder.roomTypeTextView.setText(roomInfo.getName());
        holder.roomNameTextView.setText(roomInfo.getPhone());
    }
    private void setOrderView(int row, int column,OrderViewHolder holder) {
        // Both indexes are shifted by one to skip the header row and column. A null entry leaves
        // the recycled view showing whatever it held before.
        StudentContent orderInfo = ordersList.get(row - 1).get(column - 1);
        if (orderInfo != null) {
            String contentStr = orderInfo.getContent();
            Log.d("sadsadasfd",orderInfo.toString()+"          "+column+"     ~~~~~     "+orderInfo.getContent());
            // 开始/结束时间列按空格拆成日期和时间两行显示
            if (column==1||column==2){
                // Visibility is set both ways on every bind because holders are recycled between
                // the two-line and one-line columns.
                holder.content.setVisibility(View.GONE);
                holder.t1.setVisibility(View.VISIBLE);holder.t2.setVisibility(View.VISIBLE);
                String[] parts = contentStr.split(" ");
                holder.t1.setText(parts[0]);holder.t2.setText(parts.length > 1 ? parts[1] : "");
            }else {
                holder.content.setVisibility(View.VISIBLE);
                holder.t1.setVisibility(View.GONE);holder.t2.setVisibility(View.GONE);
                // The literal text "null", which a null value produces when concatenated into a
                // string, is shown as an empty cell.
                if (contentStr.equals("null")){
                    holder.content.setText("");
                }else {
                    holder.content.setText(contentStr);
                }

            }
            // The background is set on every bind, so recycled holders get it too.
            holder.view .setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
    }

    /**
     * Setters replace the list references without refreshing anything. The activity sets all three
     * before handing the adapter to the panel.
     */
    public void setRoomInfoList(List<PianoBean.ListBean> roomInfoList) {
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
        // The corner check runs first so cell (0,0) is neither a record nor a title cell. For
        // example, (0,3) is a title, (2,0) a record name, and (2,3) a record cell.
        if (column == 0 && row == 0) {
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

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = itemView.findViewById(R.id.room_type);
            roomNameTextView = itemView.findViewById(R.id.room_name);
        }
    }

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
     * t1 and t2 carry the two-line form and content carries the one-line form; only one form is
     * visible at a time.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {


        public View view;
        public TextView content;
        public TextView t1, t2;
        public OrderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            content=  itemView.findViewById(R.id.content);
            t1= itemView.findViewById(R.id.t1);
            t2= itemView.findViewById(R.id.t2);
        }
    }
}
