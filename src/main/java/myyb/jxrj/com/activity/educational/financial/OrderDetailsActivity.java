/*
 * Shows a sales-amount detail screen. A period dropdown, a payment-method dropdown and a search
 * box set filter fields, and each change calls initData, which sends the current filters to the
 * presenter. Results come back through onSuccess, which fills the two total fields and rebuilds
 * the adapter's three lists: client rows, eight column titles and seven values per row. It then
 * reattaches the adapter to the scrollable panel. The period filter time holds either a menu index
 * as a string or a start=end date range chosen in a DateScrollerDialog; mLastTime and
 * mLastFinishTime keep that range for the dropdown row and the dialog.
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

import myyb.jxrj.com.Presenter.OrderDetailsPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ConSumerListBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.OrderDetailsModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 *  消费明细
 */
public class OrderDetailsActivity extends BaseActivity implements OrderDetailsView {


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
    @BindView(R.id.offerMoneyTot)
    TextView offerMoneyTot;
    private OrderDeatilsAdapter scrollablePanelAdapter;
    private ScrollablePanel scrollablePanel;
    //课程
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private ArrayList<String> courseList=new ArrayList<>();
    private ArrayList<String> teacherList=new ArrayList<>();
    private ArrayList<String> weekList=new ArrayList<>();
    private OrderDetailsPresenter presenter;
    private FruitAdapter myAdapter;

    /**
     * Payment-method labels for the second menu. The chosen position, not the label, is sent as
     * payType; for example, the third label sends "2".
     */
    final String[] COLORS = new String[]{"现金", "支付宝", "微信", "银联POS", "网银转账", "其他","积分消费"};
    private static final long TWO_YEARS = 63072000000L;
    /**
     * Formats filter dates as yyyy-MM-dd with a fixed English locale rather than the device's.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
//    上次选择日期
    private long mLastTime = System.currentTimeMillis();
//    结束日期
    private long mLastFinishTime = System.currentTimeMillis();



    /**
     * Search text sent with every request; only onViewClicked changes it.
     */
    private String inquire = "";
    private String payType = "";//		否	int		支付方式(空为全部)
    /**
     * Index 2 is also the position of that entry in the period menu and matches the initial title
     * set in initView.
     */
    private String time = "2";//      2=本月
    private String pageNo = "";//		否	int		页码（空为不分页）
    private String pageSize = "";//		否	int		每页行数
    private String isPage = "0";//		否	int		0表示分页 1不分页
    @Override
    protected void initTitle() {
        // The back button closes the screen.
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("销售金额明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = findViewById(R.id.scrollable_panel);
        // One adapter instance is created here and reused; onSuccess swaps its lists on each
        // response.
        scrollablePanelAdapter = new OrderDeatilsAdapter();

        // The presenter holds this activity as its view, so responses arrive through onSuccess.
        presenter = new OrderDetailsPresenter(new OrderDetailsModelImpl());
        presenter.attachView(this);
        initMenu();
        menu1.setTitle("本月");

    }

    @Override
    public void initData() {
        // Sends every filter field at once, so changing one filter keeps the current values of the
        // others.
        presenter.getConsumerList(token,inquire,time,payType,branch,pageNo,pageSize,isPage,null);
    }

    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Six periods. Indices 0 to 4 are sent directly as time; the last entry is drawn by
        // FruitAdapter as the date-range row and is never sent as an index.
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("二月");
        weekList.add("三月");
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg",weekList.toString());
        menu1.setAdapter(myAdapter);
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu2.setTitle(COLORS[position]);
                // The position becomes payType as a string, and the list is requested again.
                payType = position + "";
                initData();
            }
        });

        MenuManager.group(menu1, menu2);
    }

    @Override
    public void onSuccess(ConSumerListBean consumerListBean) {
        // The same record list drives both the client column and the data rows, so their counts
        // stay equal.
        List<ConSumerListBean.ListBean> roomInfosBeans = consumerListBean.getList();
        money.setText(consumerListBean.getHandleMoneyTot()+"");
        offerMoneyTot.setText(consumerListBean.getOfferMoneyTot()+"");
        scrollablePanelAdapter.setRoomInfoList(roomInfosBeans);
        List<StudentTitle> dateInfosBeans = new ArrayList<>();
        // Column c (1 to 7) shows title c-1, so this order must match the order of the values
        // added to each row below.
        dateInfosBeans.add(new StudentTitle("销售日期"));
        dateInfosBeans.add(new StudentTitle("销售金额"));
        dateInfosBeans.add(new StudentTitle("优惠金额"));
        dateInfosBeans.add(new StudentTitle("实收金额"));
        dateInfosBeans.add(new StudentTitle("支付方式"));
        dateInfosBeans.add(new StudentTitle("销售员"));
        dateInfosBeans.add(new StudentTitle("备注"));
        // This empty eighth title is never shown; it only raises the column count to 8, so the
        // client column plus seven data columns fit.
        dateInfosBeans.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(dateInfosBeans);

        List<List<StudentContent>> ordersInfosBeans = new ArrayList<>();

        for (int i = 0; i <roomInfosBeans.size() ; i++) {
            List<StudentContent> bean=new ArrayList<>();
            ConSumerListBean.ListBean listBean = roomInfosBeans.get(i);
            bean.add(new StudentContent(""+listBean.getXdate()));
            bean.add(new StudentContent(""+listBean.getMoney()));
            bean.add(new StudentContent(""+listBean.getOfferMoney()));
            bean.add(new StudentContent(""+listBean.getHandleMoney()));
            // The pay-type code is turned into display text by DateTools.getPayType.
            bean.add(new StudentContent(DateTools.getPayType(listBean.getPayType())));
            bean.add(new StudentContent(listBean.getOperator()));
            bean.add(new StudentContent(listBean.getNote()));
            ordersInfosBeans.add(bean);
        }

        scrollablePanelAdapter.setOrdersList(ordersInfosBeans);
        // Setting the adapter again after all three lists change makes the panel redraw with the
        // new row and column counts.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and wires the search click through
        // OrderDetailsActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    /**
     * Dropdown adapter for the period menu. Text rows pick a preset period; the last row shows the
     * current date range and opens the date dialog.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId,
                            List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            list=objects;
        }


        @Override
        public View getView(final int position, final View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position);
            // A fresh view is inflated on every call, so the click listeners below always capture
            // this call's position.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView fruitName = (TextView) view.findViewById(R.id.tv);
            View fruitImage = view.findViewById(R.id.ll);
            final TextView startTime = (TextView) view.findViewById(R.id.startTime);
            final TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg",list.toString());

            // Every row sets the range texts, though only the last row shows them.
            startTime.setText(""+getDateToString(mLastTime));
            endTime.setText(""+getDateToString(mLastFinishTime));
            // With six entries, the row at position 5 is the date-range row.
            if (position==list.size()-1){
                fruitImage.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);

            }else {
                fruitName.setText(list.get(position));

                fruitImage.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }
            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    // The position becomes time; for example, tapping 本周 at index 1 sends "1".
                    time=position+"";
                    menu1.setTitle(weekList.get(position));
                    initData();
                }
            });
            fruitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu collapses before the dialog opens; the period changes only once the
                    // dialog reports a range.
                    menu1.collapse();
                    showDate();
                }
            });


            return view;
        }

        @Override
        public String getTitleString(int i) {
            // Returns no title string; menu1's title is set in the click handlers through
            // setTitle.
            return null;
        }


    }
    @OnClick(R.id.search)
    public void onViewClicked() {
        // A search keeps the current period and payment filters.
        inquire=searchEt.getText().toString();
        initData();
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long millseconds1, long millseconds2) {
//            上次选择日期
            mLastTime = millseconds1;
//            结束日期
            mLastFinishTime = millseconds2;
            // Stores the range so the dialog reopens on it and the dropdown row shows it. time
            // becomes the two yyyy-MM-dd dates joined by '='.
            String startDate=getDateToString(millseconds1);
            String endDate=getDateToString(millseconds2);
            time=startDate+"="+endDate;
            initData();
            menu1.setTitle("选定日期");
        }
    };

    /**
     *     选择日期
     */
    public void showDate() {

        // The range is bounded below by Tools.get2010Data() and above by the current time, and
        // starts on the last chosen range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (null == dialog)
            return;
        if (dialog.isAdded())
            return;
        dialog.show(getSupportFragmentManager(), "year_month_day");
    }


    /**
     * Formats epoch milliseconds with the shared yyyy-MM-dd formatter, in the default time zone.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
    @Override
    public int intiLayout()
    {
        // Layout resource for this screen, returned through the intiLayout hook.
        return  R.layout.activity_order_details;
    }
}
