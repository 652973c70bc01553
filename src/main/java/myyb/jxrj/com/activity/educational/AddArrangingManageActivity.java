/*
 * Screen that schedules a course for one student received through the "bean" Intent extra.
 * initView creates the presenter and time picker, and initData then asks the presenter for the
 * course list, which arrives through onSuccess(CourseBean). Picking a course resets the teacher if
 * the course changed, shows or hides the weekday and time rows by course type, and requests that
 * course's teachers through onSuccess(List). Save validates the fields and sends them with
 * addCourseRecord, and onSaveSuccess closes the screen. The picker dialogs and the time picker
 * write their choices straight into label TextViews, and the getters read those labels back, so
 * unset fields are detected by their placeholder text.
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
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.bean.TeacherByCourseBean;
import myyb.jxrj.com.model.AddArrangModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class AddArrangingManageActivity extends BaseActivity implements AddArrangView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.course)
    TextView course;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.moneyView)
    LinearLayout moneyView;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.weekView)
    LinearLayout weekView;
    @BindView(R.id.eTimeView)
    LinearLayout eTimeView;
    @BindView(R.id.sTime)
    TextView sTime;
    @BindView(R.id.sTimeView)
    LinearLayout sTimeView;
    @BindView(R.id.eTime)
    TextView eTime;
    /**
     * Created in initView. initData calls it, so initView must run first.
     */
    private AddArrangPresenter presenter;
    private StudentBean.ListBean bean;
    /**
     * Null until the course request answers. An empty list blocks the course dialog the same way
     * null does.
     */
    private List<CourseBean.ListBean> courseList;
    private List<String> weekList;
    /**
     * Starts empty and is replaced by each teacher response. showCourse empties it before every
     * new request.
     */
    private List<TeacherByCourseBean> teacherList = new ArrayList<>();
    /**
     * courseId and teacherId stay 0 until chosen and are sent as strings, so an unchosen value
     * goes out as "0". A course change resets teacherId to 0.
     */
    private int courseId;
    private int teacherId;
    private int studentId;
    /**
     * Chooses the save path. Only type 1 sends week and times, and the default 0 applies before
     * any course is picked.
     */
    private int courseType;
    private boolean ADDORUPDATA;

    /**
     * One picker is shared by both time labels. isStartTime, set just before show(), decides which
     * label receives the result.
     */
    private TimePickerView pvTime;
    private boolean isStartTime = true;   //点击开始时间还是结束时间
    private String courseRecordId = "";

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
        mTitleBar.setTitle("新增排课管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_arranging_manage;
    }

    @Override
    public void initView() {
        presenter = new AddArrangPresenter(new AddArrangModelImpl());
        presenter.attachView(this);
        // Expects a StudentBean.ListBean under "bean". Without it, bean is null and the next line
        // throws a NullPointerException.
        bean = (StudentBean.ListBean) getIntent().getSerializableExtra("bean");
        name.setText(bean.getName());
        // True when the student has no course name yet, false otherwise.
        if (bean.getCourseName() == null)
            ADDORUPDATA = true;
        else
            ADDORUPDATA = false;
        // The student id is sent with every save.
        studentId = bean.getId();
        // Seven weekday labels, Monday first. The chosen label text itself becomes the week value
        // sent on save.
        weekList = new ArrayList<>();
        weekList.add("星期一");
        weekList.add("星期二");
        weekList.add("星期三");
        weekList.add("星期四");
        weekList.add("星期五");
        weekList.add("星期六");
        weekList.add("星期日");
        initTimePicker();
    }

    @Override
    public void initData() {
        // Loads the course list. Until onSuccess(CourseBean) arrives, courseList is null and
        // tapping the course field reports that no course is available.
        presenter.selCourse(SpfsUtils.readString(this, "token"), "", "", "", "", "", "0", null);
    }

    @Override
    public void onSuccess(CourseBean bean) {
        Log.d("--------------1", bean.toString());
        courseList = bean.getList();
    }

    @Override
    public void onSuccess(List<TeacherByCourseBean> teacherList) {
        this.teacherList = teacherList;
    }

    @Override
    public void onSaveSuccess() {
        showResult("添加成功");
        finish();
    }

    /**
     * The getters return the label text as shown. Unset fields return their placeholders, which
     * the save branch compares against.
     */
    @Override
    public String getMoney() {
        return money.getText().toString();
    }

    @Override
    public String getCommission() {
        return commission.getText().toString();
    }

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

    @OnClick({R.id.save, R.id.teacher, R.id.course, R.id.week, R.id.sTime, R.id.eTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Money is the only field checked for every course type. It must be non-empty but
                // is not parsed here.
                if (getMoney().isEmpty()) {
                    showErr("请输入金额");
                    return;
                }
                // For type 1, each label still showing its placeholder stops the save. For
                // example, a week label still reading "请选择星期" shows that text as an error and
                // returns.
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
                    // courseRecordId is passed along with the chosen ids, the texts and the token.
                    presenter.addCourseRecord(SpfsUtils.readString(this, "token"), courseId + "", studentId + "", teacherId + "", getMoney(), getWeek(), getSTime(), getETime(), courseRecordId, getCommission(), null);
                } else
                    presenter.addCourseRecord(SpfsUtils.readString(this, "token"), courseId + "", studentId + "", teacherId + "", getMoney(), "", "", "", courseRecordId, getCommission(), null);
                Log.d("askfjaflj", getMoney() + "   /  " + getWeek() + "  /  " + getSTime() + "   /   " + getETime());

                break;
            case R.id.course:
                // Null means the course response has not arrived yet.
                if (courseList == null || courseList.size() == 0) {
                    showErr("暂无可选择课程");
                    return;
                }
                showCourse();
                break;
            case R.id.teacher:
                // A teacher can be picked only after a course, detected by the course label still
                // holding its placeholder.
                if (course.getText().toString().equals("请选择课程")) {
                    showErr("请先选择课程");
                    return;
                }
                // Empty either while the teacher request for the new course is pending or when
                // that course has no teachers.
                if (teacherList.size() == 0) {
                    showErr("当前课程无教师");
                    return;
                }
                showTeacher();
                break;
            case R.id.week:
                showWeek();
                break;
            case R.id.sTime:
                // The flag must be set before show() so that onTimeSelect writes to the right
                // label.
                isStartTime = true;
                pvTime.show();
                break;
            case R.id.eTime:
                isStartTime = false;
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one sheet item per course. finalI captures the index for each item's listener.
     */
    private void showCourse() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false);
        for (int i = 0; i < courseList.size(); i++) {
            int finalI = i;
            dialog.addSheetItem(courseList.get(i).getCourseName(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // This comparison must run before courseId is updated below. Re-picking the
                    // same course keeps the chosen teacher, while a different course clears it.
                    if (courseId != courseList.get(finalI).getId()) {
                        teacherId = 0;
                        teacher.setText("请选择教师");
                    }
                    // Set before onCourseChange, which reads it to show or hide the rows.
                    courseType = courseList.get(finalI).getCourseType();
                    onCourseChange();
                    courseId = courseList.get(finalI).getId();
                    // Emptied before the request so that teachers of the previous course cannot be
                    // picked while the response is pending.
                    teacherList.clear();
                    course.setText(courseList.get(finalI).getCourseName());
                    presenter.getTeacherByCoure(SpfsUtils.readString(AddArrangingManageActivity.this, "token"), courseId + "", null);
                }
            });
        }
        dialog.show();
    }

    private void onCourseChange() {
        // Type 0 hides the weekday and time rows and restores the time placeholders; the week
        // label keeps its text. Any other type shows the rows with their current labels.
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
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false);
        for (int i = 0; i < teacherList.size(); i++) {
            int finalI = i;
            dialog.addSheetItem(teacherList.get(i).getTeacherName(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    // Stores the teacher's id and shows the teacher's name.
                    teacherId = teacherList.get(finalI).getTeacherId();
                    teacher.setText(teacherList.get(finalI).getTeacherName());
                }
            });
        }
        dialog.show();
    }

    private void showWeek() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false);
        // Each sheet item writes its weekday label into the week field.
        for (int i = 0; i < weekList.size(); i++) {
            int finalI = i;
            dialog.addSheetItem(weekList.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    week.setText(weekList.get(finalI));
                }
            });
        }
        dialog.show();
    }

    /**
     * Builds the shared picker with only the hour and minute wheels shown, a range of roughly one
     * year from today, and custom finish and cancel buttons.
     */
    public void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Both calendars move two hours ahead, then set(year, month, day) puts startDate back on
        // today's date while keeping that time of day. For example, at 10:15 both read 12:15
        // today.
        startDate.add(Calendar.HOUR, 2);
        selectedDate.add(Calendar.HOUR, 2);
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same calendar day one year later. The earlier +1 and this -1
        // cancel out into Calendar's zero-based month.
        endDate.set(year + 1, month - 1, day);
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime gives "yyyy-MM-dd HH:mm:ss". Splitting on the space and keeping the
                // first five characters of the time part turns "14:05:00" into "14:05".
                String[] ss = getTime(date).split(" ");
                if (isStartTime)
                    sTime.setText(ss[1].substring(0, 5));
                else
                    eTime.setText(ss[1].substring(0, 5));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Both ids must exist in pickerview_custom_time, or the findViewById
                        // results are null and the setOnClickListener calls fail.
                        final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData pushes the current wheel value into onTimeSelect
                                // before the picker is dismissed. Cancel only dismisses, so no
                                // label changes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        // Formats with the device's default locale and time zone. The single space between date
        // and time is what the split in onTimeSelect relies on.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
