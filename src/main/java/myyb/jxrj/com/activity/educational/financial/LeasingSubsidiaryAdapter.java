/*
 * Feeds a ScrollablePanel grid from three lists the activity replaces. Row headers come from
 * roomInfoList, column titles from dateInfoList, and cell text from ordersList. Row 0 and column 0
 * are headers, so every lookup subtracts one: cell (row, column) reads
 * ordersList[row-1][column-1]. The setters only swap references, and the panel sees new data when
 * the adapter is set on it again.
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
import myyb.jxrj.com.bean.LeasingBean;

public class LeasingSubsidiaryAdapter extends PanelAdapter {

  /**
   * 房间信息的类型
   */
  private static final int ROOM_TYPE = 0;
  /**
   * 日期信息的类型
   */
  private static final int DATE_TYPE = 1;
  /**
   * 订单信息的类型
   */
  private static final int ORDER_TYPE = 2;
  /**
   * 标题的类型
   */
  private static final int TITLE_TYPE = 4;
  /**
   * 房间信息
   */
  private List<LeasingBean.ListBean> roomInfoList = new ArrayList<>();

  /**
   * 用于显示某些Date的列
   */
  private List<StudentTitle> dateInfoList = new ArrayList<>();

  /**
   * 对应日期的订单列表
   */
  private List<List<StudentContent>> ordersList = new ArrayList<>();

  /**
   * 获取总行数
   */
  @Override
  public int getRowCount() {
    // The extra row is the title row, e.g. three items give four rows.
    return roomInfoList.size() + 1;
  }

  /**
   * 获取总列数
   */
  @Override
  public int getColumnCount() {
    // No extra column is added here, so the activity's title list must carry one more entry than
    // the data columns, to leave room for column 0.
    return dateInfoList.size();
  }

  /**
   * 根据viewType创建对应的viewholder
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case ROOM_TYPE:
        return new RoomViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_room_info, parent, false));

      case DATE_TYPE:
        return new DateViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_date_info, parent, false));

      case ORDER_TYPE:
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_order_info, parent, false));

      case TITLE_TYPE:
        return new TitleViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_title4, parent, false));

      // getItemViewType in this class returns only the four types above.
      default:
        return new OrderViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.listitem_order_info, parent, false));

    }
  }

  /**
   * 绑定相应的数据
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
    int viewType = getItemViewType(row, column);
    switch (viewType) {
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
        // The top-left cell binds no data and keeps its inflated layout as is.
        break;

      default:
        setOrderView(row, column, (OrderViewHolder) holder);
        break;
    }
  }

  /**
   * 根据该位置返回相应的类型
   */
  @Override
  public int getItemViewType(int row, int column) {
    // Example: (0,0) is the corner title, (2,0) a row header, (0,3) a column title, (2,3) a data
    // cell.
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
   * 设置对应位置的内容
   */
  private void setDateView(int column, DateViewHolder holder) {
    // Column 3 reads dateInfoList index 2.
    StudentTitle date = dateInfoList.get(column-1);
    if (date != null && column > 0) {
      holder.dateTextView.setText(date.getTitle());
    }
  }

  /**
   * 设置对应位置的房间信息
   */
  private void setRoomView(int row, RoomViewHolder holder) {
    // Row 1 reads item 0. The client name fills room_type and the phone fills room_name.
    LeasingBean.ListBean roomInfo = roomInfoList.get(row-1);
    if (roomInfo != null && row > 0) {
      holder.roomTypeTextView.setText(roomInfo.getClient());
      holder.roomNameTextView.setText(roomInfo.getPhone());
    }
  }

  private void setOrderView(int row, int column, OrderViewHolder holder) {
    // Each inner list needs at least getColumnCount()-1 entries, or the last column reads past its
    // end.
    StudentContent orderInfo = ordersList.get(row-1).get(column - 1);
    Log.d("sadsadasfd",orderInfo.toString() + "          " + column +"          "+orderInfo.getContent());
    if (orderInfo != null) {
      String status = orderInfo.getContent();
      {

        // Visibility and background are reset on every bind because holders are reused across
        // cells.
        holder.content.setVisibility(View.VISIBLE);
        holder.t1.setVisibility(View.GONE);
        holder.t2.setVisibility(View.GONE);

        holder.content.setText(status);
        holder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
      }
    }
  }

  /**
   * 房间信息的ViewHolder
   */
  private static class RoomViewHolder extends RecyclerView.ViewHolder {
    public TextView roomTypeTextView;
    public TextView roomNameTextView;

    public RoomViewHolder(View view) {
      super(view);
      roomTypeTextView = (TextView) view.findViewById(R.id.room_type);
      roomNameTextView = (TextView) view.findViewById(R.id.room_name);
    }
  }

  /**
   * 日期信息的ViewHolder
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

  /**
   * 订单信息的ViewHolder
   */
  private static class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView content,t1,t2;
    public View view;

    public OrderViewHolder(View view) {
      super(view);
      this.view=view;
      content = (TextView) view.findViewById(R.id.content);
      t1 = (TextView) view.findViewById(R.id.t1);
      t2 = (TextView) view.findViewById(R.id.t2);
    }
  }

  /**
   * 标题
   */
  private static class TitleViewHolder extends RecyclerView.ViewHolder{
    public TextView titleTextView;

    public TitleViewHolder(View view) {
      super(view);
      titleTextView = (TextView) view.findViewById(R.id.title);
    }
  }


  public void setRoomInfoList(List<LeasingBean.ListBean> roomInfoList) {
    // Stores the given list itself, so later changes to it show up on the next bind; nothing
    // notifies the panel.
    this.roomInfoList = roomInfoList;
  }


  public void setDateInfoList(List<StudentTitle> dateInfoList) {
    this.dateInfoList = dateInfoList;
  }

  public void setOrdersList(List<List<StudentContent>> ordersList) {
    this.ordersList = ordersList;
  }
}
