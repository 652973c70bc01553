/*
 * Shows a list of sales-amount returns in a scrollable grid with their total, filtered by period,
 * payment method and search text. Every filter change writes one of the string fields inquire,
 * time or payType and then calls initData, which sends all current filters to
 * SalesRecordPresenter.getSalesReturnList. The presenter answers through onSuccess, which rebuilds
 * the header and body lists of SalesReturnAdapter and hands it back to the panel. The period menu
 * uses FruitAdapter, whose last entry opens a DateScrollerDialog, and the picked range comes back
 * through mOnDateSetListener.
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

import myyb.jxrj.com.Presenter.SalesRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.SalesReturnListBean;
import myyb.jxrj.com.model.SalesRecordModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class SalesReturnActivity extends BaseActivity implements SalesDetailsView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private ScrollablePanel scrollablePanel;
    private SalesReturnAdapter scrollablePanelAdapter;
    private SalesRecordPresenter presenter;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    private FruitAdapter myAdapter;
    @BindView(R.id.money)
    TextView money;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * Payment-method labels for the second dropdown. The position of the picked label, not its
     * text, is sent as payType, so reordering this array changes the value sent for each label.
     */
    final String[] COLORS = {
            "现金",
            "支付宝",
            "微信",
            "银联POS",
            "网银转账",
            "其他",
    };
    /**
     * Used for both the picker row labels and the custom range string. A fixed English locale
     * keeps the digits Western whatever the device language is.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last picked custom range, in milliseconds. Both begin at the current
     * time, are shown in the last period row and preselect the dialog.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * Filters kept between requests: inquire is the search text, payType the payment index (empty
     * until one is chosen), and time either a period index or a "start=end" range. The default "2"
     * is the index of "本月" in weekList, which matches the title initView gives menu1.
     */
    private String inquire = "";
    private String payType = "";
    private String time = "2";
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";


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
        mTitleBar.setTitle("销售金额退回");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {
        // The adapter and presenter are created before initMenu because the menu listeners call
        // initData, which uses presenter. Attaching this as the view is what lets onSuccess
        // receive results.
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new SalesReturnAdapter();
        presenter = new SalesRecordPresenter(new SalesRecordModelImpl());
        presenter.attachView(this);
        initMenu();
        menu1.setTitle("本月");
    }


    @Override
    public void initData() {
        // token and branch are inherited from BaseActivity. Every other argument is a current
        // filter field, so each call re-sends the whole filter set, not just the one that changed.
        presenter.getSalesReturnList(token, inquire, time, payType, branch, pageNo, pageSize, isPage, null);


    }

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
        // A row's position in weekList becomes the time filter, so "本周" at index 1 sends "1". The
        // last entry, index 5, never sends its index because FruitAdapter turns it into the range
        // picker row.
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);

        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int itemId, long id) {

                // itemId is the position in COLORS, so choosing "微信" sends payType "2". The menu
                // title shows the label and the list reloads at once.
                menu2.setTitle(COLORS[itemId]);
                payType = itemId + "";
                initData();

            }
        });

        MenuManager.group(menu1, menu2);
    }

    @Override
    public void onSuccess(SalesReturnListBean bean) {

        List<SalesReturnListBean.ListBean> list = bean.getList();
        // The total comes from the response, not from summing the rows.
        money.setText(bean.getReturnMoney() + "");

        // The records decide the row count and the left header column. The titles and rows built
        // below fill the header row and the body cells.
        scrollablePanelAdapter.setRoomInfoList(list);
        List<StudentTitle> titles = new ArrayList<>();

        titles.add(new StudentTitle("退回日期"));
        titles.add(new StudentTitle("退回金额"));
        titles.add(new StudentTitle("支付方式"));
        titles.add(new StudentTitle("操作员"));
        titles.add(new StudentTitle("备注"));
        // Six titles give six columns. Column 0 is the row-header column and the adapter reads
        // titles at column - 1, so only the first five appear, matching the five cells each row
        // gets below.
        titles.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(titles);

        List<List<StudentContent>> rows = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            List<StudentContent> row = new ArrayList<>();
            SalesReturnListBean.ListBean data = list.get(j);
            row.add(new StudentContent(data.getTdate() + ""));
            row.add(new StudentContent(data.getReturnMoney() + ""));
            // DateTools.getPayType turns the record's mode into a display label.
            row.add(new StudentContent(DateTools.getPayType(data.getMode())));
            row.add(new StudentContent(data.getOperator()));
            row.add(new StudentContent(data.getNote()));
            rows.add(row);
        }
        scrollablePanelAdapter.setOrdersList(rows);
        // Setting the adapter again after its lists were replaced is what makes the panel redraw
        // with the new data.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and attaches the search click through
        // SalesReturnActivity_ViewBinding. Those fields stay null until this call.
        ButterKnife.bind(this);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_order_details2;
    }


    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text is stored and the list reloads with the other filters unchanged. An
        // empty field sends an empty inquire.
        inquire = searchEt.getText().toString();
        initData();
    }


    /**
     * Adapter for the period menu: each row is a plain label, except the last position, which
     * shows start and end dates and opens the picker. As an inner class, its listeners write time
     * straight into the activity and call initData.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int resourceId, List<String> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            list = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String o = (String) getItem(position);
            View view;

            view = LayoutInflater.from(getContext()).inflate(resourceId, null);

            TextView textView = view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = view.findViewById(R.id.startTime);
            TextView endTime = view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());


            // Both dates are written on every row, though only the last row makes them visible.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));

            // the last entry shows the date range picker instead of a text item
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);

                textView.setVisibility(View.GONE);
            } else {
                textView.setText(list.get(position));
                ll.setVisibility(View.GONE);

                textView.setVisibility(View.VISIBLE);

            }

            // Both listeners are attached on every row. A view set to GONE gets no clicks, so
            // label rows respond only through textView and the last row only through ll.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.setTitle(weekList.get(position));
                    menu1.collapse();
                    // The position replaces any earlier custom range in time.
                    time = position + "";
                    initData();

                }
            });

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only collapses the menu and opens the picker. time changes later, and only
                    // if the dialog reports a range.
                    menu1.collapse();
                    showDate();
                }
            });


            return view;
        }


        @Override
        public String getTitleString(int position) {
            return null;
        }
    }

    /**
     * Stores the picked range so that the next dialog opens on it and the last period row shows
     * it.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {

        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long start, long finish) {

            mLastTime = start;
            mLastFinishTime = finish;

            // sf keeps only the day, so the hour and minute of start and finish are dropped from
            // the filter.
            String startTime = getDateToString(start);
            String endTime = getDateToString(finish);

            // a custom range is sent as "start=end"
            time = startTime + "=" + endTime;

            initData();
            // The title changes after the request has started. The result still arrives through
            // onSuccess.
            menu1.setTitle("选定日期");
        }

    };

    private static final long TWO_YEARS = 63072000000L;


    public void showDate() {
        // Selection is bounded from Tools.get2010Data() up to the current moment, and the dialog
        // opens on the last stored range.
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
     * Converts epoch milliseconds to a yyyy-MM-dd string in the device's default time zone, using
     * the shared sf.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);

        return sf.format(d);
    }

}
