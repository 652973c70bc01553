/*
 * Shows an income and expenditure detail report: a scrollable grid of records plus a total,
 * filtered by keyword, period, payment method and income/expense type. Each filter lives in a
 * string field. The dropdown menus, the date picker and the search button each change one field
 * and call initData, which sends all the filters to the presenter. The presenter answers through
 * onSuccess, which rebuilds the adapter's three lists and attaches the adapter to the panel.
 * initView creates the presenter and adapter and sets up the menus, so it must run before any
 * filter callback fires.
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

import myyb.jxrj.com.Presenter.IncomeExpenditurePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.model.ExpenditureModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * 收支明细表
 */

public class PaymentDetailsActivity extends BaseActivity implements ExpenditureView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    DropdownMenu menu3;
    private ScrollablePanel scrollablePanel;
    private PaymentDeatilsAdapter scrollablePanelAdapter;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private IncomeExpenditurePresenter presenter;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private FruitAdapter myAdapter;
    /**
     * The index order matches the mode codes, so position p in menu2 is sent as mode p.
     */
    final String[] COLORS = new String[]{
            "现金",
            "支付宝",
            "微信",
            "银联POS",
            "网银转账",
            "其他"
    };
    /**
     * Position 0 is income and position 1 is expense, matching the type codes.
     */
    final String[] HEROES = new String[]{
            "收入",
            "支出"
    };
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    /**
     * Formats picked dates as yyyy-MM-dd, both for the time filter and for the range labels in the
     * period menu.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    @BindView(R.id.money)
    TextView money;

    //查询关键字
    private String inquire = "";
    //类型，0收入，1支出
    private String type = "";
    //方式，0现金,1支付宝,2微信,3银联POS,4网银转账,5其他
    private String mode = "";
    //tiem，0本日，1本周，2本月，3近三个月，4近六个月，或 开始日期=结束日期
    private String time = "2";
    //page_no
    private String pageNo = "";
    //page_size
    private String pageSize = "";
    //是否分页
    private String isPage = "0";

    /**
     * 设置日期返回监听器
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long startMillSeconds, long finishMillSeconds) {
            // The chosen range is remembered so the picker reopens on it and the range row in the
            // period menu displays it.
            mLastTime = startMillSeconds;
            mLastFinishTime = finishMillSeconds;
            String text1 = getDateToString(startMillSeconds);
            String text2 = getDateToString(finishMillSeconds);
            // A custom range is sent as two yyyy-MM-dd strings joined by '=', in the same time
            // field that otherwise holds a period code from 0 to 4.
            time = text1 + "=" + text2;
            initData();
            // No period entry matches a custom range, so menu1 shows a generic label instead.
            menu1.setTitle("选定日期");
        }
    };
    /**
     * 最后选中的时间
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * 最后选中的结束时间
     */
    private long mLastFinishTime = System.currentTimeMillis();
    private static final long TWO_YEARS = 63072000000L;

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
        //设置标题
        mTitleBar.setTitle("收支明细报表");
        //设置标题颜色
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);//设置标题背景色
    }


    @Override
    public void initView() {
        // The adapter is created here but attached to the panel only in onSuccess, once its lists
        // are filled.
        scrollablePanel = findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new PaymentDeatilsAdapter();
        presenter = new IncomeExpenditurePresenter(new ExpenditureModelImpl());
        // Registers this activity, an ExpenditureView, with the presenter.
        presenter.attachView(this);
        initMenu();
        // Matches the default time value "2", which is the month period, third in weekList.
        menu1.setTitle("本月");
    }


    @Override
    public void initData() {
        // Every filter change goes through here, and each call sends all current filters together.
        // token and branch are inherited fields.
        presenter.getIncomeExpenditureDetails(token,inquire,type,mode,time,"",branch,pageNo,pageSize,isPage,null);
    }

    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Positions 0 to 4 equal the period codes the time field accepts. The date-range entry
        // must stay last, because FruitAdapter treats the last position as the range row.
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg",weekList.toString());
        menu1.setAdapter(myAdapter);
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, HEROES));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Only mode changes; the other filters keep their values, so selections combine
                // across the menus.
                mode = position + "";
                menu2.setTitle(COLORS[position]);
                initData();

            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                type = position + "";
                menu3.setTitle(HEROES[position]);
                initData();
            }
        });
        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    public void onSuccess(ExpenditureBean expenditureBean) {
        // list must be non-null, because its size drives both the loop below and the adapter's row
        // count.
        List<ExpenditureBean.ListBean> list  = expenditureBean.getList();
        money.setText(""+expenditureBean.getMoney());
        scrollablePanelAdapter.setRoomInfoList(list);

        // There are eight titles for seven data columns. The adapter takes its column count from
        // this list and uses column 0 for row headers, so the blank last title only makes room for
        // the seventh data column.
        List<StudentTitle> dateInfoList = new ArrayList<>();
        dateInfoList.add(new StudentTitle("金额"));
        dateInfoList.add(new StudentTitle("收支方式"));
        dateInfoList.add(new StudentTitle("收支类型"));
        dateInfoList.add(new StudentTitle("登记时间"));
        dateInfoList.add(new StudentTitle("款项说明"));
        dateInfoList.add(new StudentTitle("登记人"));
        dateInfoList.add(new StudentTitle("备注"));
        dateInfoList.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(dateInfoList);

        List<List<StudentContent>> ordersList = new ArrayList<>();
        // Each record becomes seven cells in the same order as the titles, which the adapter reads
        // as ordersList.get(r-1).get(c-1).
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> stus = new ArrayList<>();
            ExpenditureBean.ListBean bean = list.get(i);
            stus.add(new StudentContent(""+bean.getMoney()));
            stus.add(new StudentContent(DateTools.getPayType(bean.getMode())));
            // Any type other than 0 is shown as expense.
            stus.add(new StudentContent(bean.getType() == 0?"收入":"支出"));
            stus.add(new StudentContent(""+bean.getDdate()));
            stus.add(new StudentContent(bean.getDescription()));
            stus.add(new StudentContent(bean.getOperator()));
            stus.add(new StudentContent(bean.getNote()));
            ordersList.add(stus);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);
        // The adapter is attached only here, so the panel stays empty until the first response
        // arrives.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the search click through
        // PaymentDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The keyword is read only on this click; typing alone does not trigger a new request.
        inquire = searchEt.getText().toString();
        initData();
    }

    public void showDate() {
        // The picker is bounded from Tools.get2010Data() up to now, and opens on the last chosen
        // range.
        DateScrollerDialog dateDialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dateDialog != null && !dateDialog.isAdded()) {
            //防止点击过快出现 java.lang.IllegalStateException: Fragment already added
            dateDialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Shared by the picker callback and FruitAdapter's range labels, so both use the same format.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Drop-down list for menu1. It draws its last entry as a range row with start and end labels
     * instead of plain text, and it handles clicks in each row instead of through an
     * OnDropdownItemClickListener.
     */
    public class FruitAdapter extends ArrayAdapter
            implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            list = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String time = (String) getItem(position);
            // A fresh view is inflated on every call and convertView is not reused, so the range
            // labels always show the current mLastTime and mLastFinishTime.
            View mView = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView tv_fruit = (TextView) mView.findViewById(R.id.tv);
            View ll = mView.findViewById(R.id.ll);
            TextView startTime = (TextView) mView.findViewById(R.id.startTime);
            TextView endTime = (TextView) mView.findViewById(R.id.endTime);
            Log.d("asfapsgasdg",list.toString());
            startTime.setText(""+getDateToString(mLastTime));
            endTime.setText(""+getDateToString(mLastFinishTime));
            if (position == list.size() - 1) {//选择日期条目
                ll.setVisibility(View.VISIBLE);
                tv_fruit.setVisibility(View.GONE);
            } else {
                tv_fruit.setText(list.get(position));
                ll.setVisibility(View.GONE);
                tv_fruit.setVisibility(View.VISIBLE);
            }
            tv_fruit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position becomes the time code. For example, tapping 近三月 at position 3
                    // sends time "3".
                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    PaymentDetailsActivity.this.time = position + "";
                    initData();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu collapses first. The range takes effect only when the picker's
                    // callback runs, not here.
                    menu1.collapse();
                    showDate();
                }
            });
            return mView;
        }

        @Override
        public String getTitleString(int index) {
            return null;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_payments;
    }
}
