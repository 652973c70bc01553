/*
 * Shows a paged list of class records with a record count and a money total, filtered by time
 * period, course and teacher. initView builds the presenter and asks for courses and teachers, and
 * onCourseAndTeacherSuccess turns the answer into the three dropdown menus. Resume, pull-down,
 * load-more and every filter change go through selectStudent, which reads the shared currPage,
 * courseId, teacherId, time and inquire fields and asks the presenter for one page. The presenter
 * answers through onSuccess, which fills the header and replaces or extends the adapter's data
 * depending on currPage.
 */
package myyb.jxrj.com.activity.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.ClassRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.ClassRecordView;
import myyb.jxrj.com.activity.educational.PaymenyDetailsActivity;
import myyb.jxrj.com.adapter.student.ClassRecordAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClassRecordBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.model.ClassRecordModelImpl;
import myyb.jxrj.com.utils.ToastUtils;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * Serves as the ClassRecordView the presenter calls back. Only onSuccess and
 * onCourseAndTeacherSuccess do any work; the review, branch and delete callbacks are empty.
 */
public class ClassRecordActivity extends BaseActivity implements ClassRecordView {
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
    private ClassRecordAdapter adapter;
    private SwipeMenuCreator swipeMenuCreator1;
    private SwipeMenuItem deleteItem2;
    private ClassRecordPresenter presenter;
    /**
     * Record count from the last response, shown in num.
     */
    private int sum;
    /**
     * Page number sent with each request. onSuccess reads it to decide between replacing and
     * appending, so 1 means a fresh list.
     */
    private int currPage = 1;
    /**
     * Course and teacher ids start empty and change only when an item is picked in menu2 or menu3.
     */
    private String courseId = "";
    private String teacherId = "";
    /**
     * Time filter sent with each request: "0" at start, then the position of a picked period entry
     * as text, or a custom range in the form "yyyy-MM-dd=yyyy-MM-dd".
     */
    private String time = "0";
    final String HEROES[] = {"收入", "支出"};
    final String COLORS[] = new String[]{"现金", "支付宝", "微信", "POS机刷卡", "银联转账"};
    private FruitAdapter myAdapter;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.money)
    TextView money;
    private ArrayList<String> week;
    /**
     * Formats millis as dates in the device's default time zone. Both the range labels and the
     * time filter use it.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private TimePickerView pvTime;
    private static boolean SELECT_TYPE;

    /**
     * 31536000000 ms is 365 days, one year.
     */
    private static final long ONE_YEAR = 31536000000L;
    /**
     * Start and end of the custom range, both set to the creation time at first. They seed the
     * picker and the labels on the last period row, and onDateSet overwrites them.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * Holds the adapter's first data; onSuccess later points it at each response page.
     */
    private List<ClassRecordBean.ListBean> list = new ArrayList<>();
    /**
     * Search text sent with every request; nothing in this class changes it from empty.
     */
    private String inquire = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_class_record;
    }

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
        mTitleBar.setTitle("上课记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // The presenter must exist before selectStudent runs. The course and teacher request fills
        // the dropdowns later, through onCourseAndTeacherSuccess.
        presenter = new ClassRecordPresenter(new ClassRecordModelImpl());
        presenter.attachView(this);
        presenter.getCourseByClassReg(token, null);
        initRV();
    }

    @Override
    public void initData() {
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ClassRecordAdapter(R.layout.item_student_record, list);
        // The adapter shows this view when its list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = (TextView) emptyView.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有上课记录");
        emptyIv.setImageResource(R.drawable.shangkekong);
        adapter.setContext(this);
        adapter.setEmptyView(emptyView);
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Only rows of view type 0 get the right-side button; other view types get no
                // swipe menu.
                if (viewType == 0) {

                    deleteItem2 = new SwipeMenuItem(ClassRecordActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("查看")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem2);
                }

            }
        };
        // Closes the open menu, then opens the payment details screen. The intent carries no
        // extras; the two positions appear only in the toast.
        SwipeMenuItemClickListener mMenuItemClickListener1 = menuBridge -> {
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // Item在Adapter中的Position：
            int menuPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            int position = menuBridge.getPosition();
            startActivity(new Intent(ClassRecordActivity.this, PaymenyDetailsActivity.class));
            ToastUtils.ToastMessage(ClassRecordActivity.this, "点击了第" + menuPosition + "的" + position);
        };
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener1);
        recyclerview.setAdapter(adapter);
        // Pull-down restarts at page 1, and pull-up asks for the next page.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                selectStudent(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches page 1 again every time the activity resumes, including the first time it is
        // shown.
        selectStudent(true);
    }

    /**
     * When load is true, currPage is reset to 1; otherwise it goes up by one. It then requests 20
     * records of that page with the current filters. For example, after two load-mores currPage is
     * 3, and a pull-down sets it back to 1.
     */
    public void selectStudent(boolean load) {
        if (load) {
            currPage = 1;
        } else {
            currPage += 1;
        }
        presenter.getStudentClassReg(token, currPage + "", "20", "", courseId, teacherId, time, inquire, "", null);
    }

    @Override
    public void onReviewSuccess() {

    }

    @Override
    public void onTeacherBrachSuccess(List<TeacherBranchBean> list) {

    }

    @Override
    public void onSuccess(ClassRecordBean bean) {
        // Both finish calls run whichever gesture started the request, so the spinner stops either
        // way.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = bean.getSum();
        num.setText(sum + "");
        money.setText(bean.getTotalMoney());
        this.list = bean.getList();
        // On page 1 the response replaces the shown rows; on later pages it is appended below
        // them.
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    @Override
    public void onCourseAndTeacherSuccess(CourseAndTeacherBean bean) {
        // Names are copied in server order, so a dropdown position indexes both the name list and
        // the bean list. A null list gives an empty menu.
        List<CourseAndTeacherBean.CoursesBean> courses = bean.getCourses();
        List<String> coursesname = new ArrayList<>();
        if (courses != null) {
            for (int i = 0; i < courses.size(); i++) {
                coursesname.add(courses.get(i).getCourseName());
            }
        }
        List<CourseAndTeacherBean.TeacherBean> teachers = bean.getTeacher();
        List<String> teachersname = new ArrayList<>();
        if (teachers != null) {
            for (int i = 0; i < teachers.size(); i++) {
                teachersname.add(teachers.get(i).getTeacherName());
            }
        }
        ListView list = menu1.getListView();
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Six period entries. Positions 0 to 4 become the time value directly, and the last entry
        // opens the date range picker instead.
        week = new ArrayList<>();
        week.add("本日");
        week.add("本周");
        week.add("本月");
        week.add("近三月");
        week.add("近六月");
        week.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, week);
        menu1.setAdapter(myAdapter);
        // The first entry is the default title, matching the initial time value "0".
        menu1.setTitle("本日");

        ArrayDropdownAdapter myDoubleAdapter2 = new ArrayDropdownAdapter(this,
                R.layout.dropdown_dark_item_1line, coursesname);
        menu2.setAdapter(myDoubleAdapter2);
        ArrayDropdownAdapter myDoubleAdapter3 = new ArrayDropdownAdapter(this,
                R.layout.dropdown_dark_item_1line, teachersname);
        menu3.setAdapter(myDoubleAdapter3);
        // Picking a course stores its id as text, shows its name as the title and reloads from
        // page 1. Teacher picks below work the same way.
        menu2.setOnItemClickListener((parent, view, position, id) -> {
            courseId = courses.get(position).getCourseId() + "";
            menu2.setTitle(coursesname.get(position));
            selectStudent(true);
        });
        menu3.setOnItemClickListener((parent, view, position, id) -> {
            menu3.setTitle(teachersname.get(position));
            teacherId = teachers.get(position).getTeacherId() + "";
            selectStudent(true);
        });
        MenuManager.group(menu1, menu2, menu3);
    }


    @Override
    public void onDeteleSuccess() {

    }

    /**
     * Adapter for the period dropdown. Every row except the last is a plain label. The last row
     * shows the custom start and end dates, and each kind of row installs its own click handler.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            this.list = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position); // 获取当前项
            // Each call inflates a new row, and the listeners below capture this row's position.
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView tv = view.findViewById(R.id.tv);
            View ll = view.findViewById(R.id.ll);
            TextView startTime = view.findViewById(R.id.startTime);
            TextView endTime = view.findViewById(R.id.endTime);
            // Both date labels are filled on every row, though only the last row makes them
            // visible.
            startTime.setText(getDateToString(mLastTime) + "");
            endTime.setText(getDateToString(mLastFinishTime) + "");
            // 最后一项显示自定义日期范围
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(list.get(position));
                ll.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
            }
            // Example: tapping position 2 sets the title to that entry, sets time to "2" and
            // reloads page 1.
            tv.setOnClickListener(v1 -> {
                menu1.setTitle(list.get(position));
                menu1.collapse();
                time = position + "";
                selectStudent(true);
            });
            // This row only closes the menu and opens the picker; the filter changes later, in
            // onDateSet.
            ll.setOnClickListener(v1 -> {
                menu1.collapse();
                showDate();
            });
            return view;
        }

        @Override
        public String getTitleString(int position) {
            return null;
        }
    }

    /**
     * The picker ranges from Tools.get2010Data() up to now and starts at the last chosen range.
     * show runs only while the dialog is not already added.
     */
    public void showDate() {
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

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long startMillSeconds, long finishMillSeconds) {
            // Saves the range so the next picker and the last period row start from it. It then
            // sends the range as "start=finish", formatted by sf, and reloads page 1.
            mLastTime = startMillSeconds;
            mLastFinishTime = finishMillSeconds;
            String startTime = getDateToString(startMillSeconds);
            String finishTime = getDateToString(finishMillSeconds);
            menu1.setTitle("选定日期");
            time = startTime + "=" + finishTime;
            selectStudent(true);
        }
    };

    /**
     * Shared by the range labels and the time filter, so both show the same day.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

}
