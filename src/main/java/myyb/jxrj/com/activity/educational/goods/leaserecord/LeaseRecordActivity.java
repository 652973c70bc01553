/*
 * Shows a paged, scrollable table of lease records that the user filters by time range, goods
 * type, client and search text. initView wires the table adapter and presenter and asks for the
 * client and type lists, which onSuccess(ClientAndTypeBean) turns into the options of the second
 * and third menus. initData sends the current filters with pageNo to the presenter. Every filter
 * change resets pageNo to 1 and reloads, while onLoadListener from the adapter advances pageNo for
 * the next page. onSuccess(LeaseListBean) then replaces or appends the rows and rebuilds the table
 * cells.
 */
package myyb.jxrj.com.activity.educational.goods.leaserecord;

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

import myyb.jxrj.com.Presenter.LeaseRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.OnLoadListener;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.LeaseListBean;
import myyb.jxrj.com.model.LeaseRecordModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * 租赁记录报表
 */
public class LeaseRecordActivity extends BaseActivity implements LeaseRecordView, OnLoadListener {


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
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * 63072000000 ms is 730 days of 86,400,000 ms each.
     */
    private static final long TWO_YEARS = 63072000000L;
    /**
     * Formats millis as yyyy-MM-dd for the date labels and the custom time filter.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private FruitAdapter myAdapter;
    private ArrayList<String> typeList;
    private ArrayList<String> clientList;
    /**
     * mLastTime and mLastFinishTime hold the start and end of the custom range. Both start at the
     * moment the activity is created, and they are the values the picker shows first.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    private LeaseRecordPresenter presenter;
    private List<LeaseListBean.ListBean> roomInfoList = new ArrayList<>();
    private List<List<StudentContent>> ordersList = new ArrayList<>();
    private ScrollablePanel scrollablePanel;
    private LeaseRecordAdapter scrollablePanelAdapter;

    //搜索内容
    private String inquire = "";
    //时间
    private String time = "2";
    //类型
    private String typeId = "";
    //客户
    private String client = "";
    /**
     * Static, so its value outlives an activity instance; initView sets it back to 1 for each new
     * screen. It is sent as page number text, along with pageSize and isPage.
     */
    public static int pageNo = 1;
    private String pageSize = "10";
    private String isPage = "0";
    /**
     * clients and types line up index by index with clientList and typeList, so a menu position
     * picks the matching name or id from them.
     */
    private List<ClientAndTypeBean.ClientBean> clients;
    private List<ClientAndTypeBean.TypeBean> types;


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
        mTitleBar.setTitle("租赁记录报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // The adapter is given this activity as its load listener so it can ask for further pages
        // through onLoadListener.
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new LeaseRecordAdapter();
        scrollablePanelAdapter.setmContext(this);
        scrollablePanelAdapter.setOnLoadListener(this);
        presenter = new LeaseRecordPresenter(new LeaseRecordModelImpl());
        // The view is attached before the first request so the presenter has somewhere to deliver
        // onSuccess.
        presenter.attachView(this);
        presenter.getClientAndType(token, null);
        pageNo = 1;
        initMenu();
        // time starts as 2, the index of 本月 in weekList, so this title agrees with the first
        // query.
        menu1.setTitle("本月");

    }

    @Override
    public void initData() {
        // token and branch come from BaseActivity; the other filters are this activity's fields,
        // and pageNo is turned into text.
        presenter.getLeaseDetailsList(token, branch, typeId, inquire, time, client, pageNo + "", pageSize, isPage, null);
    }

    @Override
    public void onSuccess(LeaseListBean data) {
        // On page 1 the returned list itself becomes roomInfoList; on later pages its rows are
        // copied onto the end.
        if (pageNo == 1) {
            roomInfoList = data.getList();
            // ordersList is only reset on page 1. The loop below adds only the rows it lacks.
            ordersList = new ArrayList<>();
        } else {
            for (int i = 0; i < data.getList().size(); i++) {
                roomInfoList.add(data.getList().get(i));
            }
        }
        //加载数据
        scrollablePanelAdapter.setRoomInfoList(roomInfoList);


        //设置数据列表头
        List<StudentTitle> titles = new ArrayList<>();
        // Nine headers: eight data columns in the same order as the cells built below, and a last
        // one with empty text.
        titles.add(new StudentTitle("规格和品牌"));
        titles.add(new StudentTitle("商品大类"));
        titles.add(new StudentTitle("租赁数量"));
        titles.add(new StudentTitle("租赁日期"));
        titles.add(new StudentTitle("归还日期"));
        titles.add(new StudentTitle("客户信息"));
        titles.add(new StudentTitle("联系方式"));
        titles.add(new StudentTitle("是否归还"));
        titles.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(titles);

        //添加数据
        for (int j = ordersList.size(); j < roomInfoList.size(); j++) {
            // The enclosing loop starts at ordersList.size(), so only rows without cells get them;
            // with 10 rows shown and a second page of 10, j runs from 10 to 19. This local list
            // shadows the field, so the bean is read through this.roomInfoList, and each row gets
            // eight cells.
            List<StudentContent> roomInfoList = new ArrayList<>();
            LeaseListBean.ListBean bean = this.roomInfoList.get(j);
            roomInfoList.add(new StudentContent(bean.getFormat()));
            roomInfoList.add(new StudentContent(bean.getTypeName()));
            roomInfoList.add(new StudentContent(bean.getLeaseCount() + ""));
            roomInfoList.add(new StudentContent(bean.getCdate() + ""));
            roomInfoList.add(new StudentContent(bean.getSdate()));
            roomInfoList.add(new StudentContent(bean.getClient()));
            roomInfoList.add(new StudentContent(bean.getPhone()));
            roomInfoList.add(new StudentContent(bean.getStatus()));
            ordersList.add(roomInfoList);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);

        // Setting the adapter again after each load hands the panel the updated lists.
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    public void onSuccess(ClientAndTypeBean data) {
        clients = data.getClient();
        types = data.getType();
        // Either list may be missing, and the matching menu then gets no new adapter.
        if (clients != null) {
            clientList = new ArrayList<String>();
            for (int i = 0; i < clients.size(); i++) {
                clientList.add(clients.get(i).getClient());
            }
            menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, clientList));
        }
        if (types != null) {
            typeList = new ArrayList<String>();
            for (int i = 0; i < types.size(); i++) {
                typeList.add(types.get(i).getTypeName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, typeList));
        }
    }

    @Override
    public void initMenu() {
        // weekList is rebuilt here. A row's position is what the time filter sends, from 0 for 本日
        // to 4 for 近六月, while the last entry opens the date picker instead.
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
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
        // A type or client choice resets to page 1, shows the chosen name as the title, stores the
        // value at the same position and reloads; the other filters are kept.
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNo = 1;
                menu2.setTitle(typeList.get(position));
                typeId = types.get(position).getTypeId() + "";
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNo = 1;
                menu3.setTitle(clientList.get(position));
                client = clients.get(position).getClient() + "";
                initData();
            }
        });
        MenuManager.group(menu1, menu2, menu3);
    }


    /**
     * Adapter for the time menu: every row but the last shows its text and sets the time filter to
     * its position, while the last row shows the current custom range and opens the date picker.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {

        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            this.resourceId = textViewResourceId;
            this.list = objects;

        }

        @Override
        public String getTitleString(int position) {
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position); // 获取当前项
            // A new row view is inflated on each call; convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView textView = (TextView) view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg",list.toString());
            // Both date labels are filled on every row but are visible only on the last one.
            startTime.setText(getDateToString(mLastTime) + "");
            endTime.setText(getDateToString(mLastFinishTime) + "");
            // With six entries, the row at position 5 (选择日期) shows the range layout instead of its
            // text.
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(list.get(position));

                ll.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A preset sends its index, for example 近三月 sends 3, and the list starts again
                    // at page 1.
                    menu1.setTitle(weekList.get(position));
                    pageNo = 1;
                    menu1.collapse();
                    time = position + "";
                    initData();

                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //此处弹出一个时间选择控件
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // A new search keeps the other filters and restarts the list from page 1.
        pageNo = 1;
        inquire = searchEt.getText().toString();
        initData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_lease_record;
    }

    @Override
    public void onLoadListener() {
        // The next page with the same filters; onSuccess appends it, because pageNo is above 1.
        pageNo++;
        Log.d("oiusdsiouhgsodiug", pageNo + "");
        initData();
    }

    public void showDate() {
        // The picker allows dates from the value of Tools.get2010Data() up to now, and it starts
        // on the last chosen range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        // Skips showing when the dialog fragment is already added.
        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long mille2) {
            String startTime;
            String finishTime;
            // The chosen range is kept so the menu row and the next picker show it.
            mLastTime = millseconds;
            mLastFinishTime = mille2;
            startTime = getDateToString(millseconds);
            finishTime = getDateToString(mille2);
            menu1.setTitle("选定日期");
            pageNo = 1;
            menu1.collapse();
            // A custom range is sent as both dates in yyyy-MM-dd joined by =, in place of a preset
            // index.
            time = startTime + "=" + finishTime;
            initData();

        }
    };


    /**
     * Formats with the shared sf, in the device's default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

}
