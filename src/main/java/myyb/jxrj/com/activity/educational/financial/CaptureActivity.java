/*
 * Lists payment and top-up records with paging and four filters: a period menu, a course menu, a
 * payment-method menu and a text search. Each filter change stores its value in a field, resets
 * pageNo to 1 and calls initData, which sends all current filter fields to CaptruePresenter.
 * Results come back through the CaptureView callbacks, where page 1 replaces the list and later
 * pages are appended to it. Pull-to-refresh and load-more drive pageNo the same way. The course
 * menu is filled only after the presenter returns the course list requested in initView.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.CaptruePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseByPayBean;
import myyb.jxrj.com.bean.PaymentRecord2Bean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.model.CaptrueModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

public class CaptureActivity extends BaseActivity implements CaptureView {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    com.twiceyuan.dropdownmenu.DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    com.twiceyuan.dropdownmenu.DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    com.twiceyuan.dropdownmenu.DropdownMenu menu3;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    private SwipeMenuCreator swipeMenuCreator1;
    private FruitAdapter myAdapter;
    private SwipeMenuItem deleteItem2;
    private SwipeMenuItem deleteItem3;
    private List<String> teacherList;
    private List<STeacherCourseBean> teacherIdList;
    private List<String> courseList;
    private List<CourseByPayBean> courseIdList;
    /**
     * Payment-method filter, holding the index in COLORS as a string. It stays empty until a
     * method is chosen.
     */
    private String mode = "";
    /**
     * Search text, taken from searchEt only when the search button is tapped.
     */
    private String inquire = "";
    /**
     * Course filter from menu2, empty until a course is chosen.
     */
    private String courseId = "";
    /**
     * Period filter. It holds either a preset index into weekList as a string or a custom range of
     * start and end dates joined by "=" from the date dialog. The starting "2" matches "本月", which
     * initView puts on menu1's title.
     */
    private String time = "2";
    private String paymentId = "";
    /**
     * 1-based page number sent with each request. Refresh and every filter change reset it to 1,
     * and load-more increments it.
     */
    private int pageNo = 1;
    private String isPage = "";
    private String pageSize = "20";
    private int sum;
    private ArrayList<String> weekList;
    final String HEROES[] = {};
    private CaptruePresenter presenter;
    private CaptrueAdapter adapter;
    /**
     * After the first response this holds only the most recent page, because onSuccess reassigns
     * it.
     */
    private List<PaymentRecord2Bean.ListBean> studentList = new ArrayList<>();
    /**
     * Payment-method labels for menu3. The chosen position is what gets sent as mode, for example
     * "1" for the second label.
     */
    final String COLORS[] = {"现金", "支付宝", "微信", "POS机刷卡", "银联转账", "课费转充"};
    private int adapterPosition;
    /**
     * Start and end of the custom range, both starting at creation time. They label the range row
     * and preset the date dialog.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * The value is 2 × 365 days in milliseconds (63072000000).
     */
    private static final long TWO_YEARS = 63072000000L;
    /**
     * Formats dates as yyyy-MM-dd for the range row and for the custom time filter.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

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

        mTitleBar.setTitle("缴费充值明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        initMenu();
        menu1.setTitle("本月");
        initRv();
        presenter = new CaptruePresenter(new CaptrueModelImpl());
        presenter.attachView(this);
        // Requests the course list whose callback fills menu2. attachView comes first so the
        // result has a view to reach.
        presenter.courseByPay(token, "", null);
    }

    @Override
    public void initData() {
        // token and branch come from BaseActivity. All other arguments are the current filter
        // state, with pageNo turned into a String.
        presenter.getPaymentRecordDetails(token, courseId, mode, branch, inquire, time,
                paymentId, pageNo + "", pageSize, isPage, null);
    }

    public void initRv() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The adapter starts with the empty studentList, and data later arrives through setNewData
        // and addData.
        adapter = new CaptrueAdapter(R.layout.item_capture, studentList);
        adapter.setmContext(this);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh goes back to page 1 so that onSuccess replaces the list instead of
                // appending.
                pageNo = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page, and onSuccess appends its rows because pageNo is above
                // 1.
                pageNo++;
                initData();
            }

        });

    }


    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("选择日期");
        // The last entry, "选择日期", is drawn by FruitAdapter as the date-range row instead of as
        // text.
        myAdapter = new FruitAdapter(CaptureActivity.this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);
        menu3.setAdapter(new ArrayDropdownAdapter(CaptureActivity.this,
                R.layout.dropdown_dark_item_1line, COLORS));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNo = 1;
                // position indexes both courseIdList and courseList, which onSuccess builds in the
                // same order. menu2 has items only once that list has arrived.
                courseId = courseIdList.get(position).getCourseId() + "";
                menu2.setTitle(courseList.get(position));
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNo = 1;
                mode = position + "";
                menu3.setTitle(COLORS[position]);
                initData();
            }
        });
        //分组
        MenuManager.group(menu1, menu2, menu3);


    }


    @Override
    public int intiLayout() {
        return R.layout.activity_capture;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        pageNo = 1;
        // The search text is read only on tap, and the other filters keep their values.
        inquire = searchEt.getText().toString();
        initData();
    }

    @Override
    public void onSuccess(PaymentRecord2Bean captrueBean) {
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = captrueBean.getSum();
        studentList = captrueBean.getList();
        // num shows the response's money value, not a sum of the loaded rows.
        num.setText(captrueBean.getMoney() + "");
        Log.d("排课管理",captrueBean.toString());
        // Page 1 replaces the rows, so refreshes and filter changes clear old results, while later
        // pages go after the existing rows.
        if (pageNo == 1) {
            adapter.setNewData(studentList);
        } else {
            adapter.addData(studentList);
        }
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onSuccess(List<CourseByPayBean> data) {
        // A null list leaves menu2 without an adapter, so it shows no courses.
        if (data != null) {
            courseIdList = data;
            courseList = new ArrayList<>();
            // courseList holds the names in the same order as courseIdList, so a menu position
            // maps back to the matching course id.
            for (int i = 0; i < courseIdList.size(); i++) {
                courseList.add(courseIdList.get(i).getCourseName());
            }
            Log.d("asfjaspfjas",courseList.toString());
            menu2.setAdapter(new ArrayDropdownAdapter(CaptureActivity.this,
                    R.layout.dropdown_dark_item_1line, courseList));
        }
    }

    /**
     * Draws the rows of the period menu and handles their taps. Each row shows either a preset
     * label or, for the last entry, the custom date-range row.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        //声明变量
        private List<String> list;
        private final int resourceId;

        /**
         * 构造函数
         *
         * @param context      上下文环境
         * @param textViewResourceId
         *            资源id
         * @param objects      要装入的对象
         */
        public FruitAdapter(Context context, int textViewResourceId,
                            List<String> objects) {
            super(context, textViewResourceId, objects);
            // 记录id
            resourceId = textViewResourceId;
            list = objects;
        }

        @Override
        public String getTitleString(int i) {
            return null;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // 获取当前项的实例
            String item = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);

            final TextView tvItem = (TextView) view.findViewById(R.id.tv);
            final View llItem = view.findViewById(R.id.ll);
            final TextView startTime = (TextView) view.findViewById(R.id.startTime);
            final TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            // Every row fills in the range labels, but they are visible only on the last row.
            startTime.setText(""+getDateToString(mLastTime));
            endTime.setText(""+getDateToString(mLastFinishTime));
            // 最后一项显示日期区间选择
            if(position==list.size()-1){
                llItem.setVisibility(View.VISIBLE);
                tvItem.setVisibility(View.GONE);
            }else{
                tvItem.setText(list.get(position));
                llItem.setVisibility(View.GONE);
                tvItem.setVisibility(View.VISIBLE);
            }

            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    menu1.setTitle(weekList.get(position));
                    pageNo = 1;
                    // The row position becomes the time filter, so tapping "本周" sends "1".
                    time = position + "";
                    initData();
                }
            });
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    // The custom range is applied only when the dialog's callback fires, not here.
                    showDate();

                }
            });

            return view;
        }
    }

    public void showDate() {
        // The dialog allows dates from Tools.get2010Data() up to now and opens on the last chosen
        // range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();

        // Shows the dialog only if it is not already attached to the fragment manager.
        if(dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }
    public String getDateToString(long time) {
        // Formatting uses the device's default time zone, so the resulting date string depends on
        // that setting.
        Date d = new Date(time);
        return sf.format(d);
    }
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long startMillis, long endMillis) {
            // Storing the range makes the next dialog and the range row start from it.
            mLastTime = startMillis;
            mLastFinishTime = endMillis;
            String startTime = getDateToString(startMillis);
            String endTime = getDateToString(endMillis);
            menu1.collapse();
            pageNo = 1;
            // The custom filter is both dates joined by "=", and it replaces any preset index held
            // in time.
            time = startTime+"="+endTime;
            initData();
            menu1.setTitle("选定日期");
        }
    };

}
