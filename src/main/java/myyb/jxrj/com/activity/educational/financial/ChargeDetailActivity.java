/*
 * Lists charge records in a scrollable table, with the total amount above it, filtered by a
 * time-range menu, a payment-method menu and a text search. Every filter change writes inquire,
 * time or payType and then calls initData. initData sends all the filters to
 * ChageDetailsPresenter.getPianoPayment, and the presenter answers through onSuccess, which
 * rebuilds the whole table. The date dialog and the time menu's custom row share mLastTime and
 * mLastFinishTime, so a confirmed range appears again the next time either one is shown.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.ChageDetailsPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ChargeDetailsBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.ChargeDetailsModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class ChargeDetailActivity extends BaseActivity implements ChargeDetailsView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private ScrollablePanel scrollablePanel;
    private ChargeDeatilsAdapter scrollablePanelAdapter;
    private ChageDetailsPresenter presenter;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * Payment-method labels for menu2; the array index of the picked label, not the label itself,
     * is sent as payType.
     */
    final String[] COLORS = {"现金", "支付宝", "微信", "银联POS","网银转账","课费转充"};
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    /**
     * Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens;
     * Locale.ENGLISH keeps the digits ASCII whatever the device language.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start of the custom range in epoch milliseconds; it starts at the current time and changes
     * only when a range is confirmed in the dialog.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();//存储结束时间
    private static final long TWO_YEARS = 63072000000L;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    /**
     * Search text sent to the presenter; it is read only when the search button is tapped, not
     * while the user types.
     */
    private String inquire = "";
    /**
     * Empty until a method is picked in menu2; after that it holds the picked index as text, e.g.
     * the third label gives "2".
     */
    private String payType = "";
    /**
     * Time filter: either a weekList index as text, or a custom "start=end" range built in
     * onDateSet. The initial "2" is the index of the entry whose text initView writes into menu1's
     * title, so the first request matches the title shown.
     */
    private String time = "2";
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";
    private FruitAdapter myAdapter;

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

        mTitleBar.setTitle("练习充次明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new ChargeDeatilsAdapter();
        // The presenter must be attached before initData runs, because initData calls it and
        // onSuccess is reached through the attached view.
        presenter = new ChageDetailsPresenter(new ChargeDetailsModelImpl());
        presenter.attachView(this);
        initMenu();
        menu1.setTitle("本月");

    }

    @Override
    public void initData() {
        // Sends every current filter at once, so a change to one keeps the others; e.g. a new
        // search still uses the chosen time range and payment method.
        presenter.getPianoPayment(token, inquire, time, payType, branch, pageNo, pageSize, isPage, null);
    }


    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("二月");
        weekList.add("三月");
        // This last entry is never drawn as text, because FruitAdapter turns the final position
        // into the start/end date row.
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                menu2.setTitle(COLORS[position]);
                // Any pick, including the first label, sets a filter; nothing here sets payType
                // back to the empty string.
                payType = position + "";
                initData();
            }
        });
        MenuManager.group(menu1, menu2);
    }

    @Override
    public void onSuccess(ChargeDetailsBean bean) {
        List<ChargeDetailsBean.ListBean> list = bean.getList();
        money.setText(bean.getMoney() + "");

        scrollablePanelAdapter.setRoomInfoList(list);

        // Column headings; the cells added for each record below follow the same order, from date
        // first to note last.
        List<StudentTitle> data = new ArrayList<>();
        data.add(new StudentTitle("充次日期"));
        data.add(new StudentTitle("充次金额"));
        data.add(new StudentTitle("支付方式"));
        data.add(new StudentTitle("充次次数"));
        data.add(new StudentTitle("有效期止"));
        data.add(new StudentTitle("操作员"));
        data.add(new StudentTitle("备注"));
        data.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(data);

        List<List<StudentContent>> ordersList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> orders;
            orders = new ArrayList<>();
            ChargeDetailsBean.ListBean orderInfo = list.get(i);
            orders.add(new StudentContent("" + orderInfo.getTime()));

            orders.add(new StudentContent("" + orderInfo.getMoney()));

            // DateTools.getPayType turns the record's mode into a method name instead of showing
            // the raw value.
            orders.add(new StudentContent(DateTools.getPayType(orderInfo.getMode())));

            orders.add(new StudentContent("" + orderInfo.getFrequency()));

            orders.add(new StudentContent("" + orderInfo.getValidity()));

            orders.add(new StudentContent("" + orderInfo.getOperator()));

            orders.add(new StudentContent(orderInfo.getNote()));


            ordersList.add(orders);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);
        // Attaching the adapter again hands the refreshed lists to the panel after every response.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        inquire = searchEt.getText().toString();
        initData();
    }

    /**
     * Adapter for the time menu. Every position except the last is a tappable label; the last is a
     * row that shows the custom start and end dates.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId,
                            List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            this.list = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position);
            // Inflates a new row on every call without reusing convertView, so the dates shown
            // always come from the current mLastTime and mLastFinishTime.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView textView = (TextView) view.findViewById(R.id.tv);
            final View ll_li = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);

            Log.d("asfapsgasdg", list.toString());
            startTime.setText(getDateToString(mLastTime) + "");
            endTime.setText(getDateToString(mLastFinishTime) + "");
            // With the six weekList entries, position 5 is the date row and positions 0 to 4 are
            // labels.
            if (position == list.size() - 1) {
                ll_li.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(list.get(position));
                ll_li.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    // The tapped index becomes the time filter, e.g. the second label sets time to
                    // "1".
                    time = position + "";
                    menu1.setTitle(weekList.get(position));
                    initData();

                }
            });
            ll_li.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    // Opening the dialog sends no request; data is requested only once a range is
                    // confirmed in onDateSet.
                    showDate();
                }
            });
            return view;
        }


        @Override
        public String getTitleString(int position) {
            // Returns null; this activity sets menu1's title itself with setTitle after each
            // choice.
            return null;
        }
    }

    public void showDate() {
        // Allows dates from Tools.get2010Data() up to now, and opens on the last confirmed range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * 当确定选择时时间，call value
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long starMillseconds, long millseconds) {
            // Both ends are kept so the next dialog and the time menu's date row start from this
            // range.
            mLastTime = starMillseconds;
            mLastFinishTime = millseconds;
            String s = getDateToString(starMillseconds);
            String q = getDateToString(millseconds);
            // Joins the two formatted days with "=", in the form yyyy-MM-dd=yyyy-MM-dd, and
            // replaces any menu index that time held before.
            time = s + "=" + q;

            initData();

            menu1.setTitle("选定日期");
        }
    };

    /**
     * Formats epoch milliseconds with sf in the default time zone; the time of day is dropped.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_charge_detail;
    }
}
