/*
 * Shows a filterable table of inventory adjustment records and reloads it whenever a filter
 * changes. initView creates the panel adapter and the presenter, asks for goods types to fill the
 * second menu, and sets up the three dropdown menus. initData then sends the current filter fields
 * (type, search text, time range, mode, paging) to the presenter. Menu picks, the date picker and
 * the search button each change one field and call initData again. Results come back through the
 * two onSuccess overloads, and the record result is turned into title and cell lists for
 * AdjustmentAdapter before the adapter is set on the panel.
 */
package myyb.jxrj.com.activity.educational.goods.Inventoryadjustment;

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

import myyb.jxrj.com.Presenter.AdjustmentPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AdjustmentView;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.AdjustmentBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.AdjustmenyModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class InventoryAdjustmentActivity extends BaseActivity implements AdjustmentView {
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
    private ScrollablePanel scrollablePanel;
    private AdjustmentAdapter scrollablePanelAdapter;
    private FruitAdapter myAdapter;
    private AdjustmentPresenter presenter;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<SellerAndTypeBean.TypeBean> typeId;
    private List<SellerAndTypeBean.SellersBean> sellersId;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last picked range, both starting at now; shown in the custom-range row
     * and used as the picker's opening values.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * Labels for menu3. A pick's index is sent as mode, and onSuccess uses the same 0, 1, 2 order
     * to turn a record's type back into a label.
     */
    final String[] COLORS = {"入库盘点", "采购入库", "数量调整"};
    private String inquire = "";
    private String typeid = "";
    /**
     * Starts at "2", the index of "本月" in weekList, which matches the title initView puts on
     * menu1. Later it holds a menu index or a "start=end" date range.
     */
    private String time = "2";
    private String mode = "";
    /**
     * The paging fields keep these initial values; no code here changes them.
     */
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> sellers = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        // The back arrow closes the activity.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("库存调整记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new AdjustmentAdapter();
        presenter = new AdjustmentPresenter(new AdjustmenyModelImpl());
        // The view is attached before any request, so results can reach this activity's onSuccess
        // methods.
        presenter.attachView(this);
        //得到商品类型和代理商数据
        presenter.getSellerAndType(token, null);
        initMenu();
        // Matches the initial time value "2".
        menu1.setTitle("本月");
    }

    @Override
    public void initData() {
        // Every filter goes out as it stands, so a filter never picked keeps its initial value;
        // for example, typeid is sent as an empty string.
        presenter.getAdjustment(token, branch, typeid, inquire, time, mode, pageNo, pageSize, isPage, null);
    }

    @Override
    public void onSuccess(SellerAndTypeBean bean) {
        typeId = bean.getType();
        if (typeId != null) {
            // The list is rebuilt in typeId's order so that types stays index-aligned with typeId,
            // which the menu2 listener relies on.
            types = new ArrayList<>();
            for (int i = 0; i < typeId.size(); i++) {
                types.add(typeId.get(i).getTypeName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, types));
        }
    }

    @Override
    public void onSuccess(AdjustmentBean bean) {
        List<AdjustmentBean.ListBean> list = bean.getList();
        scrollablePanelAdapter.setRoomInfoList(list);
        List<StudentTitle> dateInfoList = new ArrayList<>();
        // Ten titles for nine data columns: the trailing empty title only makes room for the ninth
        // column and is never displayed.
        dateInfoList.add(new StudentTitle("规格或品牌"));
        dateInfoList.add(new StudentTitle("商品大类"));
        dateInfoList.add(new StudentTitle("调整前库存"));
        dateInfoList.add(new StudentTitle("调整数量"));
        dateInfoList.add(new StudentTitle("调整后库存"));
        dateInfoList.add(new StudentTitle("调整方式"));
        dateInfoList.add(new StudentTitle("调整时间"));
        dateInfoList.add(new StudentTitle("操作人"));
        dateInfoList.add(new StudentTitle("备注"));
        //填充空
        dateInfoList.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(dateInfoList);
        List<List<StudentContent>> listList = new ArrayList<>();
        // Each row adds nine cells in title order, because the adapter reads cell c-1 for column
        // c.
        for (int i = 0; i < list.size(); i++) {
            AdjustmentBean.ListBean orders = list.get(i);
            List<StudentContent> contentList = new ArrayList<>();
            contentList.add(new StudentContent(orders.getBrand()));
            contentList.add(new StudentContent(orders.getTypeName()));
            //调整前库存
            contentList.add(new StudentContent(orders.getAgoStock() + ""));
            //调整数量
            contentList.add(new StudentContent(orders.getCount() + ""));
            //调整后库存
            contentList.add(new StudentContent(orders.getAfterStock() + ""));
            //调整方式  0：入库盘点 1：采购入库 其他：数量调整
            int type = orders.getType();
            String s="数量调整";
            if(type==0){
                s="入库盘点";
            }else if (type==1){
                s="采购入库";
            }
            contentList.add(new StudentContent(s));
            //调整时间
            contentList.add(new StudentContent(orders.getTdate()));
            //操作人
            contentList.add(new StudentContent(orders.getOperator()));
            //备注
            contentList.add(new StudentContent(orders.getNote()+""));
            listList.add(contentList);
        }
        scrollablePanelAdapter.setOrdersList(listList);
        // Setting the adapter again is what redraws the panel with the new lists; its setters
        // alone do not.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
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
        // FruitAdapter shows weekList's last entry as a date-range row instead of a text label.
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // position indexes typeId directly, because types was filled from typeId in the
                // same order.
                typeid = typeId.get(position).getTypeId() + "";
                menu2.setTitle(types.get(position));
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                menu3.setTitle(COLORS[position]);
                // mode is the picked index: 0, 1 or 2.
                mode = position + "";
                initData();
            }
        });

        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the search click; the menus, title bar and search
        // field are null until this has run.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The new text replaces the previous query, and an empty box sends an empty inquire.
        inquire = searchEt.getText().toString();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_inventory_adjustment;
    }

    /**
     * Dropdown adapter for menu1. Every entry except the last is a label that selects a preset
     * range, and the last is a row showing the current custom range that opens the picker.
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
            // A new view is inflated on every call and convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);

            TextView fruitName = (TextView) view.findViewById(R.id.tv);

            View fruitlayout = view.findViewById(R.id.ll);

            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);

            Log.d("asfapsgasdg", list.toString());

            // Both range texts are filled on every entry, but only the last entry's range row is
            // made visible.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));

            // the last entry is the custom date range picker
            if (position == list.size() - 1) {
                fruitlayout.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            } else {
                fruitName.setText(list.get(position));
                fruitlayout.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }
            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    menu1.setTitle(weekList.get(position));
                    // The index itself is the time code; for example, tapping "近三月" at position 3
                    // sends time "3".
                    time = position + "";
                    initData();
                }
            });
            fruitlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }

        @Override
        public String getTitleString(int i) {
            return null;
        }
    }

    private static final long TWO_YEARS = 63072000000L;
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long finishtime) {
            // Stored so the picker reopens at this range and the range row shows it.
            mLastTime = millseconds;
            mLastFinishTime = finishtime;
            String startText = getDateToString(millseconds);
            String endTime = getDateToString(finishtime);
            // A custom range goes out as two yyyy-MM-dd dates joined by "=" instead of a preset
            // index.
            time = startText + "=" + endTime;
            initData();
            menu1.setTitle("选定日期");
        }
    };

    public void showDate() {
        // The allowed range runs from Tools.get2010Data() up to now, and the picker opens at the
        // last chosen range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        // The isAdded check keeps a repeated tap from showing the dialog again while it is already
        // attached.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Formats with sf, which is yyyy-MM-dd with a fixed English locale instead of the device
     * default.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
}
