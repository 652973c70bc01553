/*
 * Lists lease records for the current choices, lets the user narrow them by period, by a status
 * option and by search text, and opens the return or renewal screen from a row's swipe menu. Each
 * filter change writes one of the fields inquire, time or filter and then calls getData, which
 * hands all of them to the presenter. The presenter answers through onSuccess, which replaces the
 * list, updates the count and ends any pull-to-refresh or load-more animation. onResume reloads as
 * well, so coming back from the add, return or renewal screens shows fresh data. The period menu's
 * last row opens a date-range dialog whose choice is written into time as two dates.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import myyb.jxrj.com.Presenter.LeasePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.LeaseManageView;
import myyb.jxrj.com.activity.LeaseReturnActivity;
import myyb.jxrj.com.adapter.educational.LeaseAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.model.LeaseModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * 租赁管理界面
 */
public class LeaseManageActivity extends BaseActivity implements LeaseManageView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.num)
    TextView num;

    /**
     * Created and attached in initView; getData calls it directly, so it must be attached before
     * the first data request.
     */
    private LeasePresenter presenter;

    private FruitAdapter myAdapter;

    private LeaseAdapter adapter;

    /**
     * Read by the adapter's getItemViewType override and reassigned in onSuccess to the same list
     * passed to setNewData, so view types are read from the rows being shown.
     */
    private List<LeaseBean.ListBean> list = new ArrayList<>();

    /**
     * The clicked index, not this text, is sent as the filter, so reordering these entries changes
     * what getData sends.
     */
    final String[] HEROES = {"只显示未还","显示预定7天内归还的记录"};

    private int currentPage = 1;

    private String inquire = "";
    /**
     * Period code for the request: a preset is stored as its index in weekList, a custom range as
     * "start=end" dates. The default "2" is the index of "本月", matching menu1's initial title.
     */
    private String time  = "2";
    /**
     * Stays empty until an option in menu2 is picked; then it holds the option index as text, e.g.
     * "1" for the second option.
     */
    private String filter = "";
    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device language, so the dates built into
     * time stay in yyyy-MM-dd form.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private ArrayList<String> weekList;
    /**
     * Start and end of the custom range, both starting at the moment the activity is created;
     * shown in the date row and used as the dialog's initial selection.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    @Override
    public void initData() {

    }

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("租赁管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                // The new record appears after returning, because onResume calls getData.
                startActivity(new Intent(LeaseManageActivity.this, AddLeaseActivity.class));
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_lease_manage;
    }

    @Override
    public void initView() {
        presenter = new LeasePresenter(new LeaseModelImpl());
        presenter.attachView(this);
        initRv();
        initmenu();
    }

    /**
     * 创建列表适配器，按租赁状态区分 item 类型
     */
    protected LeaseAdapter createAdapter() {
        Log.d("oshfoahsfoiuashfas", list.toString());
        return new LeaseAdapter(R.layout.item_lease, list) {
            @Override
            public int getItemViewType(final int position) {
                // Status 0 gives view type 0 and every other status type 1; the swipe menu creator
                // receives this type and adds actions only for type 0, so other rows get no swipe
                // actions.
                if (list.get(position).getStatus() == 0) {
                    return 0;
                }
                return 1;
            }
        };
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter = createAdapter();
        adapter.setmContext(this);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            /**
             * @param leftMenu  左侧的侧滑
             * @param rightMenu 右侧的侧滑
             * @param i    item的类型，为 0 时才有侧滑菜单
             */
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
                Log.d("asojsagijiosda", i + "");


                //状态为 0 的记录右侧滑出：归还、续租
                if (i == 0) {
                    SwipeMenuItem swipeMenuItem = new SwipeMenuItem(LeaseManageActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("归还")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    SwipeMenuItem swipeMenuItem2 = new SwipeMenuItem(LeaseManageActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("续租")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // The order of these calls fixes each item's position: "归还" is position 0 and
                    // "续租" position 1, which the click listener below maps to the return and
                    // renewal screens.
                    rightMenu.addMenuItem(swipeMenuItem); // 添加菜单到右侧。
                    rightMenu.addMenuItem(swipeMenuItem2);
                }

            }

        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {

            @Override
            public void onItemClick(SwipeMenuBridge closeable) {
                // Index of the tapped item within its menu, in the order items were added in
                // onCreateMenu.
                int position = closeable.getPosition();

                //没有左侧滑 所以不需要判读direction
                int direction = closeable.getDirection(); // 左侧还是右侧菜单。

                // Selects the record that is passed as the "bean" extra to whichever screen is
                // opened.
                int adapterPosition = closeable.getAdapterPosition(); // RecyclerView的Item的position。

                // Closing before navigating leaves the row closed when the user comes back.
                closeable.closeMenu();

                if (position == 0) {
                    //归还
                    Intent intent = new Intent(LeaseManageActivity.this, LeaseReturnActivity.class);
                    intent.putExtra("bean",adapter.getItem(adapterPosition));
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(LeaseManageActivity.this, RenewalRegistrationActivity.class);
                    intent.putExtra("bean",adapter.getItem(adapterPosition));
                    startActivity(intent);
                }

            }


        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                getData(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more sends the same request as pull-to-refresh; onSuccess then replaces the
                // whole list with the result.
                getData(true);
            }
        });

    }
    @Override
    public void onSuccess(LeaseBean bean) {
        // Keeps list and the adapter on the same object so getItemViewType indexes the rows on
        // screen.
        list = bean.getList();
        adapter.setNewData(list);
        // The count shown comes from getSum, not from the number of rows in the list.
        num.setText(""+bean.getSum());
        // Both finish calls run on every reply, ending whichever of refresh or load-more started
        // the request.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and whenever the activity returns to the foreground, e.g. after the
        // return or renewal screen finishes.
        getData(true);
    }

    @Override
    public void getData(boolean isRefresh) {
        
        // Search text, period code and status filter go out together, so each request reflects all
        // three current choices.
        presenter.getLease(token , inquire ,time , filter, branch , null);
    }

    public void initmenu(){
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("选择日期");


        // The last entry of weekList must stay the date choice, because FruitAdapter treats the
        // final position as the date-range row.
        myAdapter = new LeaseManageActivity.FruitAdapter(this, R.layout.item_test, weekList);



        menu1.setAdapter(myAdapter);
        // Matches the default period code "2".
        menu1.setTitle("本月");

        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, HEROES));


        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long l) {
                // E.g. tapping the second option sets filter to "1" and reloads, keeping the
                // current period and search text.
                filter = ""+index;
                menu2.setTitle(HEROES[index]);
                getData(true);
            }
        });


        MenuManager.group(menu1, menu2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled here by LeaseManageActivity_ViewBinding, after
        // super.onCreate returns; they are null until then.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Searching keeps the current period and status filter; only choosing a preset period
        // clears inquire.
        inquire = searchEt.getText().toString();
        getData(true);
    }

    /**
     * Adapter for the period menu: ordinary rows show their label, and the last row shows the
     * custom start and end dates instead. Each row handles its own clicks rather than going
     * through menu1's item listener.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            list = objects;
        }

        @Override
        public View getView(final int positions, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(positions);

            // A fresh view is inflated per call, so each listener below captures the position of
            // its own row.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);

            TextView startTime =(TextView) view.findViewById(R.id.startTime);
            TextView endTime =(TextView) view.findViewById(R.id.endTime);


            // Both dates are re-rendered from mLastTime and mLastFinishTime, so the row shows the
            // last custom range.
            startTime.setText(""+getDateToString(mLastTime));
            endTime.setText(""+getDateToString(mLastFinishTime));

            ///当为选择时间的那个选项的时候 ll 显示
            //否则显示text
            if(positions == list.size()-1){
                ll.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
            }else{
                tv.setText(list.get(positions));
                ll.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.setTitle(list.get(positions));
                    menu1.collapse();
                    // E.g. tapping "本周" at position 1 sets time to "1"; inquire is cleared so the
                    // search text is dropped from the request.
                    time =""+positions;
                    inquire = "";
                    getData(true);;
                }
            });

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    // The menu closes first, then the dialog opens; the request is sent only once
                    // the dialog reports a range, in onDateSet.
                    showDate();
                }
            });
            return view;
        }

        @Override
        public String getTitleString(int index) {
            // Returns null for every index; titles are set directly with setTitle instead.
            return null;
        }
    }
    /**
     * 24 * 60 * 60 * 1000L is 86,400,000 ms per day computed as long; times 365 gives
     * 31,536,000,000, which would overflow int without the L suffix.
     */
    private static final long ONE_YEAR = 365 * (24 * 60 * 60 * 1000L);
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long finishmillseconds) {
            mLastTime = millseconds;
            mLastFinishTime = finishmillseconds;
            String text = getDateToString(millseconds);
            String finishtext = getDateToString(finishmillseconds);
            // Encodes the range as "start=end", each part in yyyy-MM-dd form, instead of a single
            // preset index.
            time = text+"="+finishtext;
            getData(true);
            menu1.setTitle("选定日期");
        }
    };


    public void showDate(){
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis() + ONE_YEAR)
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        // Shown only when the fragment is not already added, so it is not shown twice.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }
    public String getDateToString(long time) {
        Date d = new Date(time);
        // Uses the shared sf, so the result is yyyy-MM-dd in the device's default time zone.
        return sf.format(d);
    }
}
