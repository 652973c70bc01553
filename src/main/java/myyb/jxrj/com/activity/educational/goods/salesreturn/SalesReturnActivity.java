/*
 * Shows a sales-return record screen: a scrollable table of returned goods with a total amount,
 * filtered by a date dropdown, a goods-type dropdown and a search box. The filter state lives in
 * the fields typeid, inquire and time; each control rewrites one of them and calls initData, which
 * sends all of them with token and branch to SalesReturnPresenter. The presenter answers through
 * the two onSuccess callbacks: the seller-and-type result fills the type dropdown and the sales
 * result rebuilds the table. initView has to run before the other methods, because it creates the
 * presenter and the table adapter they use.
 */
package myyb.jxrj.com.activity.educational.goods.salesreturn;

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

import myyb.jxrj.com.Presenter.SalesReturnPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.SalesBean;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.model.SalesReturnModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class SalesReturnActivity extends BaseActivity implements SalesView {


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
    private ScrollablePanel scrollablePanel;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    private SalesReturnPresenter presenter;
    private SalesAdapter scrollablePanelAdapter;
    /**
     * Formats millisecond times as year-month-day for both the request string and the range labels
     * in the date dropdown.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last custom range; both begin at the current time so the picker and the
     * range row have a value before any choice.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    private String inquire = "";
    private String typeid = "";
    /**
     * Date filter sent to the server: either a preset's position in weekList as text, or a custom
     * range "start=end". The default "2" is the position of the month entry, matching the title
     * set in initView.
     */
    private String time = "2";
    /**
     * Nothing in this class changes the paging values, so every request sends an empty page number
     * and size and isPage "0".
     */
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";
    /**
     * Kept in the same order as types, so a dropdown position indexes both lists.
     */
    private List<SellerAndTypeBean.TypeBean> typeId;
    private List<SellerAndTypeBean.SellersBean> sellersId;
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> sellers = new ArrayList<>();
    private FruitAdapter myAdapter;
    private static final long TWO_YEARS = 63072000000L;
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long finishmillseconds) {
            mLastTime = millseconds;
            mLastFinishTime = finishmillseconds;
            String text = getDateToString(millseconds);
            String text1 = getDateToString(finishmillseconds);
            time = text + "=" + text1;
            initData();
            menu1.setTitle("选定日期");
        }
    };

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
        mTitleBar.setTitle("销售退回记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new SalesAdapter();
        presenter = new SalesReturnPresenter(new SalesReturnModelImpl());
        presenter.attachView(this);
        presenter.getSellerAndType(token, null);
        initMenu();
        menu1.setTitle("本月");
    }

    @Override
    public void initData() {
        presenter.getSalesReturnDetails(token, branch, typeid, inquire, time, pageNo, pageSize, isPage, null);
    }

    @Override
    public void onSuccess(SellerAndTypeBean result) {
        typeId = result.getType();
        if (typeId != null) {
            types = new ArrayList<>();
            for (int i = 0; i < typeId.size(); ++i) {
                types.add(typeId.get(i).getTypeName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, types));
        }
    }

    @Override
    public void onSuccess(SalesBean result) {
        money.setText(result.getAmount());
        final List<SalesBean.ListBean> list = result.getList();
        scrollablePanelAdapter.setRoomInfoList(list);
        List<StudentTitle> dateInfoList = new ArrayList<>();
        dateInfoList.add(new StudentTitle("规格或品牌"));
        dateInfoList.add(new StudentTitle("商品大类"));
        dateInfoList.add(new StudentTitle("退回日期"));
        dateInfoList.add(new StudentTitle("退回数量"));
        dateInfoList.add(new StudentTitle("客户信息"));
        dateInfoList.add(new StudentTitle("联系方式"));
        dateInfoList.add(new StudentTitle("操作人"));
        dateInfoList.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(dateInfoList);
        List<List<StudentContent>> orderInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> row = new ArrayList<>();
            SalesBean.ListBean listBean = list.get(i);

            row.add(new StudentContent(listBean.getBrand()));
            row.add(new StudentContent(listBean.getTypeName()));
            row.add(new StudentContent("" + listBean.getTdate()));
            row.add(new StudentContent("" + listBean.getReturnCount()));
            row.add(new StudentContent("" + listBean.getClient()));
            row.add(new StudentContent(listBean.getContactPhone()));
            row.add(new StudentContent(listBean.getOperator()));
            orderInfoList.add(row);
        }
        scrollablePanelAdapter.setOrdersList(orderInfoList);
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
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(
                myAdapter
        );

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes typeId directly; this only matches the shown name because
                // types was built from typeId in the same order.
                typeid = typeId.get(position).getTypeId() + "";

                menu2.setTitle(types.get(position));
                initData();
            }
        });
        MenuManager.group(menu1, menu2);
    }

    protected void onCreate(Bundle paramBundle) {
        // Binds the @BindView fields and the search click handler to this activity's views.
        super.onCreate(paramBundle);
        ButterKnife.bind(this);
    }

    public int intiLayout() {
        return R.layout.activity_sales_return2;
    }

    /**
     * Adapter for the date dropdown: every row except the last shows a preset name, and the last
     * shows the current custom range and opens the picker.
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
            final String fruit = (String) getItem(position);
            // Each row is inflated anew, so its click listeners always capture the position being
            // drawn.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView fruitName = (TextView) view.findViewById(R.id.tv);
            View fruitImage = view.findViewById(R.id.ll);

            final TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            // The range labels are filled on every row but only visible on the last, where the
            // date layout is shown.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));
            // The last entry is the custom date range picker instead of a plain text item
            if (position == list.size() - 1) {
                fruitImage.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            } else {
                fruitName.setText(list.get(position));
                fruitImage.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }
            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A preset click sends its position as the time code; for example the third
                    // entry sends "2" and retitles menu1 with that entry's name.
                    menu1.collapse();
                    menu1.setTitle(weekList.get(position));
                    time = position + "";
                    initData();
                }
            });
            fruitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    // This row does not change time itself; the new value arrives through
                    // mOnDateSetListener once the user confirms a range.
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

    @OnClick(R.id.search)
    public void onViewClicked() {
        inquire = searchEt.getText().toString();
        initData();
    }

    public void showDate() {

        DateScrollerDialog mDialogAll = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (mDialogAll != null && !mDialogAll.isAdded())
            mDialogAll.show(getSupportFragmentManager(), "year_month_day");

    }

    public String getDateToString(long time) {
        // Shared by the request string and the range labels, so both use the same yyyy-MM-dd form.
        Date d = new Date(time);
        return sf.format(d);
    }
}
