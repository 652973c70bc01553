/*
 * Shows the student leave records screen: a period dropdown, course and teacher dropdowns, a name
 * search box and a scrollable table filled by LeaveAdapter. The screen keeps four filter fields
 * (inquire, time, teacherId, courseId). Each control updates one of them and calls initData, which
 * sends all four to the presenter's getLeaveRecord. The presenter answers through the two
 * onSuccess overloads: the course and teacher result fills the second and third dropdowns, and the
 * leave record result rebuilds the adapter's lists and attaches the adapter to the panel again.
 * The period dropdown uses FruitAdapter, whose last item opens a date range dialog instead of
 * picking a preset.
 */
package myyb.jxrj.com.activity.educational.leaverecord;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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

import myyb.jxrj.com.Presenter.FormLeaveRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.StudentLeaveRecordView;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.model.FormLeaveRecordModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/** 学生请假记录 */
public class LeaveRecordActivity extends BaseActivity implements StudentLeaveRecordView{

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;//标题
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
    @BindView(R.id.erweima)
    ImageView erweima;//二维码
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;

    /**
     * Display names for menu2 and menu3, kept in the same order as courses and teacher so a
     * clicked position maps back to an id.
     */
    private ArrayList<String> courseList = new ArrayList<>();
    private ArrayList<String> teacherList = new ArrayList<>();
    /**
     * Period presets. A clicked item's position is sent as the time filter, except the last item,
     * which opens the date dialog.
     */
    private ArrayList<String> weekList;
    private FruitAdapter myAdapter;
    /**
     * 列表适配器
     */
    private LeaveAdapter adapter;

    //********************	选择时间部分	****************************
    private static final long TWO_YEARS = 63072000000L;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Start and end of the last chosen custom range, in epoch milliseconds. Both start at the
     * current time and seed the dialog and the dates shown under the last period item.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();
   private FormLeaveRecordPresenter presenter;

   private List<CourseAndTeacherBean.CoursesBean> courses;
   private List<CourseAndTeacherBean.TeacherBean> teacher;
   //时间对应修改time
   private String inquire="";//搜索名字
   /**
    * The default "2" is the position of 本月 in weekList, which matches the title initView gives
    * menu1. After a preset click this holds that preset's position; after a custom range it holds
    * "start=end" in yyyy-MM-dd form.
    */
   private String time="2";//搜索时间
   /**
    * Empty until a teacher or course is picked; once set, the choice stays in every later query.
    */
   private String teacherId="";//教师id
   private String courseId="";//课程id

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);//返回字体
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("学生请假记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);//大背景颜色


    }

    @Override
    public void initView() {

        // The presenter is attached before its first request, so both onSuccess callbacks can
        // reach this view.
        presenter=new FormLeaveRecordPresenter(new FormLeaveRecordModelImpl());
        presenter.attachView(this);
        // Loads the course and teacher lists that reach menu2 and menu3 through
        // onSuccess(CourseAndTeacherBean).
        presenter.selectCourseAndTeacher(token,null);
        // Created here, before any leave record result can arrive in onSuccess(AskManageBean).
        adapter = new LeaveAdapter();
        initMenu();
        menu1.setTitle("本月");




    }
    @Override
    public void initData() {
     //请假记录

        presenter.getLeaveRecord(token,"","","0","","1",branch,inquire,time,teacherId,courseId,null);

    }

    @Override
    public void onSuccess(CourseAndTeacherBean bean) {

        // Either list may be null; the matching dropdown is then left without a new adapter.
        courses = bean.getCourses();

        teacher = bean.getTeacher();

        if (courses != null) {
            courseList = new ArrayList<>();
            for (int i=0; i<courses.size(); i++){
                courseList.add(courses.get(i).getCourseName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courseList));
        }
        if (teacher!=null){
            teacherList=new ArrayList<>();
            for (int i=0; i<teacher.size();i++){
                teacherList.add(teacher.get(i).getTeacherName());
            }
            menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, teacherList));
        }

    }

    @Override
    public void onSuccess(AskManageBean bean) {
        // This list drives both the student column and the row loop below, so student rows and
        // cell rows stay in the same order.
        List<AskManageBean.ListBean> roomInfoList = bean.getList();

        adapter.setRoomInfoList(roomInfoList);

        List<StudentTitle> dateInfoList = new ArrayList<>();
        // Ten titles give nine data columns. The adapter counts column 0 among them and shows
        // title n - 1 in column n, so the trailing empty title only pads the count and is never
        // displayed.
        dateInfoList.add(new StudentTitle("上课日期"));
        dateInfoList.add(new StudentTitle("星期几"));
        dateInfoList.add(new StudentTitle("课程名称"));
        dateInfoList.add(new StudentTitle("教师姓名"));
        dateInfoList.add(new StudentTitle("请假理由"));
        dateInfoList.add(new StudentTitle("审批人"));
        dateInfoList.add(new StudentTitle("审批时间"));
        dateInfoList.add(new StudentTitle("审批结果"));
        dateInfoList.add(new StudentTitle("审批意见"));
        dateInfoList.add(new StudentTitle(""));
        adapter.setDateInfoList(dateInfoList);
        List<List<StudentContent>> ordersList = new ArrayList<>();
        List<StudentContent> orders;

        // Each student gets nine cells in the same order as the titles. The seventh cell, approval
        // time, is the one LeaveAdapter splits into a date line and a time line.
        for (int i = 0; i < roomInfoList.size(); i++) {
            orders = new ArrayList<>();
            AskManageBean.ListBean roomInfoBean = roomInfoList.get(i);
                orders.add(new StudentContent(roomInfoBean.getQdate()));
                orders.add(new StudentContent(roomInfoBean.getWeek()));
                orders.add(new StudentContent(roomInfoBean.getCourseName()));
                // Null names and opinions become empty strings, so these cells never receive null
                // text.
                orders.add(new StudentContent(roomInfoBean.getTeacherName()==null?"":""+roomInfoBean.getTeacherName()));
                orders.add(new StudentContent(roomInfoBean.getReason()));
                orders.add(new StudentContent(roomInfoBean.getUserName()==null?"":""+roomInfoBean.getUserName()));
                orders.add(new StudentContent(roomInfoBean.getSpdate()));
                // An agree value of 0 shows the refusal text; any other value shows approval.
                orders.add(new StudentContent(roomInfoBean.getAgree()==0?"不同意":"同意"));
                orders.add(new StudentContent(roomInfoBean.getOpinion()==null?"":""+roomInfoBean.getOpinion()));


            ordersList.add(orders);
        }


        adapter.setOrdersList(ordersList);


        // The adapter is attached again on every result, because the list setters send the panel
        // no change notice.
        scrollablePanel.setPanelAdapter(adapter);

    }

    @Override
    public void initMenu() {
        // Single choice mode keeps one period marked at a time in menu1's list.
        menu1.getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        weekList = new ArrayList<>();
        weekList.add("本日");
        weekList.add("本周");
        weekList.add("本月");
        weekList.add("近三月");
        weekList.add("近六月");
        weekList.add("选择日期");
        // FruitAdapter treats the last weekList entry as the custom-date row, so that entry must
        // stay last.
        myAdapter = new FruitAdapter(this, R.layout.item_test, weekList);
        Log.d("asfapsgasdg", weekList.toString());
        menu1.setAdapter(myAdapter);

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes courseList and courses alike; onSuccess built them in the
                // same order.
                menu2.setTitle(courseList.get(position));
                courseId=""+courses.get(position).getCourseId();
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu3.setTitle(teacherList.get(position));
                // teacherList and teacher share positions in the same way as the course lists.
                teacherId=""+teacher.get(position).getTeacherId();
                initData();
            }
        });
        MenuManager.group(menu1, menu2, menu3);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. LeaveRecordActivity_ViewBinding fills the @BindView
        // fields and wires the search click to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_leave_record;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {

     // Only the name filter changes here; the period, course and teacher filters are kept.
     inquire=searchEt.getText().toString();
        initData();
    }

    //     ***************************	时间选择	*************************************************
    /**
     * 时间选择控件
     */
    public void showDate() {
        // The user picks a start day and an end day between Tools.get2010Data() and now, with the
        // last chosen range preselected.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())//最小日期
                .setMaxMilliseconds(System.currentTimeMillis())//最大日期
                .setCurMilliseconds(mLastTime, mLastFinishTime)//当前默认被选中的日期
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded())
            dialog.show(getSupportFragmentManager(), "year_month_day");


    }

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long millseconds2) {
            // Kept so that the next dialog and the period rows show this range.
            mLastTime = millseconds;
            mLastFinishTime = millseconds2;
            String text = getDateToString(millseconds);
            String finishText = getDateToString(millseconds2);
            menu1.setTitle("选定日期");
            // A custom range clears the name search before querying.
            inquire = "";
            // The range is sent as start=end with both days in yyyy-MM-dd form; choosing the same
            // day twice puts that day on both sides of the '='.
            time = text + "=" + finishText;
            initData();
        }
    };

    /**
     * Uses pattern yyyy-MM-dd with the English locale, so the output does not depend on the
     * device's locale.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * 适配器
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
        public String getTitleString(int position) {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position); // 获取当前项的实例
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView fruitName = (TextView) view.findViewById(R.id.tv);
            View main_ll = view.findViewById(R.id.ll);
            TextView startDate = (TextView) view.findViewById(R.id.startTime);
            TextView endDate = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg", list.toString());
            // Every row fills the start and end texts, but only the last row makes them visible.
            startDate.setText("" + getDateToString(mLastTime));
            endDate.setText("" + getDateToString(mLastFinishTime));

            // With the six entries in weekList, position 5 is the custom-date row.
            if (position == list.size() - 1) {
                main_ll.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            } else {
                fruitName.setText(list.get(position));
                main_ll.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }

            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    // The preset's position becomes the time filter; for example, 本周 at position 1
                    // sends "1".
                    time =""+ position;
                    initData();
                }
            });
            main_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menu1.collapse();
                    showDate();
                }
            });

            return view;
        }
    }



}
