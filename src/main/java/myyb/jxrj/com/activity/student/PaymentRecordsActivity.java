/*
 * Shows a student's payment records as a paged list, filtered by three dropdown menus: time
 * period, course and payment method. initView creates and attaches the presenter, asks it for the
 * course list, and builds the list adapter. The presenter answers through onSuccess(List), which
 * fills and wires the menus. Every menu choice, pull-to-refresh, load-more and onResume calls
 * selectStudent, which sends the shared filter fields time, courseId, mode and currPage to the
 * presenter. The presenter answers through onSuccess(PaymentRecordBean), which either replaces or
 * extends the list depending on currPage.
 */
package myyb.jxrj.com.activity.student;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.PaymentRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.PaymentRecordsView;
import myyb.jxrj.com.adapter.student.PaymentRecordAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.JiaoFeiBean;
import myyb.jxrj.com.bean.PaymentRecordBean;
import myyb.jxrj.com.model.PaymentRecodeModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class PaymentRecordsActivity extends BaseActivity implements PaymentRecordsView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    DropdownMenu menu3;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;
    private int sum;

    /**
     * Labels for the time menu and the payment-method menu, filled in onSuccess(List); a filter is
     * sent as the chosen label's position, not its text.
     */
    final ArrayList<String> weekList = new ArrayList<>();
    final ArrayList<String> typeList = new ArrayList<>();
    private PaymentRecordPresenter presenter;
    /**
     * Holds either the preset position from the time menu, or a "start=end" range in
     * yyyy-MM-dd form, e.g. "2020-01-01=2020-03-31".
     */
    private String time = "0";
    /**
     * Empty until a course is picked, and sent to the presenter as-is.
     */
    private String courseId = "";
    /**
     * Position of the chosen entry in typeList as a string, e.g. "1" for the second entry; empty
     * until one is picked.
     */
    private String mode = "";
    /**
     * One-based page number, reset to 1 for a new query and increased by one for each load-more.
     */
    private int currPage = 1;
    private FruitAdapter myAdapter;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last picked date range in milliseconds, both starting at the current
     * time; they preset the date dialog and fill the range row of the time menu.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    private PaymentRecordAdapter adapter;

    /**
     * Holds the latest page returned; the adapter is created with this list while it is still
     * empty.
     */
    private List<PaymentRecordBean.ListBean> list = new ArrayList<>();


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
        mTitleBar.setTitle("缴费记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // The presenter must exist before selectStudent runs, since selectStudent calls it without
        // a null check.
        presenter = new PaymentRecordPresenter(new PaymentRecodeModelImpl());
        presenter.attachView(this);
        presenter.getCourseByPaymentRecord(token, null);

        // Builds the adapter that onSuccess(PaymentRecordBean) writes into.
        initRV();

    }

    private static final long ONE_YEAR = 31536000000L;

    /**
     * Called with the course list; builds all three menus and their click handlers, which capture
     * jiaoFeiList and courseList.
     */
    @Override
    public void onSuccess(final List<JiaoFeiBean> jiaoFeiList) {


        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("星期六");

        //缴费方式
        typeList.add("现金");
        typeList.add("支付宝");
        typeList.add("微信");
        typeList.add("POS机刷卡");
        typeList.add("银联转账");
        typeList.add("课费转充");


        final List<String> courseList = new ArrayList<>();
        // A null course list leaves the course menu empty instead of failing.
        if (jiaoFeiList != null) {
            for (int i = 0; i < jiaoFeiList.size(); i++) {
                courseList.add(jiaoFeiList.get(i).getCourseName());
            }
        }
        //menu1-----------时间
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        menu1.setAdapter(myAdapter);
        // Matches the default time value "0", the first entry.
        menu1.setTitle("本日");

        //menu2-----------课程
        ArrayAdapter<String> adapter2 = new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courseList);
        menu2.setAdapter(adapter2);

        //menu3-----------缴费方式
        ArrayAdapter<String> adapter3 = new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, typeList);
        menu3.setAdapter(adapter3);

        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Stores the position number, as a tap on a row's text in FruitAdapter does.
                time = "" + position;
                menu1.setTitle(weekList.get(position));
                selectStudent(true);
            }
        });

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // courseList was built from jiaoFeiList in the same order, so the menu position
                // picks the matching course id.
                courseId = "" + jiaoFeiList.get(position).getCourseId();
                menu2.setTitle(courseList.get(position));
                selectStudent(true);
            }
        });
        //缴费方式
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                menu3.setTitle(typeList.get(position));
                mode = "" + position;

                selectStudent(true);
            }
        });

        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    public void onSuccess(PaymentRecordBean bean) {
        //关闭刷新和加载
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = bean.getSum();
        num.setText("" + bean.getMoney());
        list = bean.getList();

        // Page 1 replaces the shown records; a later page is appended. For example, one load-more
        // after a refresh makes currPage 2, and those results are added below the first 10.
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new PaymentRecordAdapter(R.layout.item_payment_record, list);
        adapter.setContext(this);
        // Shown by the adapter while it has no records.
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = (TextView) view.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) view.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有缴费记录");
        emptyIv.setImageResource(R.drawable.jiaofeikong);
        adapter.setEmptyView(view);
        recyclerview.setAdapter(adapter);



        //下拉刷新
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with the current filters.
                selectStudent(true);
            }
        });

        //上拉加载更多
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page with the same filters.
                selectStudent(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity returns to the foreground, so records and filters
        // stay in step.
        selectStudent(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_payment_records;
    }


    /**
     * true starts a new query at page 1, false moves to the next page. The page size is fixed at
     * 10; the other arguments are the current filter fields.
     */
    public void selectStudent(boolean state) {
        if (state) {
            currPage = 1;
        } else {
            currPage++;
        }
        presenter.getStudentPaymentRecord(
                token,
                "" + currPage,
                "10",
                "",
                time,
                courseId,
                mode,
                null);
    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {

        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long startMillis, long endMillis) {
            // Saved so the next dialog opens at this range and the time menu's range row shows it.
            mLastTime = startMillis;
            mLastFinishTime = endMillis;

            String start = getDateToString(startMillis);
            String fin = getDateToString(endMillis);

            menu1.setTitle("选定日期");
            // Replaces any preset position, so the request now carries the range.
            time = start + "=" + fin;
            selectStudent(true);
        }
    };

    /**
     * Lets the user pick dates from the value of Tools.get2010Data up to now. The isAdded check
     * keeps the dialog from being shown a second time while it is already attached.
     */
    public void showDate() {
        final DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (null != dialog && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }


    /**
     * Formats milliseconds as yyyy-MM-dd in the device's default time zone; Locale.ENGLISH keeps
     * the digits ASCII.
     */
    public String getDateToString(long startTime) {
        Date d = new Date(startTime);
        return sf.format(d);
    }

    /**
     * Row adapter for the time menu; its rows handle their own clicks instead of relying only on
     * the menu's item listener.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(@NonNull final Context context, @LayoutRes final int resource, List<String> list) {
            super(context, resource, list);
            resourceId = resource;
            this.list = list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String item = (String) getItem(position);
            // Each row is inflated fresh and convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);

            TextView textView = (TextView)
                    view.findViewById(R.id.tv);
            View layout = view.findViewById(R.id.ll);
            TextView startTime = (TextView) view.findViewById(R.id.startTime);
            TextView endTime = (TextView) view.findViewById(R.id.endTime);

            // Both dates are filled on every row but appear only on the last one, where the range
            // layout is visible.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));
            // The last entry shows the custom date range instead of a preset label
            if (position == list.size() - 1) {
                layout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(list.get(position));
                layout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            // Does what menu1's item listener does and also collapses the menu, since this view
            // takes the tap.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    time = "" + position;
                    selectStudent(true);
                }
            });
            // Collapses the menu and opens the date dialog; time changes only when the dialog's
            // callback runs.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    showDate();
                }
            });
            return view;

        }

        /**
         * Returns null for every position; titles are set directly through menu1.setTitle.
         */
        @Override
        public String getTitleString(final int i) {
            return null;
        }

    }
}
