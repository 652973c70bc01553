/*
 * Shows a sales-flow report: a scrollable table of sale records with two totals, filtered by time
 * range, goods type, seller and a search term. Three dropdown menus and a search box each update
 * one filter field and then call initData, which sends all current filters through the presenter.
 * The presenter answers through the two onSuccess overloads. The seller-and-type result fills the
 * type and seller menus, and the details result sets the totals and rebuilds the table lists for
 * SalesWaterAdapter. The time filter is either the index of a preset in the first menu or a picked
 * date range.
 */
package myyb.jxrj.com.activity.educational.goods.saleswater;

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

import myyb.jxrj.com.Presenter.SalesWaterPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.SalesWaterView;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ConsumerDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.SalesWaterModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class SalesWaterActivity extends BaseActivity implements SalesWaterView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private ScrollablePanel scrollablePanel;
    /**
     * Raw type and seller entries from the server, filled in the same order as types and sellers,
     * so one menu position indexes both lists.
     */
    private List<SellerAndTypeBean.TypeBean> typeId;
    private List<SellerAndTypeBean.SellersBean> sellersId;
    /**
     * Display strings for the three menus; the last entry of weekList is drawn as the custom
     * date-range row rather than as a label.
     */
    private ArrayList<String> weekList = new ArrayList<>(), types = new ArrayList<>(), sellers = new ArrayList<>();
    private SalesWaterPresenter presenter;
    private FruitAdapter myAdapter;
    private SalesWaterAdapter adapter;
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
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.offer)
    TextView offer;
    /**
     * Filter values sent by initData; inquire holds the last searched text and stays empty until
     * the search button is pressed.
     */
    private String inquire = "";
    /**
     * Either a preset index into weekList or "start=end" in yyyy-MM-dd form; the initial 2 is the
     * index of 本月, which matches the title set in initView.
     */
    private String time = "2";
    /**
     * Empty until a type is picked from menu2; seller below stays empty until a seller is picked
     * from menu3.
     */
    private String typeid = "";
    private String seller = "";
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";
    /**
     * Turns millisecond times into yyyy-MM-dd strings for the range filter; the ENGLISH locale
     * keeps the digits ASCII.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static final long TWO_YEARS = 63072000000L;
    /**
     * Start and end of the custom range, both the current time at first; they are shown in the
     * custom row and preselect the date dialog.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();


    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭页面
                finish();
            }
        });
        mTitleBar.setTitle("销售流水报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        adapter = new SalesWaterAdapter();
        presenter = new SalesWaterPresenter(new SalesWaterModelImpl());
        presenter.attachView(this);
        // Requests the type and seller lists; the result arrives in onSuccess(SellerAndTypeBean)
        // and fills menu2 and menu3.
        presenter.getSellerAndType(token, null);
        initMenu();
        // Matches the default time value of 2, the index of 本月 in weekList.
        menu1.setTitle("本月");
    }

    @Override
    public void initData() {
        // Sends every current filter at once, so changing one menu or the search re-queries with
        // the others kept; token and branch are inherited from the base class.
        presenter.getConsumerDetails(token, inquire, time, typeid, seller, branch, pageNo, pageSize, isPage, null);
    }

    @Override
    public void onSuccess(SellerAndTypeBean bean) {
        // A null list leaves the matching menu without a new adapter, while a present list
        // replaces that menu's strings wholesale.
        typeId = bean.getType();
        sellersId = bean.getSellers();
        if (typeId != null) {
            types = new ArrayList<>();
            for (int i = 0; i < typeId.size(); i++) {
                types.add(typeId.get(i).getTypeName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, types));
        }
        if (sellersId != null) {
            sellers = new ArrayList<>();
            for (int i = 0; i < sellersId.size(); i++) {
                sellers.add(sellersId.get(i).getSeller());
            }
            menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, sellers));
        }
    }

    @Override
    public void onSuccess(ConsumerDetailsBean bean) {
        // Header titles and row cells are built in the same column order, so title k labels cell k
        // of every row.
        List<ConsumerDetailsBean.ListBean> list = bean.getList();
        offer.setText(bean.getOfferMoney());
        num.setText(bean.getMoney());
        adapter.setRoomInfoList(list);
        List<StudentTitle> s = new ArrayList<>();
        s.add(new StudentTitle("规格或品牌"));
        s.add(new StudentTitle("商品大类"));
        s.add(new StudentTitle("销售日期"));
        s.add(new StudentTitle("销售单价"));
        s.add(new StudentTitle("实际单价"));
        s.add(new StudentTitle("销售数量"));
        s.add(new StudentTitle("客户信息"));
        s.add(new StudentTitle("联系方式"));
        s.add(new StudentTitle("销售员"));
        s.add(new StudentTitle("备注"));
        // The blank eleventh title only pads the count. The adapter's column count is this list's
        // size, column 0 shows the commodity name and columns 1 to 10 show titles 0 to 9, so 11
        // entries give 11 columns.
        s.add(new StudentTitle(""));
        adapter.setDateInfoList(s);
        List<List<StudentContent>> content = new ArrayList<>();
        // One row per list entry, each with ten cells to match the ten non-blank titles.
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> studentContents = new ArrayList<>();
            ConsumerDetailsBean.ListBean listBean = list.get(i);
            studentContents.add(new StudentContent(listBean.getBrand()));
            studentContents.add(new StudentContent(listBean.getTypeName()));
            studentContents.add(new StudentContent(listBean.getXdate()));
            // Numeric fields become strings by concatenation with an empty string.
            studentContents.add(new StudentContent(listBean.getPrice() + ""));
            studentContents.add(new StudentContent(listBean.getCost() + ""));
            studentContents.add(new StudentContent(listBean.getCount() + ""));
            studentContents.add(new StudentContent(listBean.getClient()));
            studentContents.add(new StudentContent(listBean.getContactPhone()));
            studentContents.add(new StudentContent(listBean.getSeller()));
            // A null note becomes the string "null" here, which the adapter then shows as empty.
            studentContents.add(new StudentContent(listBean.getNote() + ""));
            content.add(studentContents);
        }
        adapter.setOrdersList(content);
        // Setting the adapter again after each result makes the panel read the lists that were
        // just replaced.
        scrollablePanel.setPanelAdapter(adapter);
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
        // Last entry, at position 5; FruitAdapter draws it as the custom range row with start and
        // end dates instead of this text.
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Position indexes types and typeId together because both were filled in the same
                // loop; the id is sent in its string form.
                menu2.setTitle(types.get(position));
                typeid = typeId.get(position).getTypeId() + "";
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The seller name itself is the filter value, as well as the menu title.
                seller = sellersId.get(position).getSeller();
                menu3.setTitle(sellers.get(position));
                initData();
            }
        });
        MenuManager.group(menu1, menu2, menu3);
    }


    /**
     * Dropdown adapter for the time menu. Every row except the last is a preset label that sets
     * time to its index; the last row shows the custom start and end dates and opens the date
     * picker.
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
        public String getTitleString(int position) {
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String s = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            // Both dates are set on every row, though only the last row makes the date layout
            // visible.
            startTime.setText(getDateToString(mLastTime) + "");
            endTime.setText(getDateToString(mLastFinishTime) + "");
            // the last entry is the custom date range row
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
                    // The preset's position is the value sent; for example, 近三月 at position 3
                    // sends "3".
                    time = position + "";
                    menu1.setTitle(weekList.get(position));
                    SalesWaterActivity.this.initData();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    // The chosen range is handled in mOnDateSetListener, which updates time and
                    // re-queries.
                    SalesWaterActivity.this.showDate();
                }
            });
            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and wires the search click
        // through SalesWaterActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The typed text is only read here, so editing the box without pressing search does not
        // change the query.
        inquire = searchEt.getText().toString();
        initData();
    }

    public void showDate() {
        // Dates can be picked from Tools.get2010Data() up to the current time, and the dialog
        // opens on the last chosen range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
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

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long millseconds, long finishTime) {
            // Stored first so that both the custom row and the next dialog show this range.
            mLastTime = millseconds;
            mLastFinishTime = finishTime;
            String text = getDateToString(millseconds);
            String finish = getDateToString(finishTime);
            // Each end is formatted as yyyy-MM-dd and the two are joined with "=", which takes the
            // place of a preset index.
            time = text + "=" + finish;
            menu1.setTitle("选定日期");
            initData();
        }
    };

    /**
     * Formats with sf, so the device's default time zone decides which calendar day a time falls
     * on.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sales_water;
    }
}
