/*
 * Feeds a scrollable two-axis table of stock rows: row 0 holds the column titles, column 0 holds
 * each commodity name, and every other cell shows a value built by InventoryAssetsActivity.
 * getItemViewType picks one of four cell kinds from the row and column, onCreateViewHolder
 * inflates a matching layout, and onBindViewHolder fills it from the three lists the activity
 * sets. Each list index is shifted by one because of the header row and the name column. Binding
 * the cost cell of a page's last row calls the load listener, and a quick double click on a cost
 * cell opens RevisePriceActivity for that row's item.
 */
package myyb.jxrj.com.activity.educational.goods.inventoryassets;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.OnLoadListener;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.bean.StockReport;

public class InventoryAdapter extends PanelAdapter {

    /**
     * Cell kind codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder both
     * switch on them, and any code other than the title, room and date codes falls through to the
     * value-cell case.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private final static int TITLE_TYPE = 4;
    private static final int ORDER_TYPE = 2;
    private OnLoadListener onLoadListener;
    private Context mContext;
    /**
     * One entry per data row, so table row r shows roomInfoList[r-1]; the setter replaces the
     * reference, so the adapter reads whatever list the activity passes in.
     */
    private List<StockReport.ListBean> roomInfoList = new ArrayList<>();
    /**
     * Column titles, where column c (c ≥ 1) shows dateInfoList[c-1]; its size is also the column
     * count.
     */
    private List<StudentTitle> dateInfoList = new ArrayList<>();

    /**
     * Cell values, read as ordersList[r-1][c-1] for row r and column c; the activity builds five
     * per row, matching columns 1–5.
     */
    private List<List<StudentContent>> ordersList = new ArrayList<>();

    /**
     * Needed before any cost-cell click, because the Intent and startActivity use it;
     * showPopupWindow also reads resources through it.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The listener is called without a null check when the load-trigger cell binds, so it must be
     * set before the panel shows data.
     */
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    @Override
    public int getRowCount() {
        // One extra row for the title header: with 20 items the rows run 0–20.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // There is no +1 here because the name column takes one title's slot. With the activity's
        // six titles this gives columns 0–5, and columns 1–5 show titles 0–4.
        return dateInfoList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            // The corner cell keeps whatever its inflated layout shows; nothing is bound into it.
            case TITLE_TYPE:
                break;
            case ROOM_TYPE:
                setRoomView(row, (RoomViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(column, (DateViewHolder) holder);
                break;
            case ORDER_TYPE:
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_TYPE: {
                // The corner cell at row 0, column 0 uses its own layout.
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.listitem_title3, parent, false);
                TitleViewHolder roomViewHolder = new TitleViewHolder(view);
                return roomViewHolder;
            }
            case ROOM_TYPE: {
                // Names and column titles share one layout, and both holders read its date
                // TextView.
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.listitem_date_info, parent, false);
                RoomViewHolder roomViewHolder = new RoomViewHolder(view);
                return roomViewHolder;
            }
            case DATE_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.listitem_date_info, parent, false);
                DateViewHolder roomViewHolder = new DateViewHolder(view);
                return roomViewHolder;
            }
            case ORDER_TYPE:
            default: {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.listitem_order_info, parent, false);
                OrderViewHolder roomViewHolder = new OrderViewHolder(view);
                return roomViewHolder;
            }
        }

    }


    //设置顶部的列标题
    private void setDateView(final int position, DateViewHolder holder) {
        // Column 0 is routed to the title or room case, so position here is at least 1 and
        // position-1 indexes from 0; for example, column 3 shows title index 2.
        StudentTitle info = dateInfoList.get(position - 1);
        if (info != null && position > 0) {
            holder.dateTextView.setText(info.getTitle());
        }
    }

    //设置左侧的商品名称
    private void setRoomView(final int position, RoomViewHolder holder) {
        // Rows here are at least 1, so row 1 shows roomInfoList[0]; the row count of size+1 keeps
        // the index inside the list.
        StockReport.ListBean info = roomInfoList.get(position - 1);
        if (info != null && position > 0) {
            holder.roomTypeTextView.setText(info.getCommodityName());
        }
    }


    /**
     * Raw screen coordinates of the latest touch on any value cell. The touch listener writes them
     * and showPopupWindow reads them for placement.
     */
    int downX, downY;
    int screenHeight;
    int screenWidth;
    private PopupWindow mPopupWindow;
    /**
     * Time of the first click in a cost-cell double click. It is one field for the whole adapter,
     * so every row's cost cell shares it.
     */
    private long firstTime = 0;

    private void setOrderView(final int row, final int column, OrderViewHolder holder) {

        // Both indices drop by one to skip the header row and the name column: row 3, column 4
        // reads ordersList[2][3], which is the cost value.
        StudentContent content = ordersList.get(row - 1).get(column - 1);
        // Only a non-null cell resets the recycled holder: it shows the content view, hides t1 and
        // t2 and sets the bordered background, and a null text becomes an empty string.
        if (content != null) {
            String text = content.getContent();
            holder.content.setVisibility(View.VISIBLE);
            holder.t1.setVisibility(View.GONE);
            holder.t2.setVisibility(View.GONE);
            holder.content.setText(text == null ? "" : text);
            holder.view.setBackgroundResource(R.drawable.bg_white_gray_stroke);
        }
        // Returning false leaves the event unconsumed, so the click listener below still fires
        // after the coordinates are saved.
        holder.view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                return false;
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //两秒内连续点击两次成本价单元格时，打开改价页面
                if (column == 4) {
                    // Column 4 maps to inner index 3, the cost value. Clicks 1500 ms apart open
                    // the screen on the second click; clicks 2500 ms apart only make the second
                    // click the new first one.
                    long secondTime = System.currentTimeMillis();
                    if (secondTime - firstTime > 2000) {
                        firstTime = secondTime;
                    } else {
                        Intent intent = new Intent(mContext, RevisePriceActivity.class);
                        // The bean travels as a Serializable extra, and RevisePriceActivity reads
                        // it back under the same key.
                        intent.putExtra("bean", roomInfoList.get(row - 1));
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // The activity's page size is 20, so with pageNo 1 the cost cell of row 20 (roomInfoList
        // index 19) fires the load. onLoadListener raises pageNo at once, so rebinding row 20 does
        // not fire again unless a failure steps pageNo back; after that, row 40 is the next
        // trigger.
        if (row == ((20 * InventoryAssetsActivity.pageNo) + 0) && column - 1 == 3) {//显示到当前页最后一行时加载下一页
            Log.d("sadsadasfd", row - 1 + "");
            onLoadListener.onLoadListener();
        }
    }

    /**
     * These setters only swap references and do not refresh the panel; the activity hands the
     * adapter to the panel again after calling them.
     */
    public void setRoomInfoList(List<StockReport.ListBean> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<StudentTitle> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }


    public void setOrdersList(List<List<StudentContent>> ordersList) {

        this.ordersList = ordersList;

    }

    /**
     * Shows a one-item menu near the last touched point; its item opens RevisePriceActivity for
     * bean and then dismisses the popup.
     */
    private void showPopupWindow(View parentView, final StockReport.ListBean bean) {
        screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int[] location = new int[2];
        View contentView;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_content_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RevisePriceActivity.class);
                intent.putExtra("bean", bean);
                mContext.startActivity(intent);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        };
        contentView.findViewById(R.id.menu_item1).setOnClickListener(listener);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // The popup is measured without bounds so its natural width and height are known before it
        // is placed.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x_motionevent = downY;
        int y_motionevent = downX;
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        // The popup's bottom sits at the touch's vertical position, which places it just above the
        // finger.
        location[1] = x_motionevent - height;
        // A touch on the right half opens the popup to the finger's left. For example, with screen
        // width 1080, a touch x of 800 and a popup width of 300, x is 500, and 520 after the 20 px
        // shift.
        if (y_motionevent > screenWidth / 2) {
            location[0] = y_motionevent - width;
        } else {
            location[0] = y_motionevent;
        }
        location[0] += 20;
        // Offsets are raw screen pixels measured from the top-left corner.
        mPopupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.START, location[0], location[1]);
    }

    @Override
    public int getItemViewType(int row, int column) {

        // The corner is checked first because it is both column 0 and row 0. For example, (0,3) is
        // a title, (5,0) a name and (5,3) a value.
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


    /**
     * Holds a value cell; view is the whole item, so the touch and click listeners cover the full
     * cell, and t1 and t2 are hidden on bind.
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView content;
        public TextView t1;
        public TextView t2;

        public OrderViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            content = (TextView) itemView.findViewById(R.id.content);
            t1 = (TextView) itemView.findViewById(R.id.t1);
            t2 = (TextView) itemView.findViewById(R.id.t2);
        }
    }

    /**
     * Holds a name cell; it reads the same date id as DateViewHolder because both inflate
     * listitem_date_info.
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomTypeTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomTypeTextView = (TextView) itemView.findViewById(R.id.date);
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
     * Holds a column title; only dateTextView is filled on bind.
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
}
