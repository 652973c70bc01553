/*
 * Shows a paged list of bulletins that can be filtered by time range and status, added through
 * another screen and deleted by swiping a row. The filters and the page number are kept in fields,
 * and initData sends all of them through the presenter. Replies come back to onSuccess, which
 * replaces the rows for page 1 and appends them for any later page. Every filter change,
 * pull-to-refresh and return from the add screen first resets currPage to 1. Load-more increments
 * it instead and sets loadingMore, so that showErr can step it back if the request fails.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.adorkable.iosdialog.AlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.AnnouncementsPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AnnouncementsView;
import myyb.jxrj.com.adapter.educational.AnnouncementsAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.BulletinBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.model.AnnouncementsModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

//公告管理
public class AnnouncementsActivity extends BaseActivity implements AnnouncementsView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    /**
     * Sent to the server as a string; onSuccess also reads it, treating 1 as "replace the rows"
     * and any higher page as "append".
     */
    private int currPage = 1;//当前页数
    /** True while a load-more is unanswered, so only its failure steps currPage back. */
    private boolean loadingMore;
    /**
     * Page size goes to the presenter as text, so the server receives "20" rather than a number.
     */
    private String pageSize = "20";
    private String isPage="";
    private AnnouncementsAdapter adapter;
    private AnnouncementsPresenter presenter;
    private FruitAdapter myAdapter;
    private ArrayList<String> weekList;
    /**
     * Labels for the status dropdown; the index of the chosen label, not its text, becomes the
     * status filter.
     */
    final String[] COLORS = {"有效状态", "失效状态"};
    /**
     * Locale.ENGLISH keeps the yyyy-MM-dd output the same whatever the device language; it formats
     * both the date labels and the custom time filter.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private List<String> courseList;
    private List<String> teacherList;
    private List<StudentCourseBean> courseIdList;
    private List<STeacherCourseBean> teacherIdList;
    private int sum;
    /**
     * Start and end of the custom range; both begin at the moment the activity is created, are
     * shown in the date row and preset the picker dialog.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * 63,072,000,000 ms is 730 days of 86,400,000 ms each.
     */
    private static final long TWO_YEARS = 63072000000L;
    final String[] HEROES = new String[]{};
    /**
     * This is the same list instance the adapter is created with, but onSuccess reassigns the
     * field to each reply's page.
     */
    private List<BulletinBean.ListBean> list = new ArrayList<>();
    /**
     * Status and time filters stay empty until a dropdown choice or the date picker sets them.
     */
    private String status="";
    private String time="";

    @Override
    public int intiLayout() {
        return R.layout.activity_announcements;
    }

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("公告管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        // Opens the add screen with request code 1; onActivityResult looks only at the result
        // code, not the request code.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(AnnouncementsActivity.this, AddAnnouncementsActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the add screen triggers a reload, and other results are ignored.
        // The reload starts at the first page with the current filters.
        if (resultCode==1){
            Log.d("siuahfiuasf","返回了哦");
          currPage = 1;
          initData();
        }
    }

    @Override
    public void initView() {
        // The presenter is attached before initRv and initmenu register listeners, because each of
        // those listeners calls initData, which uses it.
        presenter = new AnnouncementsPresenter(new AnnouncementsModelImpl());
        presenter.attachView(this);
        initRv();
        initmenu();

    }

    @Override
    public void initData() {
        // Every request carries the current status, time and page; currPage is turned into a
        // string here, and the last argument is always null.
        presenter.selectBulletin(token,branch,status,time,currPage+"",pageSize,isPage,null);
    }
    public void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new AnnouncementsAdapter(R.layout.item_announce,list);
        adapter.setmContext(this);
        // The adapter shows this inflated view whenever it has no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyText = view.findViewById(R.id.emptyTV);
        ImageView emptyImage = view.findViewById(R.id.emptyIv);
        emptyText.setText("暂时没有任何通知消息");
        emptyImage.setImageResource(R.drawable.xiaoxikong);
        adapter.setEmptyView(view);

        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // One red "delete" item, 200 wide and full row height, is added to the right-hand
                // side of each row.
                deleteItem3 = new SwipeMenuItem(AnnouncementsActivity.this)
                        .setBackground(R.color.red)
                        .setTextColor(Color.WHITE)
                        .setText("删除")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 各种文字和图标属性设置。
                swipeRightMenu.addMenuItem(deleteItem3);// 在Item右侧添加一个菜单。
            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                // Kept in a field because the confirm button and onDeleteSuccess read it later;
                // onDeleteSuccess removes whichever row this holds when the reply arrives.
                adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                new AlertDialog(mActivity).builder().setTitle("删除")
                        .setCancelable(false)
                        .setMsg("是否要删除该信息?")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The bulletin number is sent as a string; the row is removed only
                                // after the presenter reports success.
                                presenter.deleteBulletin(token,""+adapter.getItem(adapterPosition).getBulletinNo(),null);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);


        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request goes out. If page 3 fails, showErr
                // steps back to 2, so the next load-more asks for page 3 again.
                currPage++;
                loadingMore = true;
                initData();
            }
        });

    }
    SwipeMenuCreator swipeMenuCreator1;

    private SwipeMenuItem deleteItem3;
    private SwipeMenuItem deleteItem2;
    private int adapterPosition;

    public void initmenu() {

        // Single-choice mode lets the time list keep one entry marked as selected.
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Entries 0 to 4 send their own index as the time filter; the sixth entry, "选择日期", opens
        // the date picker instead.
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);
        // Status choices come from COLORS and use a plain one-line item layout from the dropdown
        // library.
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The status filter sends the index of the COLORS entry: "0" for the first, "1"
                // for the second. Choosing it reloads the data from the first page.
                status = ""+position;
                currPage = 1;
                initData();
            }
        });
        MenuManager.group(menu1, menu2);
    }

    /**
     * Builds each row of the time dropdown: the last position shows the start and end date pair,
     * and every other position shows its label as tappable text.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {

        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            this.list = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView fruitName = (TextView) view.findViewById(R.id.tv);
            View llView = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            // Both dates are set on every row, but they are visible only in the last row, where
            // llView is shown.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));
            // 最后一项显示日期范围选择，其余显示文字
            if (position == list.size() - 1) {
                llView.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            } else {
                fruitName.setText(list.get(position));
                llView.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }
            // Tapping a text entry reloads from the first page with that filter.
            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    // The row index is the filter, so tapping "本月" at position 2 sends "2".
                    time = ""+position;
                    currPage = 1;
                    initData();
                }
            });
            llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }

        @Override
        public String getTitleString(int i) {
            return null;
        }
    }
    @Override
    public void onSuccess(BulletinBean message) {
        // Each reply replaces the field, so after page 2 the field holds only page 2's items while
        // the adapter holds pages 1 and 2.
        list = message.getList();
        // Both spinners are closed whichever gesture started the request; closing one that is not
        // running is harmless.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        loadingMore = false;
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Removes only the local row, with no reload; the remaining rows shift up by one.
        adapter.remove(adapterPosition);
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // The loadingMore flag limits the step-back to failed load-mores, and currPage > 1 keeps
        // the page from dropping below 1.
        if (loadingMore && currPage > 1) {
            currPage--;
        }
        loadingMore = false;
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long finishTime) {
            // The chosen range is saved so the date row labels and the next dialog both show it.
            mLastTime = millseconds;
            mLastFinishTime = finishTime;
            String startTime=getDateToString(millseconds);
            String endTime=getDateToString(finishTime);
            menu1.collapse();
            menu1.setTitle("选择日期");
            // The custom time filter is two yyyy-MM-dd strings joined by '=', unlike the
            // single-digit index the preset entries send.
            time =startTime+"="+endTime;
            currPage = 1;
            initData();
        }
    };

    public void showDate() {
        // Selectable dates run from the value returned by Tools.get2010Data() up to the current
        // moment, and the picker opens on the last chosen range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        // The dialog is shown only if it is not already attached to the fragment manager.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * SimpleDateFormat uses the device's default time zone, so the same millisecond value can give
     * a different day on devices set to different zones.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
