/*
 * Shows an existing schedule entry passed in the intent, lets the user change its course, teacher,
 * weekday, start and end times and amount, and sends the update through AddArrangPresenter.
 * initView fills the form from the intent bean and asks for the teachers of the entry's current
 * course. initData asks for the course list. The presenter answers through the two onSuccess
 * overloads, which store the lists that the course and teacher action sheets later read.
 * courseType drives onCourseChange, which hides or shows the weekday and time rows. Save checks
 * the fields and sends one call, and onSaveSuccess closes the screen.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.AddArrangPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AddArrangView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.TeacherByCourseBean;
import myyb.jxrj.com.model.AddArrangModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class UpDataArrangingManageActivity extends BaseActivity implements AddArrangView {
    /**
     * Filled by onSuccess(CourseBean) and null until that answer arrives, which is why the course
     * click checks it before opening the sheet.
     */
    private List<CourseBean.ListBean> courseList;
    private List<String> weekList;
    /**
     * Starts empty so the teacher click can call size() before any answer arrives; it is replaced
     * by onSuccess and cleared when another course is picked.
     */
    private List<TeacherByCourseBean> teacherList = new ArrayList<>();
    private AddArrangPresenter presenter;
    /**
     * Tells the shared picker's select callback which row to write, true for start and false for
     * end; each time click sets it just before pvTime.show().
     */
    private boolean isStartTime = true;
    /**
     * courseType 0 hides the weekday and time rows, and 1 makes save require them; courseId and
     * studentId are sent as text in the save request.
     */
    private int courseType, courseId,studentId;
    private String teacherId;
    private boolean ADDORUPDATA;
    /**
     * Id of the entry being edited, taken from the bean and passed with every save call.
     */
    private String courseRecordId = "";
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.course)
    TextView course;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.sTime)
    TextView sTime;
    @BindView(R.id.eTime)
    TextView eTime;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.moneyView)
    LinearLayout moneyView;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.sTimeView)
    LinearLayout sTimeView;
    @BindView(R.id.eTimeView)
    LinearLayout eTimeView;
    @BindView(R.id.weekView)
    LinearLayout weekView;
    /**
     * Entry handed in as a Serializable extra under "bean"; the starting intent must carry it,
     * since initView reads it at once.
     */
    private ArrangingBean.ListBean bean;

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
        mTitleBar.setTitle("修改排课管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }


    /**
     * Order matters here: the presenter is attached before any request, and the picker is built
     * before a time click can call pvTime.show().
     */
    @Override
    public void initView() {
        presenter = new AddArrangPresenter(new AddArrangModelImpl());
        presenter.attachView(this);

        bean = (ArrangingBean.ListBean) getIntent().getSerializableExtra("bean");
        Log.d("alsjflisdgoisdg",bean.toString());
        studentId=bean.getStudentId();
        // The order of this list sets the order of items in the weekday sheet; the chosen text
        // itself is what gets sent as the week.
        weekList = new ArrayList<>();
        weekList.add("星期一");
        weekList.add("星期二");
        weekList.add("星期三");
        weekList.add("星期四");
        weekList.add("星期五");
        weekList.add("星期六");
        weekList.add("星期日");

        initTimePicker();


        name.setText(bean.getStudentName());
        course.setText(bean.getCourseName());
        teacher.setText(bean.getTeacherName());
        // Prefixing "" turns the cost into the text the amount field shows.
        money.setText("" + bean.getCost());
        week.setText(bean.getWeek());
        sTime.setText(bean.getSdate());
        eTime.setText(bean.getEdate());
        commission.setText(bean.getCommission());


        // onCourseChange runs after the times are filled, so for type 0 it replaces them with
        // placeholders and hides their rows.
        courseType = bean.getType();
        onCourseChange();
        courseRecordId = "" + bean.getId();
        courseId = bean.getCourseId();
        teacherId = "" + bean.getTeacherId();
        // Loads teachers for the entry's current course, so the teacher sheet works without
        // picking a course first; the answer arrives in onSuccess(List).
        presenter.getTeacherByCoure(SpfsUtils.readString(this, "token"), "" + courseId, null);
    }

    @Override
    public void initData() {
        // Requests courses with empty filters; the answer fills courseList through
        // onSuccess(CourseBean).
        presenter.selCourse(SpfsUtils.readString(this, "token"), "", "", "", "", "","0", null);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_arranging_manage;
    }

    @Override
    public void onSuccess(CourseBean bean) {
        Log.d("--------------1",bean.toString());
        courseList = bean.getList();
    }

    /**
     * Replaces the field with the list the presenter delivers; showTeacher reads it by index.
     */
    @Override
    public void onSuccess(List<TeacherByCourseBean> teacherList) {
        this.teacherList= teacherList;
    }

    @Override
    public void onSaveSuccess() {
        showResult("修改成功");

        finish();
    }

    @Override
    public String getMoney() {
        return money.getText().toString();
    }

    @Override
    public String getCommission() {
        return commission.getText().toString();
    }

    /**
     * Returns the placeholder text until a weekday is picked, which is why save compares against
     * that text.
     */
    @Override
    public String getWeek() {
        return week.getText().toString();
    }

    @Override
    public String getSTime() {
        return sTime.getText().toString();
    }

    @Override
    public String getETime() {
        return eTime.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all six clickable views, told apart by id.
     */
    @OnClick({R.id.course, R.id.week, R.id.teacher, R.id.sTime, R.id.eTime,R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course:
                if (courseList == null || courseList.size() == 0) {
                    showErr("暂无可选择课程");
                    return;
                }
                showCourse();
                break;
            case R.id.week:
                showWeek();
                break;
            case R.id.teacher:
                // A course text still equal to the placeholder means no course is set.
                if (course.getText().toString().equals("请选择课程")) {
                    showErr("请先选择课程");
                    return;
                }
                // teacherList is emptied on a course change and refilled only when the answer
                // arrives, so a click in between reports that the course has no teachers.
                if (teacherList.size()==0){
                    showErr("当前课程无教师");
                    return;
                }
                showTeacher();
                break;
            // Both time rows share one picker, and isStartTime decides which row gets the picked
            // time.
            case R.id.sTime:
                isStartTime = true;
                pvTime.show();
                break;
            case R.id.eTime:
                isStartTime = false;
                pvTime.show();
                break;
            case R.id.save:
                // Only emptiness is checked; the amount is sent as typed.
                if (getMoney().isEmpty()) {
                    showErr("请输入金额");
                    return;
                }

                // Only type 1 needs the weekday and times; any other type sends empty strings for
                // them even though the hidden rows hold placeholder text.
                if (courseType == 1) {
                    if (getWeek().equals("请选择星期")) {
                        showErr("请选择星期");
                        return;
                    }
                    if (getSTime().equals("请选择开课时间")) {
                        showErr("请选择开课时间");
                        return;
                    }
                    if (getETime().equals("请选择下课时间")) {
                        showErr("请选择下课时间");
                        return;
                    }
                    // Same presenter call as for adding, with courseRecordId carrying this entry's
                    // id.
                    presenter.addCourseRecord(SpfsUtils.readString(this, "token"), "" + courseId, "" + studentId,
                            "" + teacherId, getMoney(), getWeek(), getSTime(), getETime(), courseRecordId, getCommission(), null);
                } else {
                    presenter.addCourseRecord(SpfsUtils.readString(this, "token"), "" + courseId, "" + studentId,
                            "" + teacherId, getMoney(), "", "", "", courseRecordId, getCommission(), null);
                }
                Log.d("askfjaflj",getMoney()+"   /  "+getWeek()+"  /  "+getSTime()+"   /   "+getETime()+"   /  "+courseRecordId);
                break;
        }
    }


    /**
     * One blue item per course in courseList order, and finalI pins the index each listener reads.
     */
    private void showCourse() {
        ActionSheetDialog show = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < courseList.size(); i++) {
            final int finalI = i;
            show.addSheetItem(courseList.get(i).getCourseName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The teacher is reset only when a different course is picked;
                            // choosing the same course keeps it.
                            if (courseId!=courseList.get(finalI).getId()){
                                teacherId="";
                                teacher.setText("请选择教师");
                            }
                            // courseType must be set before onCourseChange, which reads it to show
                            // or hide the schedule rows.
                            courseType = courseList.get(finalI).getCourseType();
                            onCourseChange();
                            courseId = courseList.get(finalI).getId();
                            // Clearing before the new request means the teacher click reports no
                            // teachers until the new list arrives.
                            teacherList.clear();
                            course.setText(courseList.get(finalI).getCourseName());
                                presenter.getTeacherByCoure(SpfsUtils.readString(UpDataArrangingManageActivity.this, "token"), "" + courseId, null);
                        }
                    });
        }
        show.show();
    }

    /**
     * Type 0 hides the rows and resets their text so stale times are not kept; any other type
     * shows them without changing their text.
     */
    private void onCourseChange() {
        if (courseType == 0) {
            weekView.setVisibility(View.GONE);
            sTimeView.setVisibility(View.GONE);
            eTimeView.setVisibility(View.GONE);
            sTime.setText("请选择开课时间");
            eTime.setText("请选择下课时间");
        } else {
            weekView.setVisibility(View.VISIBLE);
            sTimeView.setVisibility(View.VISIBLE);
            eTimeView.setVisibility(View.VISIBLE);
        }
    }

    private void showTeacher() {
        ActionSheetDialog show = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < teacherList.size(); i++) {
            final int finalI = i;
            show.addSheetItem(teacherList.get(i).getTeacherName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Stored as text because the save call takes the teacher id as a
                            // string.
                            teacherId = "" + teacherList.get(finalI).getTeacherId();
                            teacher.setText(teacherList.get(finalI).getTeacherName());
                        }
                    });
        }
        show.show();
    }

    private void showWeek() {
        ActionSheetDialog show = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < weekList.size(); i++) {
            final int finalI = i;
            show.addSheetItem(weekList.get(i), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Writes the chosen name into week, which getWeek returns.
                            week.setText(weekList.get(finalI));
                        }
                    });
        }
        show.show();
    }


    private TimePickerView pvTime;

    /**
     * The picker shows only hour and minute (setType), opens two hours from now, and its range
     * ends on the same day next year. For example, at 10:15 the wheels open on 12:15.
     */
    public void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Made 1-based here and turned back with month - 1 in set, because Calendar months are
        // 0-based.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.HOUR, +2);
        selectedDate.add(Calendar.HOUR, +2);
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 1, month - 1, day);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime gives "yyyy-MM-dd HH:mm:ss"; the part after the space is the time, and
                // its first five characters are HH:mm, so "14:30:00" becomes "14:30".
                String[] split = getTime(date).split(" ");
                if (isStartTime) {
                    sTime.setText(split[1].substring(0, 5));
                } else {
                    eTime.setText(split[1].substring(0, 5));
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout's own finish and cancel buttons drive the picker: returnData
                // hands the selection to onTimeSelect, and both buttons dismiss it.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        }).setContentTextSize(18).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Formats in the device's default time zone and locale, which is the zone the picker's Date is
     * shown in.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


}
