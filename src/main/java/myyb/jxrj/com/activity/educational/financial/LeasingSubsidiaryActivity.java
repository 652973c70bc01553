/*
 * Shows leasing payments as a scrollable table with a total amount, filtered by a time menu, a
 * payment-item menu, a payment-mode menu and a search box. Each filter change stores a string
 * field and calls initData, which sends every filter field to the presenter. Results come back
 * through onSuccess, which builds the column titles and one five-cell row per item and hands them
 * to LeasingSubsidiaryAdapter. initView must run before initData, because it creates the presenter
 * and attaches this screen to it.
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

import myyb.jxrj.com.Presenter.LeasingSubPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.LeasingBean;
import myyb.jxrj.com.model.LeasingSubModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class LeasingSubsidiaryActivity extends BaseActivity implements LeasingView {
    private ScrollablePanel scrollablePanel;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    DropdownMenu menu3;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.money)
    TextView money;

    private LeasingSubsidiaryAdapter scrollablePanelAdapter;
    private LeasingSubPresenter presenter;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * Labels for the payment-item menu; the chosen index, not the label, becomes payContent.
     */
    final String[] COLORS = {"押金", "租金", "滞纳金", "续租费用", "归还应付金额"};
    /**
     * Labels for the payment-mode menu; the chosen index becomes mode.
     */
    final String[] COLORS2 = {"现金", "支付宝", "微信", "银联POS", "网银转账", "其他"};
    private FruitAdapter myAdapter;
    /**
     * Fixed pattern and locale, so dates shown in the menu and sent in time do not depend on the
     * device locale.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last picked custom range. Both begin at construction time, are shown in
     * the custom-range row, and seed the date dialog.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    private String inquire = "";


    /**
     * Holds a string index, e.g. picking the second payment item (position 1) sets "1"; it stays
     * empty until a choice is made.
     */
    private String payContent = "";
    private String mode = "";
    /**
     * Either a preset index from weekList or "start=end" from the date dialog. The default "2"
     * matches the "本月" title set in initView.
     */
    private String time = "2";
    /**
     * pageNo, pageSize and isPage are passed unchanged on every request; nothing in this class
     * changes them.
     */
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";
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
        mTitleBar.setTitle("租赁金额明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {
        // The panel is looked up directly rather than bound, and gets its adapter only in
        // onSuccess.
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new LeasingSubsidiaryAdapter();
        presenter = new LeasingSubPresenter(new LeasingSubModelImpl());
        presenter.attachView(this);
        initMenu();
        menu1.setTitle("本月");
    }

    @Override
    public void initData() {
        // Sends the current state of every filter, so a change to one menu keeps the others.
        presenter.gettLeaseMoney( token, inquire, branch, payContent,  mode,  time,  pageNo,  pageSize,  isPage,  null);
    }

    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The list is rebuilt on each call; its last entry is drawn by FruitAdapter as the custom
        // date-range row, not as text.
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("二月");
        weekList.add("三月");
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(LeasingSubsidiaryActivity.this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);

        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS2));

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position must fall within COLORS (0..4), since the same index picks the
                // title.
                payContent = "" + position;
                menu2.setTitle(COLORS[position]);
                initData();
            }
        });

        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mode = "" + position;
                menu3.setTitle(COLORS2[position]);
                initData();
            }
        });

        // Only menu1 and menu2 are grouped through the library; menu3 stays outside the group.
        MenuManager.group(menu1, menu2);
    }

    @Override
    public void onSuccess(LeasingBean bean) {
        List<LeasingBean.ListBean> items = bean.getList();
        money.setText("" + bean.getMoney());
        // The same items list drives the adapter's row count and the row-header cells, so it must
        // match itemOrdersStatusList row for row.
        scrollablePanelAdapter.setRoomInfoList(items);

        List<StudentTitle> itemDateStatus = new ArrayList<>();
        itemDateStatus.add(new StudentTitle("支付项目"));
        itemDateStatus.add(new StudentTitle("支付金额"));
        itemDateStatus.add(new StudentTitle("支付方式"));
        itemDateStatus.add(new StudentTitle("支付日期"));
        itemDateStatus.add(new StudentTitle("操作员"));
        // The adapter uses this list's size as the column count. Six titles give column 0 for
        // client and phone plus five data columns that read titles 0..4. The trailing blank is
        // never shown as a header.
        itemDateStatus.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(itemDateStatus);

        List<List<StudentContent>> itemOrdersStatusList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            List<StudentContent> itemOrdersStatu = new ArrayList<>();
            final LeasingBean.ListBean roomInfo = items.get(i);
            itemOrdersStatu.add(new StudentContent(DateTools.getPayContent(roomInfo.getPayContent())));//支付项目
            itemOrdersStatu.add(new StudentContent(roomInfo.getPayMoney() + ""));//支付金额
            itemOrdersStatu.add(new StudentContent(DateTools.getPayType(roomInfo.getMode())));//支付方式
            itemOrdersStatu.add(new StudentContent(roomInfo.getDdate()));//支付日期
            itemOrdersStatu.add(new StudentContent(roomInfo.getOperator()));//操作员

            itemOrdersStatusList.add(itemOrdersStatu);
        }
        scrollablePanelAdapter.setOrdersList(itemOrdersStatusList);
        // Setting the adapter again after each load makes the panel pick up the replaced lists.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    /**
     * Drop-down list for the time menu. It creates a fresh row view for each position and gives
     * the last position the start/end date area instead of a label.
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
        public String getTitleString(int i) {
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position);
            // convertView is not reused, so every call inflates a new row and wires its listeners
            // again.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);//实例化一个对象
            TextView fruitname = (TextView) view.findViewById(R.id.tv);//获取该布局内的文本视图
            View ll = view.findViewById(R.id.ll);//获取该布局内的日期选择区域
            TextView s =(TextView) view.findViewById(R.id.startTime);
            TextView e =(TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg",list.toString());
            s.setText(""+getDateToString(mLastTime));
            e.setText(""+getDateToString(mLastFinishTime));
            // The last index is the custom-range entry, whose text is never shown.
            if (position == list.size()-1) {
                ll.setVisibility(View.VISIBLE);
                fruitname.setVisibility(View.GONE);
            } else {
                fruitname.setText(list.get(position));//为文本视图设置文本内容
                ll.setVisibility(View.GONE);
                fruitname.setVisibility(View.VISIBLE);
            }

            fruitname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    menu1.setTitle(weekList.get(position));
                    // A preset choice sends its index, e.g. "本周" at position 1 gives time "1".
                    time = "" + position;
                    initData();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                   // The range is not applied here; time changes only when the dialog calls
                   // mOnDateSetListener.
                   showDate();

                }
            });
            return view;//返回该布局
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the search click. Until this runs, those fields are
        // null.
        ButterKnife.bind(this);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_leasing_subsidiary;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Only the search text changes; time, payContent and mode keep their current values.
        inquire = searchEt.getText().toString();
        initData();
    }
    public void showDate(){
        // Picking is limited to the span from Tools.get2010Data() up to now, and the dialog opens
        // on the last chosen start and end.
        final DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime,mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if(dialog!=null&&!dialog.isAdded()){
        dialog.show(getSupportFragmentManager(), "year_month_day");
        }

    }
    public  String getDateToString(long milTime) {
        Date date = new Date(milTime);
        // Formats in the default time zone using the yyyy-MM-dd pattern of sf.
        return sf.format(date);
    }
    private static final long TWO_YEARS = 63072000000L;

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds,long finishTime) {
            mLastTime = millseconds;
            mLastFinishTime = finishTime;
            String text = getDateToString(millseconds);
            String text2 = getDateToString(finishTime);
            // Joins the two yyyy-MM-dd strings with '=', which is the range form of time, unlike
            // the single-index presets.
            time = text+"="+text2;
            initData();
            // Set after initData, so the title changes even before the reload returns.
            menu1.setTitle("选定日期");
        }
    };
}
