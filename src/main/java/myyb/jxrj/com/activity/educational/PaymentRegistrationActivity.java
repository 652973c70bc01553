/*
 * Shows a paged, filterable list of income and expense records with a running money total. Three
 * dropdowns (time range, payment mode, income or expense) and a search box set filter strings that
 * persist between requests. Every filter change, resume and pull-to-refresh calls
 * selectStudent(true), which asks the presenter for page 1; load-more asks for the page after
 * pageNo instead. onSuccess then records the page it got, replaces or appends adapter rows and
 * switches between the list and the empty view. A swipe action on a row opens
 * PaymenyDetailsActivity with that row's record.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.ExpenditurePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.ExpenditureView;
import myyb.jxrj.com.adapter.educational.PaymentRegistrationAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.model.ExpenditureModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class PaymentRegistrationActivity extends BaseActivity implements ExpenditureView {
    /**
     * The position clicked in menu3 is sent as the type filter. For example, "支出" at index 1 sends
     * type "1".
     */
    final String HEROES[] = {"收入", "支出"};

    /**
     * The position clicked in menu2 is sent as the mode filter. For example, "微信" at index 2 sends
     * mode "2".
     */
    final String COLORS[] = {"现金", "支付宝", "微信", "银联POS", "网银转账", "其他"};
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    DropdownMenu menu3;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    private ExpenditurePresenter presenter;
    private SwipeMenuCreator swipeMenuCreator1;
    private SwipeMenuItem deleteItem2;
    private PaymentRegistrationAdapter adapter;
    /**
     * Used by getDateToString both for the date row labels and for the custom range sent in time.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    /**
     * These filters are sent together on every request, so changing one dropdown keeps the values
     * chosen in the others.
     */
    private String inquire = "";
    private String type = "";
    private String mode = "";
    /**
     * Starts at "2", the index of "本月" in the time list, so the first load matches menu1's initial
     * title.
     */
    private String time = "2";
    private String incomeId = "";
    /**
     * One-based page counter of the last page received; onSuccess takes it from requestPageNo and
     * reads it to choose replace versus append.
     */
    private int pageNo = 1;
    /**
     * Page number of the request in flight; onSuccess copies it into pageNo only when a response
     * arrives.
     */
    private int requestPageNo = 1;
    private String pageSize = "20";
    private String isPage = "";
    /**
     * Holds only the most recent page received, not every row shown; onSuccess reassigns it to the
     * response list.
     */
    private List<ExpenditureBean.ListBean> dataList = new ArrayList<>();
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.all)
    ImageView all;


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
        mTitleBar.setTitle("收支登记");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                // The plus action opens the add screen; onResume reloads page 1 when this screen
                // is shown again.
                startActivity(new Intent(PaymentRegistrationActivity.this, AddPaymentActivity.class));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The presenter must exist and be attached before selectStudent runs, because every load
        // goes through it.
        presenter = new ExpenditurePresenter(new ExpenditureModelImpl());
        presenter.attachView(this);
        initRV();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen becomes visible, including the first time it is
        // shown.
        selectStudent(true);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_payment_registration;
    }

    /**
     * Renders the time dropdown. Every row except the last is a plain label; the last row shows
     * the current custom date range and opens the date picker.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String fruit1 = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            final TextView checkBox = (TextView) view.findViewById(R.id.tv);
            final View ll = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);
            // The range labels are read from mLastTime and mLastFinishTime each time a row is
            // built, so a redrawn row shows the latest range picked.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));

            // The date row is tied to the last position, so "选择日期" must stay the final entry in
            // list.
            if (position == list.size() - 1) {
                //日期选择器
                ll.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setText(list.get(position));
                //切换标题
                ll.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A label tap sends its index as time. For example, "本周" at index 1 sends "1"
                    // and reloads page 1.
                    menu1.setTitle(list.get(position));

                    menu1.collapse();
                    time = "" + position;
                    selectStudent(true);
                }
            });


            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The date row only opens the picker; time changes later, in
                    // mOnDateSetListener.
                    menu1.collapse();
                    showDate();

                }
            });

            return view;
        }

        @Override
        public String getTitleString(int i) {
            // Returns no title; menu1's title is set by hand in the click handlers instead.
            return null;
        }
    }

    /**
     * With isLoad true it restarts at page 1; otherwise it asks for the page after the last one
     * received. For example, pageNo 2 requests page 3.
     */
    public void selectStudent(boolean isLoad) {
        if (isLoad) {
            requestPageNo = 1;
        } else {
            // Only the requested page advances here; pageNo follows it once the response arrives,
            // so a failed load-more asks for the same page again.
            requestPageNo = pageNo + 1;
        }
        // token and branch are not declared in this class and come from the superclass; the page
        // number is sent as a string.
        presenter.getIncomeExpenditure(token, inquire, type, mode, time, incomeId, branch, requestPageNo + "", pageSize, isPage, null);
    }

    private void initRV() {
        menu1.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        list = new ArrayList<>();
        list.add("本日");
        list.add("本周");
        list.add("本月");
        list.add("近三月");
        list.add("近六月");
        // Must stay last because FruitAdapter turns position list.size() - 1 into the date row.
        list.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, list);
        menu1.setAdapter(myAdapter);
        // Matches the initial time value "2".
        menu1.setTitle("本月");
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, HEROES));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mode = position + "";

                menu2.setTitle(COLORS[position]);
                selectStudent(true);
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                type = position + "";

                menu3.setTitle(HEROES[position]);
                selectStudent(true);
            }
        });
        MenuManager.group(menu1, menu2, menu3);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        // The adapter starts with the initial empty dataList; later pages reach it through
        // setNewData or addData.
        adapter = new PaymentRegistrationAdapter(R.layout.item_payment, dataList);
        // Sets up the empty view's text and image here; onSuccess shows it only when page 1 comes
        // back empty.
        View inflate1 = emptyView;
        TextView emptyTV = (TextView) inflate1.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) inflate1.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有收支，马上添加吧");
        emptyIv.setImageResource(R.drawable.shouzhikong);
        adapter.setContext(this);
        // Adds a single right-side "查看" item, 200 px wide, to every row.
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                deleteItem2 = new SwipeMenuItem(PaymentRegistrationActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("查看")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem2);


            }

        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        final SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                // The menu is closed before the details screen is opened.
                swipeMenuBridge.closeMenu();
                int direction = swipeMenuBridge.getDirection();
                int adapterPosition = swipeMenuBridge.getAdapterPosition();
                int menuPosition = swipeMenuBridge.getPosition();
                // There is only one menu item, so any tap opens the details screen. The row's
                // record is passed as the "bean" extra, which PaymenyDetailsActivity reads.
                Intent intent = new Intent(PaymentRegistrationActivity.this, PaymenyDetailsActivity.class);
                intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                startActivity(intent);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);

        // Pull-to-refresh restarts at page 1, and load-more asks for the next page.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                selectStudent(false);

            }
        });
    }

    @Override
    public void onSuccess(ExpenditureBean bean) {
        bean.getCount();
        // pageNo moves forward only here, on success.
        pageNo = requestPageNo;
        dataList = bean.getList();
        // The empty view appears only when the first page is empty. An empty later page keeps the
        // existing rows visible.
        if (pageNo == 1 && (dataList == null || dataList.isEmpty())) {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        } else {
            recyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Shows the money total reported by the response.
        num.setText(bean.getMoney());
        // Both spinners are finished whichever one started the request.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // Page 1 replaces all rows and later pages append. For example, a successful load-more for
        // page 3 adds its up to 20 rows below the existing ones.
        if (pageNo == 1) {
            adapter.setNewData(dataList);
        } else {
            adapter.addData(dataList);
        }

    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, so the user can pull again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields through PaymentRegistrationActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    private FruitAdapter myAdapter;
    private TimePickerView pvTime;
    private List<String> list;
    @BindView(R.id.emptyView)
    View emptyView;

    private static final long ONE_YEAR = 31536000000L;
    private static boolean SELECT_TYPE = false;


    /**
     * Both ends of the range start at the current time, so the date row first shows today for
     * both.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    /**
     * Stores the picked range for the labels and the picker's preset. It sends time as the start
     * text, "=" and the end text, for example "yyyy-MM-dd=yyyy-MM-dd", and reloads page 1. Of the
     * two setTitle calls, the second one, "选定日期", is the title that stays.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long currentTimeMillis, long mlastFinish) {
            mLastTime = currentTimeMillis;
            mLastFinishTime = mlastFinish;
            String text = getDateToString(currentTimeMillis);
            String ld = getDateToString(mlastFinish);
            menu1.setTitle("选择日期");
            menu1.setTitle("选定日期");
            time = text + "=" + ld;
            selectStudent(true);

        }
    };

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text is stored as inquire and stays applied to later loads until the next
        // search.
        inquire = searchEt.getText().toString();
        selectStudent(true);
    }

    public void showDate() {
        // Limits choices to the range from Tools.get2010Data() up to now, and presets the picker
        // to the last range picked.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        // The isAdded check stops a second copy of the dialog from being shown while one is
        // already showing.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Formats a millisecond time as yyyy-MM-dd in the device's default time zone.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
