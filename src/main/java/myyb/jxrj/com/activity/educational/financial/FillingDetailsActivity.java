/*
 * Shows a searchable, filterable table of top-up records. initView builds the panel adapter and
 * presenter and sets up two dropdowns, one for the date range and one for the pay method. Every
 * filter change (a dropdown pick, a custom date range or a search tap) updates one query field and
 * calls initData, which asks the presenter to load data with all current fields. Because the
 * fields persist between requests, the filters combine. Results arrive in onSuccess, which turns
 * the bean into title, name and cell lists for FillingDeatilsAdapter and hands the adapter to the
 * panel again.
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

import myyb.jxrj.com.Presenter.FillingDetailsPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.FillingDetailsBean;
import myyb.jxrj.com.model.FillingDetailsModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class FillingDetailsActivity extends BaseActivity implements FillingDetailsView {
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
    @BindView(R.id.money)
    TextView money;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * Pay-method labels for menu2. The picked item's index, as text, becomes payType, so picking
     * 微信 sends "2".
     */
    final String COLORS[] = new String[]{"现金", "支付宝", "微信", "银联POS", "网银转账", "课费转充"};
    private FillingDetailsPresenter presenter;
    private FruitAdapter myAdapter;
    /**
     * Formats range ends as yyyy-MM-dd, both for the query string and for the dropdown's date row.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last picked range. Both begin at creation time, so the dialog and the
     * dropdown first show the current day for both ends.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    private ScrollablePanel scrollablePanel;
    private FillingDeatilsAdapter scrollablePanelAdapter;

    private String inquire = "";//搜索条件
    private String payType = "";//支付方式
    /**
     * Starts as "2", the index of 本月 in weekList, which matches the title initView sets; a custom
     * range replaces it with "start=end".
     */
    private String time = "2";//日期范围
    private String pageNo = "";//页码
    private String pageSize = "";
    private String isPage = "0";//是否分页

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

        mTitleBar.setTitle("练习充时明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new FillingDeatilsAdapter();
        // attachView registers this activity to receive results through the FillingDetailsView
        // callbacks.
        presenter = new FillingDetailsPresenter(new FillingDetailsModelImpl());
        presenter.attachView(this);
        initMenu();
        menu1.setTitle("本月");
    }

    @Override
    public void initData() {
        // Sends every filter at once, along with token and branch, so a new search keeps the
        // current date range and pay method.
        presenter.getPianoTime(token, inquire, time, payType, branch, pageNo, pageSize, isPage, null);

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
        // FruitAdapter draws this last entry as a start/end date row that opens the date dialog,
        // not as a plain label.
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg",weekList.toString());
        menu1.setAdapter(myAdapter);

        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
                menu2.setTitle(COLORS[pos]);
                // The index is sent, not the label, and the list is queried again at once.
                payType = "" + pos;
                initData();
            }
        });
        // Registers both menus with the library's MenuManager as one group.
        MenuManager.group(menu1, menu2);
    }

    @Override
    public void onSuccess(FillingDetailsBean bean) {

        // getList must not be null, because its size sets the number of data rows below.
        List<FillingDetailsBean.ListBean> roomInfoList = bean.getList();
        money.setText("" + bean.getMoney());
        scrollablePanelAdapter.setRoomInfoList(roomInfoList);

        List<StudentTitle> dateInfoList = new ArrayList<>();
        // The eight visible titles follow the same order as the cells added for each record below.
        // The trailing empty title only pads the count to cover the name column, giving 9 columns:
        // 0 for names and 1 to 8 for data.
        dateInfoList.add(new StudentTitle("充时日期"));
        dateInfoList.add(new StudentTitle("充时金额"));
        dateInfoList.add(new StudentTitle("支付方式"));
        dateInfoList.add(new StudentTitle("充时分钟数"));
        dateInfoList.add(new StudentTitle("赠送分钟数"));
        dateInfoList.add(new StudentTitle("有效期止"));
        dateInfoList.add(new StudentTitle("操作员"));
        dateInfoList.add(new StudentTitle("备注"));
        dateInfoList.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(dateInfoList);

        List<List<StudentContent>> ordersList = new ArrayList<>();
        int dayCount = roomInfoList.size();
        for (int i = 0; i < dayCount; i++) {
            List<StudentContent> ordersListItem = new ArrayList<>();
            FillingDetailsBean.ListBean listBean = roomInfoList.get(i);
            ordersListItem.add(new StudentContent(""+listBean.getTime()));
            ordersListItem.add(new StudentContent(""+listBean.getMoney()));
            // Mode is turned into a pay-method label by DateTools.getPayType. The other values are
            // shown as strings, so a null value shows as the text "null".
            ordersListItem.add(new StudentContent(DateTools.getPayType(listBean.getMode())));
            ordersListItem.add(new StudentContent(""+listBean.getMinute()));
            ordersListItem.add(new StudentContent(""+listBean.getGiftMinute()));
            ordersListItem.add(new StudentContent(""+listBean.getValidity()));
            ordersListItem.add(new StudentContent(""+listBean.getOperator()));
            ordersListItem.add(new StudentContent(listBean.getNote()));
            ordersList.add(ordersListItem);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);
        // Hands the adapter to the panel again on every response, after all three lists have been
        // replaced.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires clicks on the search view to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_filling_details;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Takes the typed text as the search condition and reruns the query with the other filters
        // kept.
        inquire = searchEt.getText().toString();
        initData();
    }

    private static final long TWO_YEARS = 63072000000L;

    /**
     * Opens a date range dialog bounded by Tools.get2010Data() and the current time, starting on
     * the last picked range.
     */
    public void showDate() {
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        // The isAdded check stops a second tap from showing the dialog while it is already
        // attached.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long startMillseconds, long endMillseconds) {
            // Saving both ends lets the next dialog and the dropdown's date row open on this
            // range.
            mLastTime = startMillseconds;
            mLastFinishTime = endMillseconds;
            String text = getDateToString(startMillseconds);
            String text2 = getDateToString(endMillseconds);

            // A custom range is sent as "yyyy-MM-dd=yyyy-MM-dd" in place of a preset index.
            time = text + "=" + text2;
            initData();
            menu1.setTitle("选定日期");
        }
    };

    /**
     * Formats with sf in the device's default time zone, so the day shown depends on the device's
     * zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Dropdown adapter for menu1's date options. Clicks are handled by listeners on each row's own
     * views, not by an item listener on the menu.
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
            String fruit = (String) getItem(position);

            // A fresh view is inflated on every call, so each row always reflects the current
            // mLastTime and mLastFinishTime.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTimeTv = (TextView) view.findViewById(R.id.startTime);
            TextView endTimeTv = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg",list.toString());
            // The date texts are filled on every row, though only the last row makes them visible.
            startTimeTv.setText("" + FillingDetailsActivity.this.getDateToString(mLastTime));
            endTimeTv.setText("" + FillingDetailsActivity.this.getDateToString(mLastFinishTime));

            // 最后一项显示起止日期选择
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(list.get(position));
                ll.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    // The preset's index is sent as the date range; for example, 本周 at index 1
                    // gives time "1".
                    time = "" + position;
                    menu1.setTitle(weekList.get(position));
                    initData();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu, then opens the dialog; the menu title changes only once a
                    // range is picked.
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }

        @Override
        public String getTitleString(int position) {
            // Returns null because menu1's title is set directly in the click handlers and in the
            // date callback.
            return null;
        }
    }
}
