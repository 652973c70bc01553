/*
 * Shows a teacher's class-record report: a scrollable table of lessons plus totals for count,
 * money and commission, filtered by a time menu, a course menu, a teacher menu and a search box.
 * At start-up the presenter fetches courses and teachers, whose names fill the second and third
 * menus. Each filter change updates one of the shared string fields (time, courseId, teacherId,
 * inquireTeacher) and then calls initData, which sends all of them to the presenter. The reply
 * arrives in onSuccess(ClassRegBean), which rebuilds the table. The time filter is either a
 * preset's menu position or a picked date range.
 */
package myyb.jxrj.com.activity.educational.reportcenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

public class TeacherRecordActivity extends BaseActivity implements StudentFormClassRecordView {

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
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.commission)
    TextView commission;

    /**
     * Names shown in the three menus; courseList and teacherList are rebuilt from the raw lists
     * below so that index i names the same entry in both.
     */
    private  ArrayList<String> courseList = new ArrayList<>();
    private  ArrayList<String> teacherList = new ArrayList<>();
    private  ArrayList<String> weekList = new ArrayList<>();
    private ScrollablePanel scrollablePanel;
    private TeacherAdapter scrollablePanelAdapter;
    private FormClassRecordPresenter presenter;
    /**
     * Raw course and teacher lists kept so that a clicked menu position can be mapped back to an
     * id.
     */
    private List<CourseAndTeacherBean.CoursesBean> courses;
    private List<CourseAndTeacherBean.TeacherBean> teacher;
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
        mTitleBar.setTitle("教师上课记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }


    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel)findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new TeacherAdapter();
        // The presenter must be attached before selectCourseAndTeacher so its reply reaches
        // onSuccess(CourseAndTeacherBean), which fills menu2 and menu3; the listeners installed by
        // initMenu read those lists only when an item is clicked.
        presenter = new FormClassRecordPresenter(new FormClassRecordModelImpl());
        presenter.attachView(this);
        presenter.selectCourseAndTeacher(token,null);
        initMenu();
    }
    @Override
    public void initData() {
        // Sends every current filter on each call, so changing one filter keeps the values of the
        // others.
        presenter.getTeacherClassReg(token, branch,inquire,inquireTeacher,sdate,edate,time,courseId,teacherId, pageNo, pageSize, isPage,
                null);
    }

    @Override
    public void onSuccess(CourseAndTeacherBean data) {
        courses = data.getCourses();
        teacher = data.getTeacher();
        // A null list leaves that menu's adapter and name list as they were; the name lists are
        // replaced rather than appended to, so a repeated reply does not duplicate entries.
        if(courses!=null){
            courseList = new ArrayList<>();
            for(int i = 0;i < courses.size();i++){
                courseList.add(courses.get(i).getCourseName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this,
                    R.layout.dropdown_dark_item_1line,
                    courseList));
        }
        if(teacher!=null){
            teacherList = new ArrayList<>();
            for(int i = 0;i < teacher.size();i++){
                teacherList.add(teacher.get(i).getTeacherName());
            }
            menu3.setAdapter(new ArrayDropdownAdapter(this,
                    R.layout.dropdown_dark_item_1line,
                    teacherList));
        }

    }

    @Override
    public void onSuccess(ClassRegBean data) {
        List<ClassRegBean.ListBean> list = data.getList();
        // The three totals are turned into text by string concatenation, whatever their numeric
        // type.
        commission.setText(data.getCommission()+"");
        num.setText(data.getSum()+"");
        money.setText(data.getMoney()+"");
        scrollablePanelAdapter.setRoomInfoList(list);

        // Header titles, in the same order as the cells added to each row below.
        List<StudentTitle> stus = new ArrayList<>();
        stus.add(new StudentTitle("上课日期"));
        stus.add(new StudentTitle("学生姓名"));
        stus.add(new StudentTitle("课程名称"));
        stus.add(new StudentTitle("课程费用"));
        stus.add(new StudentTitle("提成额"));
        stus.add(new StudentTitle("星期几"));
        stus.add(new StudentTitle("上课属性"));
        stus.add(new StudentTitle("备注"));
        stus.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(stus);
        List<List<StudentContent>> contentBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> stucontent = new ArrayList<>();
            ClassRegBean.ListBean bean = list.get(i);
            stucontent.add(new StudentContent(bean.getSdate()));
            stucontent.add(new StudentContent(bean.getStudentName()));
            stucontent.add(new StudentContent((bean.getCourseName())));
            stucontent.add(new StudentContent((bean.getClassMoney()+"")));
            // TextUtils.isEmpty covers both null and "", so a missing commission shows as an empty
            // cell.
            stucontent.add(new StudentContent((TextUtils.isEmpty(bean.getCommission()) ? "":bean.getCommission())));
            stucontent.add(new StudentContent(bean.getWeek()));
            // Mode codes 0 to 3 each map to a fixed attendance label; any other value gives an
            // empty cell, so every row still gets the same number of cells.
            if(bean.getMode()==0){
                stucontent.add(new StudentContent("上课"));
            }else if(bean.getMode()==1){
                stucontent.add(new StudentContent("试课"));
            }else if(bean.getMode()==2){
                stucontent.add(new StudentContent("请假"));
            }else if(bean.getMode()==3){
                stucontent.add(new StudentContent("旷课"));
            }else{
                stucontent.add(new StudentContent(""));
            }
            stucontent.add(new StudentContent((bean.getNote())));
            contentBeans.add(stucontent);
        }
        // The adapter is set on the panel again after all three lists are filled, so the panel
        // redraws with the new data on each reply.
        scrollablePanelAdapter.setOrdersList(contentBeans);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Preset time ranges; a preset's index in this list is what gets sent as time, and the
        // last entry opens the date picker instead.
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
        // Starts on the third preset, matching the initial time value "2".
        menu1.setTitle("本月");
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both the name list and the raw list, which stay parallel; the
                // id is sent as a string.
                menu2.setTitle(courseList.get(position));
                courseId = courses.get(position).getCourseId()+"";
                initData();
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu3.setTitle(teacherList.get(position));
                teacherId = teacher.get(position).getTeacherId()+"";
                initData();
            }
        });

        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_teacher_record;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private static final long TWO_YEARS = 2 * (365 * 24 * 60 * 60 * 1000L);
    /**
     * Formats picked instants as year-month-day for both the time filter and the date labels in
     * the time menu's last row.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private FruitAdapter myAdapter;
    /**
     * Start and end of the last picked range; both begin at the current time, seed the date dialog
     * and are shown in the time menu's last row.
     */
    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    private String inquire = "";
    private String inquireTeacher = "";
    private String sdate = "";
    private String edate = "";
    /**
     * Either a preset index such as "2" or a range "start=end" of two yyyy-MM-dd dates set by the
     * date picker.
     */
    private String time = "2";
    private String courseId = "";
    private String teacherId = "";
    private String pageNo = "";
    private String pageSize = "";
    private String isPage = "0";

    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long millseconds, long lastTime) {
            mLastTime = millseconds;
            mLastFinishTime = lastTime;
            String format = getDateToString(millseconds);
            String format1 = getDateToString(lastTime);
            // The range is encoded as the two formatted dates joined by '=' and replaces any
            // preset index.
            time = format+"="+format1;
            initData();
            menu1.setTitle("选定日期");
        }
    };

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Only the teacher search text is updated; inquire keeps its value.
        inquireTeacher = searchEt.getText().toString();
        initData();
    }
    public void showDate(){
        // The picker allows days from the minimum given by Tools.get2010Data() up to now, and
        // opens on the last picked range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime,mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();
        if (dialog != null && !dialog.isAdded())
            dialog.show(getSupportFragmentManager(), "year_month_day");
    }
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Adapter for the time menu: it draws its own rows and handles their clicks itself, setting
     * time and menu1's title directly instead of using a menu item listener.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;
        public FruitAdapter(Context context, int resource, List<String> list) {
            super(context, resource,list);
            resourceId = resource;
            this.list = list;
        }
        @Override
        public String getTitleString(int position) {
            // Returns no title; menu1's title is set explicitly by the row click handlers and the
            // date listener.
            return null;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            String fruit = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            TextView fruitName = (TextView) view.findViewById(R.id.tv);
            View fruitImage = view.findViewById(R.id.ll);
            TextView tv1 = (TextView) view.findViewById(R.id.startTime);
            TextView tv2 = (TextView) view.findViewById(R.id.endTime);
            Log.d("asfapsgasdg",list.toString());
            // Each row fills the date labels, but only the last row makes them visible.
            tv1.setText(""+getDateToString(mLastTime));
            tv2.setText(""+getDateToString(mLastFinishTime));
            // the last entry shows the custom date range instead of a label
            if(position==list.size()-1){
                fruitImage.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            }else{
                fruitName.setText(list.get(position));
                fruitImage.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }

            // A preset row sends its own position as time; for example, tapping the fourth entry
            // sets time to "3" and refreshes.
            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    time = position+"";
                    initData();
                }
            });
            // The last row collapses the menu and opens the date picker; no request is sent until
            // a range is picked.
            fruitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }
    }

}
