/*
 * Shows a report of points-exchange records in a scrollable panel and lets the user filter it by
 * period, product type, seller and search text. On start it attaches an IntegralPresenter, asks it
 * for the seller and type lists, and builds the three dropdown menus; the presenter answers
 * through the two onSuccess callbacks. Every filter change writes one of the query fields and
 * calls initData, which sends all the fields again. The details reply rebuilds the adapter's
 * titles, names and cell grid and sets the adapter on the panel. The period filter is either a
 * menu index or a start and end date chosen in a date dialog.
 */
package myyb.jxrj.com.activity.educational.goods.integral;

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

import myyb.jxrj.com.Presenter.IntegralPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.IntegralDetailsBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.IntegralModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * 积分兑换明细报表
 */
public class IntegralStatementsActivity extends BaseActivity implements IntegralView {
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
    @BindView(R.id.num)
    TextView num;

    private ScrollablePanel scrollablePanel;
    private IntegralAdapter adapter;
    /**
     * Type records from the server; index i matches types[i], which menu2 displays.
     */
    private List<SellerAndTypeBean.TypeBean> typeId;
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> sellers = new ArrayList<>();

    private ArrayList<String> weekList = new ArrayList<>();
    private IntegralPresenter presenter;
    private FruitAdapter myAdapter;
    /**
     * Seller records; index i matches sellers[i], which menu3 displays.
     */
    private List<SellerAndTypeBean.SellersBean> sellersId;
    /**
     * TWO_YEARS is not read in this class.
     */
    private static final long TWO_YEARS = 63072000000L;
    /**
     * Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale, since the result
     * goes into the query's time field.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    // 程序启动时间
    private long mLastTime = System.currentTimeMillis();
    /**
     * End of the chosen date range, also set to launch time at first; both ends prefill the date
     * dialog and the range row of the period menu.
     */
    private long mLastFinishTime = System.currentTimeMillis();
    //查询条件
    private String inquire = "";
    /**
     * Period filter, either a weekList index as text or "start=end" dates; "2" is the index of 本月,
     * matching the title set in initView.
     */
    private String time = "2";
    private String typeid = "";
    private String seller = "";
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);//设置左图片
        mTitleBar.setLeftTextColor(Color.WHITE);//设置文字颜色
        //左边布局监听
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("积分兑换明细报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = findViewById(R.id.scrollable_panel);
        adapter = new IntegralAdapter();
        presenter = new IntegralPresenter(new IntegralModelImpl());
        // Registers this activity to receive the onSuccess callbacks, then requests the type and
        // seller lists that fill menu2 and menu3.
        presenter.attachView(this);
        presenter.getSellerAndType(token, null);
        initMenu();
        menu1.setTitle("本月");

    }

    @Override
    public void initData() {
        // Every filter field is sent on each call, so any single change re-queries with all
        // current filters together.
        presenter.getIntegralDetails(token, inquire, time, typeid, seller,branch,pageNo,pageSize,isPage, null);
    }

    @Override
    public void onSuccess(SellerAndTypeBean bean) {
        // Either list may be null, in which case its menu gets no adapter here.
        typeId = bean.getType();
        sellersId = bean.getSellers();

        if (typeId != null) {
            // The display list is rebuilt in the same order as typeId, so a menu position indexes
            // both lists alike; sellers is built the same way from sellersId.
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
    public void onSuccess(IntegralDetailsBean bean) {
        List<IntegralDetailsBean.ListBean> listBeans = bean.getList();
        // The total is shown exactly as returned.
        num.setText(bean.getMoney());
        adapter.setRoomInfoList(listBeans);
        // Ten titles give the panel ten columns: column 0 shows names, columns 1 to 9 show the
        // first nine titles, and the trailing empty title only pads the count.
        List<StudentTitle> dateInfoList = new ArrayList<>();
        dateInfoList.add(new StudentTitle("规格或品牌"));
        dateInfoList.add(new StudentTitle("商品大类"));
        dateInfoList.add(new StudentTitle("兑换日期"));
        dateInfoList.add(new StudentTitle("兑换单价"));
        dateInfoList.add(new StudentTitle("兑换数量"));
        dateInfoList.add(new StudentTitle("客户信息"));
        dateInfoList.add(new StudentTitle("联系方式"));
        dateInfoList.add(new StudentTitle("销售员"));
        dateInfoList.add(new StudentTitle("备注"));
        dateInfoList.add(new StudentTitle(""));
        adapter.setDateInfoList(dateInfoList);
        List<List<StudentContent>> ordersBean = new ArrayList<>();
        // Each row gets nine cells in title order, one per data column.
        for (int i = 0; i < listBeans.size(); i++) {
            List<StudentContent> orders = new ArrayList<>();
            IntegralDetailsBean.ListBean integralBean = listBeans.get(i);
            orders.add(new StudentContent(integralBean.getBrand()));
            orders.add(new StudentContent(integralBean.getTypeName()));
            orders.add(new StudentContent(integralBean.getXdate()));
            // Numbers become text by joining with ""; a null note becomes the string "null", which
            // the adapter shows as blank.
            orders.add(new StudentContent(integralBean.getPrice()+""));
            orders.add(new StudentContent(integralBean.getCount()+""));
            orders.add(new StudentContent(integralBean.getClient()));
            orders.add(new StudentContent(integralBean.getContactPhone()));
            orders.add(new StudentContent(integralBean.getSeller()));
            orders.add(new StudentContent(integralBean.getNote()+""));
            ordersBean.add(orders);
        }
        adapter.setOrdersList(ordersBean);
        // The adapter is set on the panel only after all three lists are filled, and this happens
        // again on every reply.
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
        // The last item is drawn as a start–end date row instead of a label, and FruitAdapter
        // finds it by being last.
        weekList.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on typeId having been filled by onSuccess(SellerAndTypeBean); positions
                // line up because types was built from typeId in the same order.
                menu2.setTitle(types.get(position));
                typeid = typeId.get(position).getTypeId()+"";
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The seller filter is the seller's name string, taken from the same record that
                // supplied the menu label.
                seller = sellersId.get(position).getSeller();
                menu3.setTitle(sellers.get(position));
                initData();
            }
        });
        MenuManager.group(menu1, menu2, menu3);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_integral;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text is read only when the search view is tapped, not while typing.
        inquire =searchEt.getText().toString();
        initData();
    }

    /**
     * Dropdown adapter for the period menu. Each row is a tappable label except the last, which
     * shows the current date range and opens the date dialog.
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
            // A new view is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView fruitName = view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = view.findViewById(R.id.startTime);
            TextView endTime = view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            // Every row fills in the range texts, though they are visible only in the last row.
            startTime.setText(getDateToString(mLastTime)+"");
            endTime.setText(getDateToString(mLastFinishTime)+"");
            // With the six items in weekList, position 5 is the date row.
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            } else {
                fruitName.setText(list.get(position));
                ll.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }

            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    menu1.setTitle(weekList.get(position));
                    // The period code is the tapped index; for example, tapping 本周 sends "1".
                    time = position+"";
                    initData();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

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

    public void showDate() {
        // Range dialog limited from Tools.get2010Data() up to now, and opened at the last chosen
        // range.
        DateScrollerDialog dateScrollerDialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dateScrollerDialog != null && !dateScrollerDialog.isAdded()) {
            dateScrollerDialog.show(getSupportFragmentManager(), "year_month_day");
        }

    }
    /**
     * Stores the picked range so the dialog reopens there and the range row shows it, then queries
     * with time set to "start=end" in yyyy-MM-dd form.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {

        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long finishMillseconds) {

            mLastTime = millseconds;
            mLastFinishTime = finishMillseconds;
            String text = getDateToString(millseconds);
            String finishText = getDateToString(finishMillseconds);
            menu1.setTitle("选定日期");
            time =  text +"=" +finishText;
            initData();
        }

    };
    /**
     * Formats with sf, which uses the device's default time zone.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        String time = sf.format(date);
        return time;
    }


}
