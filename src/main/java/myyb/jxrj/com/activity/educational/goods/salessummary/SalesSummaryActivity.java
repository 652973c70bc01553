/*
 * Shows a sales summary report: a time-range dropdown, a type dropdown and a search box set the
 * query fields, and each change calls initData, which passes them to the presenter. The presenter
 * answers through the two onSuccess callbacks: the type list fills the second menu, and the
 * summary fills the two total labels and the scrollable table. The fields typeId, inquire and time
 * hold the current filter between requests, so every new query keeps the filters that were not
 * changed. initView attaches the presenter and asks for the type list before the menus are built.
 */
package myyb.jxrj.com.activity.educational.goods.salessummary;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import myyb.jxrj.com.Presenter.SalesSunmaryPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.SalesSummaryBean;
import myyb.jxrj.com.model.SalesSunmaryModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class SalesSummaryActivity extends BaseActivity implements SalesSummaryView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.money)
    TextView money;
    private ScrollablePanel scrollablePanel;
    private SalesSummaryAdapter scrollablePanelAdapter;
    /**
     * Filled elsewhere only by initMenu; courseList and teacherList are never filled in this
     * class.
     */
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    /**
     * Built only when a type list arrives, in the same order as types, so a menu position indexes
     * both lists alike.
     */
    private ArrayList<String> typeList;
    private ArrayList<String> weekList = new ArrayList<>();
    private FruitAdapter myAdapter;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private List<ClientAndTypeBean.TypeBean> types;
    /**
     * Locale.ENGLISH keeps the yyyy-MM-dd text the same whatever the device locale is, since this
     * text goes into the query.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private SalesSunmaryPresenter presenter;
    /**
     * Start and end of the chosen range. Both start at the current time, so the date row in the
     * time menu shows today for both ends until a range is picked.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    private static final long TWO_YEARS = 63072000000L;
    /**
     * Search text, sent as an empty string until the search button is pressed.
     */
    private String inquire = "";
    private String typeId = "";
    /**
     * Otherwise this holds the clicked time-menu position as text: 本日 is "0" and 近六月 is "4". The
     * default "2" is the position of 本月, which is why initView sets that title.
     */
    private String time = "2";//默认是本月，如果选择时间则时间格式是开始时间=结束时间
    /**
     * pageNo and pageSize stay empty and isPage stays "0"; nothing in this class changes them.
     */
    private String pageNo = "";//  当前页
    private String pageSize = "";//每页显示数量
    private String isPage = "0";  //是否分页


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
        mTitleBar.setTitle("销售汇总报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    /**
     * The presenter must be attached before getClientAndType, because its answer comes back
     * through onSuccess(ClientAndTypeBean) on this view.
     */
    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new SalesSummaryAdapter();// 创建 panel 的 Adapter 对象。它是用来产生 Panel 的扩展区。
        presenter = new SalesSunmaryPresenter(new SalesSunmaryModelImpl());
        presenter.attachView(this);
        presenter.getClientAndType(token, null);
        initMenu();
        menu1.setTitle("本月");//展开或合拢菜单上面的文字
    }


    /**
     * 请求销售汇总
     */
    @Override
    public void initData() {

        // Sends the current filters as they stand. Each menu click, date pick and search updates
        // one field first and then calls this.
        presenter.getConsumerSumList(token, branch, typeId, inquire, time, pageNo, pageSize, isPage, null);
    }

    /**
     * 销售汇总 成功回调
     *
     * @param bean
     */
    @Override
    public void onSuccess(SalesSummaryBean bean) {
        // Each response replaces all table data and sets the adapter again, so the panel is
        // rebuilt rather than appended to.
        List<SalesSummaryBean.ListBean> list = bean.getList();
        // The num label shows the price total and the money label shows the profit, taken from the
        // bean's totals, not summed from the rows.
        num.setText(bean.getPriceTot() + "");
        money.setText(bean.getProfit() + "");
        scrollablePanelAdapter.setRoomInfoList(list);// 顶部数据，最左上方的一个数据
        //创建标题
        List<StudentTitle> dateInfoList = new ArrayList<>();
        dateInfoList.add(new StudentTitle("规格和品牌"));
        dateInfoList.add(new StudentTitle("销售数量"));
        dateInfoList.add(new StudentTitle("当前成本价"));
        dateInfoList.add(new StudentTitle("销售总额"));
        dateInfoList.add(new StudentTitle("毛利润"));
        dateInfoList.add(new StudentTitle("")); //空白标题，为了占位
        scrollablePanelAdapter.setDateInfoList(dateInfoList); //标题栏数据，横向标题

        //创建内容
        List<List<StudentContent>> RoomOrdersList = new ArrayList<>();
        // Each list entry becomes one row of five cells, in the same order as the titles above.
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> ordersRow = new ArrayList<>();
            SalesSummaryBean.ListBean listBean = list.get(i);

            ordersRow.add(new StudentContent(listBean.getBrand()));//规格和品牌
            ordersRow.add(new StudentContent(listBean.getCount() + ""));//销售数量
            ordersRow.add(new StudentContent(listBean.getCostTot()));//当前成本价
            // A null or empty price total is shown as an empty cell.
            ordersRow.add(new StudentContent(TextUtils.isEmpty(listBean.getPriceTot()) ? "" : listBean.getPriceTot()));//销售总额
            ordersRow.add(new StudentContent(listBean.getProfit()));//毛利润

            RoomOrdersList.add(ordersRow);
        }
        scrollablePanelAdapter.setOrdersList(RoomOrdersList);

        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    /**
     * 类型列表 成功回调
     *
     * @param bean
     */
    @Override
    public void onSuccess(ClientAndTypeBean bean) {
        // Stored so that the menu2 click handler can map a position back to a type id.
        types = bean.getType();

        if (types != null) {
            typeList = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) {
                typeList.add(types.get(i).getTypeName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, typeList));
        }
    }


    /**
     * The time menu allows one choice and has six fixed entries; FruitAdapter draws the last one,
     * 选择日期, as a start–end date row instead of text.
     */
    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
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
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to types and typeList, which are built in the same order.
                // The type id is turned into a string and sent with the next query.
                typeId = types.get(position).getTypeId() + "";
                menu2.setTitle(typeList.get(position));
                initData();
            }
        });
        MenuManager.group(menu1, menu2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are only set once that
        // call has returned.
        ButterKnife.bind(this);


    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text is read only when the button is pressed; typing alone does not send a
        // query.
        inquire = searchEt.getText().toString();
        initData();
    }


    /**
     * Adapter for the time menu. Each item opens a query either directly or through the date
     * dialog.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> objects;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            this.resourceId = textViewResourceId;
            this.objects = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String s = (String) getItem(position);
            // A new item view is inflated for every call; convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView textView = view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = view.findViewById(R.id.startTime);
            TextView endTime = view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", objects.toString());
            // Both labels are filled for every item but are visible only in the last one.
            startTime.setText(getDateToString(mLastTime) + "");
            endTime.setText(getDateToString(mLastFinishTime) + "");
            // 最后一项显示日期区间，其余显示文字
            if (position == objects.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(objects.get(position));
                ll.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            // A text item stores its position as the time code and queries at once. For example,
            // 近三月 at position 3 sends time "3".
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    menu1.setTitle(weekList.get(position));//展开或合拢菜单上面的文字
                    time = position + "";
                    initData();
                }
            });
            // The date row does not query by itself; the query runs from mOnDateSetListener after
            // a range is picked.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }

        @Override
        public String getTitleString(int position) {
            // Menu titles are set by the click handlers instead, with setTitle.
            return null;
        }
    }

    /**
     * select search time
     */
    public void showDate() {
        // The dialog allows picking from Tools.get2010Data() up to now, and opens at the last
        // chosen start and end.
        DateScrollerDialog[] mSelectTimeDialog = new DateScrollerDialog[1];
        mSelectTimeDialog[0] = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
               .setMinMilliseconds(Tools.get2010Data() )
                .setMaxMilliseconds(System.currentTimeMillis() )
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();

        if (mSelectTimeDialog[0] != null && !mSelectTimeDialog[0].isAdded()) {
            mSelectTimeDialog[0].show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Stores the picked range so that the dialog and the date row show it next time. It then sets
     * time to "start=end", e.g. "yyyy-MM-dd=yyyy-MM-dd", before querying.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long millseconds1) {
            mLastTime = millseconds;
            mLastFinishTime = millseconds1;
            String startDate = getDateToString(millseconds);
            String endDate = getDateToString(millseconds1);
            menu1.collapse();
            time = startDate + "=" + endDate;
            initData();
            menu1.setTitle("选定日期");
        }
    };

    /**
     * Formats epoch milliseconds with the shared yyyy-MM-dd formatter in the device's default time
     * zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_sales_summary;
    }
}
