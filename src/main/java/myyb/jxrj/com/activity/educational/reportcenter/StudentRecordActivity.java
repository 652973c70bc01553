/*
 * Shows a student's class-attendance records in a scrollable table that can be filtered by time
 * range, course, teacher and search text. initView creates the presenter, attaches this activity
 * as its view, requests the course and teacher lists and sets up the three dropdown menus.
 * initData and onResume fetch records using the current filter fields. The presenter answers
 * through the two onSuccess overloads: one fills the course and teacher menus, the other builds
 * the table's headers and cells for the panel adapter. Each filter change writes to a shared field
 * and calls initData again, so those fields form the single query state.
 */
package myyb.jxrj.com.activity.educational.reportcenter;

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

import myyb.jxrj.com.Presenter.FormClassRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.StudentFormClassRecordView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClassRegBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.FormClassRecordModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * 学生上课结果
 */

public class StudentRecordActivity extends BaseActivity implements StudentFormClassRecordView {
    /**
     * Name lists used by the course and teacher menus; each is built in the same order as courses
     * and teacher, so a clicked menu position indexes straight back into those bean lists.
     */
    private ArrayList<String> course_list = new ArrayList<>();
    private ArrayList<String> teacher_list = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private ScrollablePanel scrollablePanel;
    private ScrollablePanelAdapter scrollablePanelAdapter;
    private List<StudentTitle> dateInfoList;
    private List<ClassRegBean.ListBean> roomInfoList;
    private List<List<StudentContent>> ordersList;
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
    private FruitAdapter myAdapter;
    /**
     * Formats epoch milliseconds as zero-padded year-month-day for the range row, the dialog
     * result and the time filter.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private FormClassRecordPresenter presenter;
    /**
     * Start and end of the custom range, both starting at the current time; only the date dialog
     * callback changes them, and the range row and the dialog's preset read them.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
    /**
     * time "2" matches index 2 of weekList, which is the entry menu1 shows as its initial title,
     * so the first fetch agrees with the menu. Later, time holds either a menu index as text or a
     * "start=end" date pair.
     */
    private String inquire = "", inquireTeacher = "", sdate = "", edate = "", time = "2", courseId = "", teacherId = "", pageNo = "", pageSize = "", isPage = "0";
    /**
     * Runs when the user confirms a custom range: it stores both bounds for the next time the
     * dialog opens and refetches with the range encoded in time.
     */
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog dialog, long startTime, long endTime) {
            mLastTime = startTime;
            mLastFinishTime = endTime;
            String startTimes = getDateToString(startTime);
            String endTimes = getDateToString(endTime);
            // Encodes the range as two sf dates joined by "=", shaped as yyyy-MM-dd=yyyy-MM-dd, in
            // place of a menu index.
            time = startTimes + "=" + endTimes;
            initData();
            menu1.setTitle("选定日期");
        }
    };
    /**
     * 63072000000 ms is 730 days, roughly two years; nothing shown reads this
     * constant.
     */
    private static final long TWO_YEARS = 63072000000L;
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
    @BindView(R.id.money)
    TextView money;

    /**
     * Sets up the title bar: white title text, immersive mode, and a back arrow that closes the
     * activity.
     */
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
        mTitleBar.setTitle("学生上课记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    /**
     * The panel adapter is created before any request, so a records callback always finds it. The
     * presenter is attached before its first call so that results can reach this view, and
     * selectCourseAndTeacher leads to onSuccess(CourseAndTeacherBean).
     */
    @Override
    public void initView() {
        scrollablePanel = findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new ScrollablePanelAdapter();
        scrollablePanelAdapter.setmContext(this);
        presenter = new FormClassRecordPresenter(new FormClassRecordModelImpl());
        presenter.attachView(this);
        presenter.selectCourseAndTeacher(token, null);
        initMenu();
    }

    @Override
    public void initData() {
        // Sends every filter field on each call. pageNo and pageSize start empty and isPage starts
        // at "0".
        presenter.getStudentClassRegRecord(token, branch, inquire, inquireTeacher, sdate, edate, time, courseId, teacherId, pageNo, pageSize, isPage, null);
    }

    @Override
    protected void onResume() {
        // Repeats the fetch so the table reloads whenever the screen returns to the foreground.
        super.onResume();
        presenter.getStudentClassRegRecord(token, branch, inquire, inquireTeacher, sdate, edate, time, courseId, teacherId, pageNo, pageSize, isPage, null);
    }

    @Override
    public void onSuccess(CourseAndTeacherBean courseAndTeacherBean) {
        courses = courseAndTeacherBean.getCourses();
        teacher = courseAndTeacherBean.getTeacher();
        if (courses != null) {
            course_list = new ArrayList<>();
            for (int i = 0; i < courses.size(); i++) {
                course_list.add(courses.get(i).getCourseName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, course_list));
        }
        if (teacher != null) {
            teacher_list = new ArrayList<>();
            for (int i = 0; i < teacher.size(); i++) {
                teacher_list.add(teacher.get(i).getTeacherName());
            }
            menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, teacher_list));
        }
    }

    @Override
    public void onSuccess(ClassRegBean classRegBean) {
        roomInfoList = classRegBean.getList();
        scrollablePanelAdapter.setmList(roomInfoList);
        num.setText(classRegBean.getSum() + "");
        money.setText(classRegBean.getMoney() + "");
        scrollablePanelAdapter.setRoomInfoList(roomInfoList);
        dateInfoList = new ArrayList<>();
        StudentTitle studentTitle = new StudentTitle("上课日期");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("课程名称");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("教师姓名");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("上课费用");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("报到时间");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("星期几");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("上课属性");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("备注");
        dateInfoList.add(studentTitle);
        studentTitle = new StudentTitle("");
        dateInfoList.add(studentTitle);
        scrollablePanelAdapter.setDateInfoList(dateInfoList);

        ordersList = new ArrayList<>();
        for (int k = 0; k < roomInfoList.size(); k++) {
            List<StudentContent> orders = new ArrayList<>();
            ClassRegBean.ListBean bean = roomInfoList.get(k);
            StudentContent orderInfo = new StudentContent(bean.getSdate());
            orders.add(orderInfo);
            orderInfo = new StudentContent(bean.getCourseName());
            orders.add(orderInfo);
            orderInfo = new StudentContent(bean.getTeacherName());
            orders.add(orderInfo);
            orderInfo = new StudentContent(bean.getClassMoney() + "");
            orders.add(orderInfo);
            orderInfo = new StudentContent(bean.getBdate());
            orders.add(orderInfo);
            orderInfo = new StudentContent(bean.getWeek());
            orders.add(orderInfo);
            // Mode 0 to 3 each map to one attendance label; any other mode value leaves the cell
            // empty.
            String sx = "";
            if (bean.getMode() == 0) {
                sx = "上课";
            } else if (bean.getMode() == 1) {
                sx = "试课";
            } else if (bean.getMode() == 2) {
                sx = "请假";
            } else if (bean.getMode() == 3) {
                sx = "旷课";
            }
            orderInfo = new StudentContent(sx);
            orders.add(orderInfo);
            orderInfo = new StudentContent(bean.getNote());
            orders.add(orderInfo);
            ordersList.add(orders);
        }
        scrollablePanelAdapter.setOrdersList(ordersList);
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
        menu1.setAdapter(myAdapter);
        menu1.setTitle("本月");

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from courses by menu position, so courses must already be loaded by
                // onSuccess(CourseAndTeacherBean); the id is stored as text.
                courseId = courses.get(position).getCourseId() + "";
                menu2.setTitle(courses.get(position).getCourseName());
                initData();
            }
        });

        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                teacherId = teacher.get(position).getTeacherId() + "";
                menu3.setTitle(teacher.get(position).getTeacherName());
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

    /**
     * Draws menu1's rows. Every position except the last shows its label, and the last shows the
     * start and end dates of the custom range. It inflates a new view for each call instead of
     * reusing convertView.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private List<String> list;
        private final int resourceId;
        public FruitAdapter(Context context, int textViewResourceId,
                            List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            list = objects;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            final TextView tv = (TextView) view.findViewById(R.id.tv);
            final View ll = view.findViewById(R.id.ll);
            final TextView startTime = (TextView) view.findViewById(R.id.startTime);
            final TextView endTime = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            startTime.setText(getDateToString(mLastTime) + "");//yyyy-MM-dd
            endTime.setText(getDateToString(mLastFinishTime) + "");
            // 最后一项显示自选日期区间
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
                public void onClick(View view) {
                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    // Stores the tapped position as text: tapping index 3 sets time to "3", which
                    // replaces any earlier "start=end" range.
                    time = position + "";
                    initData();
                }
            });
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapses the menu before opening the dialog. menu1's title changes only
                    // after a range is confirmed in onDateSet.
                    menu1.collapse();
                    showDate();// yyyy-MM-dd
                }
            });

            return view;
        }

        @Override
        public String getTitleString(int position) {
            return null;
        }
    }

    /**
     * Takes the search box text as the query and clears inquireTeacher; the time, course and
     * teacher filters stay as they are.
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
        inquire = searchEt.getText().toString();
        inquireTeacher = "";
        initData();
    }

    /**
     * Opens a year-month-day range picker limited to the span from Tools.get2010Data() up to now,
     * preset to the last chosen range. The result goes to mOnDateSetListener.
     */
    public void showDate() {
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)//设置模式为年月日
                .setTitleStringId("请选择日期")//设置标题
                .setMinMilliseconds(Tools.get2010Data())//设置 最小时间  默认 2010.1.1
                .setMaxMilliseconds(System.currentTimeMillis())//设置最大时间为当前时间
                .setCurMilliseconds(mLastTime, mLastFinishTime)//设置起始时间 终止时间
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded())
            dialog.show(getSupportFragmentManager(), "year_month_day");
    }

    /**
     * Wraps the milliseconds in a Date and formats it with sf, using the device's default time
     * zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Returns the layout resource that the base class inflates for this screen.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_student_record;
    }
}
