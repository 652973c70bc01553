/*
 * Runs a class attendance registration form: find a student, pick course, teacher, dates and
 * times, then submit one record through ClassRegisPresenter. A phone search or a scanned code is
 * sent to selStudentByPhone. The presenter answers through the ClassRegistrationView callbacks:
 * onQuerySuccess or onQueryFail for students, onSuccess for the student's courses,
 * onQueryTeacherSuccess for a course's teachers. Those replies fill shared fields (studentId,
 * courseId, teacherId, cost, commission, takeOut, brokerage, mode). The save button sends them
 * with the on-screen values. A success clears the form in the complete() popup; a server message
 * opens registration(), which can resend with confirm set to "true".
 */
package myyb.jxrj.com.activity.educational;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.ClassRegisPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.ClassRegistrationView;
import myyb.jxrj.com.adapter.StudentAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseStudentBean;
import myyb.jxrj.com.bean.StudentClassBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.bean.StudentCourseListBean;
import myyb.jxrj.com.bean.TeacherByCourseBean;
import myyb.jxrj.com.model.ClassRegisModelImpl;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 上课登记
 */
public class ClassRegistrationActivity extends BaseActivity implements ClassRegistrationView, CompoundButton.OnCheckedChangeListener,EasyPermissions.PermissionCallbacks {
    /**
     * Request code given to the settings dialog shown when a permission is permanently denied.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.the_date)
    TextView theDate;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.shangke)
    RadioButton shangke;
    @BindView(R.id.shike)
    RadioButton shike;
    @BindView(R.id.qingjia)
    RadioButton qingjia;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.sTime)
    TextView sTime;
    @BindView(R.id.eTime)
    TextView eTime;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Cleared by onQueryFail and by the "know" handler after a save succeeds.
     */
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.teacherName)
    TextView teacherName;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.takeOutTime)
    TextView takeOutTime;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.kuangke)
    RadioButton kuangke;

    private ClassRegisPresenter presenter;
    private String studentId = "";
    /**
     * Courses of the current student as delivered by onSuccess; showCourse builds its sheet items
     * from this list.
     */
    private List<StudentCourseBean> courseList = new ArrayList<>();
    private String courseId = "";
    /**
     * Unit price of the chosen course as a string; it stays null until a course is filled, which
     * multiplyString treats as "0".
     */
    private String cost;
    /**
     * Unit commission of the chosen course; multiplied by takeOut to give brokerage.
     */
    private String commission;
    private String teacherId = "";
    /**
     * Teachers of the current course from onQueryTeacherSuccess; emptied by showCourse until the
     * next reply arrives.
     */
    private List<TeacherByCourseBean> teacherList = new ArrayList<>();
    /**
     * Attendance mode sent on save, "0" to "3" by onCheckedChanged; empty until a mode button is
     * checked or a student is loaded.
     */
    private String mode = "";
    /**
     * Choices for the quantity multiplier, read from a resource array; index 1 is the default each
     * time the form is filled or reset, so the array needs at least two entries.
     */
    private String[] takeOutTimes;
    /**
     * Currently chosen multiplier text, always one of takeOutTimes.
     */
    private String takeOut;
    /**
     * Computed as takeOut times commission; stays "0" until both are known.
     */
    private String brokerage = "0";
    private TimePickerView pvTime;
    /**
     * Tells the shared picker listeners which field to fill: 1 the date and weekday, 2 the start
     * time, 3 the end time. Each click handler sets it before showing a picker.
     */
    private int selectType = 1;
    /**
     * Sent as the confirm argument by the save button; the shown code never assigns it anything
     * but the empty string.
     */
    private String confirm = "";
    private String[] classMoneys;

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
        mTitleBar.setTitle("上课登记");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_class_registration;
    }

    /**
     * Builds both pickers first, because the date, start-time and end-time clicks only call show()
     * on them.
     */
    @Override
    public void initView() {
        initTimePicker();
        initTimePicker2();
        // Fills the check-in time, date and weekday from the current clock; the weekday text is
        // later passed to the search and the save.
        time.setText("报到时间：" + DateTools.stampToDate("" + System.currentTimeMillis()));
        theDate.setText(DateTools.stampToDDTE("" + System.currentTimeMillis()));
        week.setText(DateTools.dateToWeek("" + System.currentTimeMillis()));
        // setCompoundDrawables draws nothing without bounds, so each icon gets a fixed 40 by 40
        // box. Each button receives its own drawable instance, so each selector follows its own
        // checked state.
        Drawable drawable = getResources().getDrawable(R.drawable.course_selector);
        drawable.setBounds(0, 0, 40, 40);
        shangke.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1 = getResources().getDrawable(R.drawable.course_selector);
        drawable1.setBounds(0, 0, 40, 40);
        shike.setCompoundDrawables(drawable1, null, null, null);
        Drawable drawable2 = getResources().getDrawable(R.drawable.course_selector);
        drawable2.setBounds(0, 0, 40, 40);
        qingjia.setCompoundDrawables(drawable2, null, null, null);
        Drawable drawable3 = getResources().getDrawable(R.drawable.course_selector);
        drawable3.setBounds(0, 0, 40, 40);
        kuangke.setCompoundDrawables(drawable3, null, null, null);
        takeOutTimes = getResources().getStringArray(R.array.times_manage);
        classMoneys = getResources().getStringArray(R.array.money);
        // Starts at the second multiplier so money and brokerage match whatever course data
        // arrives later.
        takeOutTime.setText(takeOutTimes[1]);
        takeOut = takeOutTimes[1];
        // The presenter must be attached here, before any click or activity result calls into it.
        presenter = new ClassRegisPresenter(new ClassRegisModelImpl());
        presenter.attachView(this);
        // One listener serves all four mode buttons and maps each to a mode code.
        shangke.setOnCheckedChangeListener(this);
        shike.setOnCheckedChangeListener(this);
        qingjia.setOnCheckedChangeListener(this);
        kuangke.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        initPermission();
        // Empties the inherited branch value, which is later passed to getCoureByStudent.
        branch = "";
    }

    @Override
    public void initPermission() {
        // Asks with request code 100 only for the permissions the helper reports as missing; an
        // empty array means all are held, and nothing is asked.
        String[] permissions = CheckPermissionUtils.checkPermission(this);
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }

    }

    /**
     * Handles two returns: 2000 from the code scanner and 1 from the arrangement screen opened by
     * working(). The result code is not checked, so only a null intent stops processing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Result type 1 carries the decoded text. That text is searched exactly like a typed
            // phone number, together with the displayed weekday.
            if (bundle.getInt("result_type") == 1) {

                String result = bundle.getString("result_string");
                Log.d("解析结果:", result);

                presenter.selStudentByPhone(token, result,week.getText().toString(),null);

            } else if (bundle.getInt("result_type") == 2) {
                Log.d("解析二维码失败:", "");

            }
        }
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // The arrangement screen returns a serializable bean that fills the course, teacher,
            // times and prices in place of the search result.
            StudentCourseListBean.ListBean bean = (StudentCourseListBean.ListBean) data.getSerializableExtra("bean");
            teacherName.setText(bean.getTeacherName());
            courseName.setText(bean.getCourseName());
            cost = bean.getCost();
            commission = bean.getCommission();
            money.setText(bean.getCost() + "");
            // Resets the multiplier to the default before the products are computed. For example,
            // multiplier "2" and cost "150" show money "300.0", and the first setText of the raw
            // cost is overwritten.
            takeOut = takeOutTimes[1];
            takeOutTime.setText(takeOut);
            brokerage = multiplyString(takeOut, commission);
            money.setText(multiplyString(takeOut, bean.getCost()));
            sTime.setText(bean.getSdate());
            eTime.setText(bean.getEdate());
            teacherId = bean.getTeacherId() + "";
            courseId = bean.getCourseId() + "";
            // Refreshes teacherList for the returned course so the teacher picker offers that
            // course's teachers.
            presenter.getTeacherByCoure(token, courseId + "",null);

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, so
        // the scan button simply asks again next time.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null)
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }

    }

    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    @OnClick({R.id.teacherName, R.id.courseName, R.id.search, R.id.the_date, R.id.sTime, R.id.eTime, R.id.qrcord,R.id.save, R.id.takeOutTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.the_date:
                // The date picker shows only year, month and day. Choosing a value updates the
                // date text and recomputes the weekday.
                selectType = 1;
                pvTime.show();
                break;
            case R.id.takeOutTime:
                showTakeOutTimes();
                break;
            case R.id.sTime:
                // Start and end times share pvTime2; selectType alone decides which label the
                // chosen HH:mm lands in.
                selectType = 2;
                pvTime2.show();

                break;
            case R.id.eTime:
                selectType = 3;

                pvTime2.show();
                break;
            case R.id.qrcord:
                // The scanner opens only with camera permission. Otherwise the missing permissions
                // are requested, and the user must tap again after granting.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    startActivityForResult(new Intent(this, CaptureActivity.class), 2000);

                } else {
                    //二维码扫描需要获取camera权限
                    ActivityCompat.requestPermissions(this, CheckPermissionUtils.checkPermission(this), 100);
                }
                break;
            case R.id.save:
                // Submits the current state as is; the shown code does not check for an empty
                // student, course or teacher here. The result comes back through onSaveSuccess or
                // showToast.
                presenter.addClassRge(token, studentId, getSdate(),
                        mode, courseId, teacherId, getStime(),
                        getXtime(), getWeek(), getBdate(),
                        getClassMoney(), takeOut, brokerage, getNote(),confirm,null);
                break;
            case R.id.search:
                // Searches with whatever is typed, plus the displayed weekday; the answer arrives
                // in onQuerySuccess or onQueryFail.
                presenter.selStudentByPhone(token, searchEt.getText().toString(),week.getText().toString(),null);
                break;
            case R.id.teacherName:
                // The teacher picker needs a loaded student and a non-empty course label. It also
                // needs a filled teacherList, which stays empty between a course change and the
                // teacher reply.
                if (studentId.isEmpty()) {
                    showErr("请先选择学生");
                    return;
                }
                Log.d("aslfjsaiofgosadg", courseName.getText().toString());
                if (courseName.getText().toString().isEmpty()) {
                    showErr("请先选择课程");
                    return;
                }
                if (teacherList.size() == 0) {
                    showErr("当前课程无教师");
                    return;
                }
                showTeacher();
                break;
            case R.id.courseName:
                Log.d("asofjasoidg1", studentId);
                // Only a student is required for the course sheet. Before onSuccess arrives,
                // courseList may be empty and the sheet will have no items.
                if (studentId.isEmpty()) {
                    showErr("请先选择学生");
                    return;
                }
                showCourse();
                break;


            default:
                break;
        }
    }

    /**
     * Multiplies two numeric strings as floats and returns the product as text. A null, empty or
     * "0" operand gives "0", so "0" and "12" gives "0" and "1.5" and "4" gives "6.0". Any other
     * non-numeric text makes Float.parseFloat throw NumberFormatException.
     */
    public String multiplyString(String s1, String s2) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return "0";
        }
        if ("0".equals(s1) || "0".equals(s2)) {
            return "0";
        }

        // Float keeps about seven significant digits, and String.valueOf always prints a decimal
        // part, so "3" times "100" is "300.0".
        return String.valueOf(Float.parseFloat(s1) * Float.parseFloat(s2));
    }


    /**
     * Builds the date-only picker, starting at today. Its range runs from three years before today
     * to three years after, by calendar day.
     */
    public void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // month was made one-based above, so month - 1 turns it back into the zero-based value
        // Calendar.set expects. Calendar is lenient by default, so a day that does not exist in
        // the target year rolls over into the next month.
        startDate.set(year - 3, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 3, month - 1, day);

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (selectType == 1) {
                    theDate.setText(getTime(date).split(" ")[0]);
                    week.setText(DateTools.dateToWeek(getTime(date).split(" ")[0]));
                } else if (selectType == 2) {
                    sTime.setText(getTime(date).split(" ")[1]);
                } else if (selectType == 3) {
                    eTime.setText(getTime(date).split(" ")[1]);
                }

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish must call returnData,
                        // which fires onTimeSelect, before dismissing; cancel only dismisses, so
                        // nothing changes.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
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
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    private TimePickerView pvTime2;

    /**
     * Builds the hour and minute picker used for the start and end times. Its allowed range runs
     * from today to one year ahead.
     */
    public void initTimePicker2() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 1, month - 1, day);

        //时间选择器 ，自定义布局
        pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (selectType == 1) {
                    theDate.setText(getTime(date).split(" ")[0]);
                    week.setText(DateTools.dateToWeek(getTime(date).split(" ")[0]));
                } else if (selectType == 2) {
                    sTime.setText(getTime(date).split(" ")[1]);
                } else if (selectType == 3) {
                    eTime.setText(getTime(date).split(" ")[1]);
                }

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime2.returnData();
                                pvTime2.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime2.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Formats a picked Date with year, month and day, a space, then hours and minutes; the pickers
     * split on that single space.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Shows a message from the presenter and offers to resend the registration as confirmed. The
     * background is dimmed to half alpha while the popup is up.
     */
    public void registration(String error) {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_registration, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        // The popup is not focusable, and touches outside it dismiss it; dismissal restores full
        // window alpha through the listener below.
        popupWindow.setFocusable(false);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setOutsideTouchable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        TextView name = contentView.findViewById(R.id.name);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 40);
        // Shows the text after "error="; without "error=" the whole string is shown.
        name.setText(error.replaceFirst("^.*?error=", ""));
        contentView.findViewById(R.id.look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resends the same registration as the save button with confirm "true"; later saves
                // still send the plain confirm and get the server's warning again.
                presenter.addClassRge(token, studentId, getSdate(),
                        mode, courseId, teacherId, getStime(),
                        getXtime(), getWeek(), getBdate(),
                        getClassMoney(), takeOut, brokerage, getNote(),"true",null);
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);


            }
        });

    }

    /**
     * Shown when the searched student's result code is 2. It offers to open the arrangement screen
     * for that student or to close.
     */
    public void working() {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_class, null);

        final PopupWindow popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(false);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setOutsideTouchable(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 40);

        contentView.findViewById(R.id.look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the arrangement screen for the current student with request code 1.
                // onActivityResult then fills the course from the bean it returns.
                Intent intent = new Intent(ClassRegistrationActivity.this, LookArrangingActivity.class);
                intent.putExtra("studentId", studentId);
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
            }
        });
        // The et button only closes the popup; the dismiss listener then restores the window
        // alpha.
        contentView.findViewById(R.id.et).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
    }


    /**
     * Confirms a successful save. Touches outside cannot dismiss it, so the know button is the way
     * to close it and reset the form.
     */
    public void complete() {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_complete, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 40);
        contentView.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Clears the form after a successful save, the chosen student, course and teacher
                // with it; only the mode stays.
                studentId = "";
                courseId = "";
                teacherId = "";
                commission = "";
                courseName.setText("");
                teacherName.setText("");
                takeOutTime.setText(takeOutTimes[1]);
                takeOut = takeOutTimes[1];
                brokerage = "0";
                cost = "";
                money.setText("");
                sTime.setText("");
                eTime.setText("");
                note.setText("");
                searchEt.setText("");
                name.setText("学生姓名：");
                phone.setText("手机号码：");
                time.setText("报到时间：" + DateTools.stampToDate("" + System.currentTimeMillis()));
                Glide.with(ClassRegistrationActivity.this).load(R.drawable.defaultman).into(icon);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
    }

    /**
     * Save success always goes to the completion popup, which holds the form until know is tapped.
     */
    @Override
    public void onSaveSuccess() {
        complete();
    }

    /**
     * Stores the student's course list for showCourse. The list is replaced as a whole, and
     * showCourse reads it later.
     */
    @Override
    public void onSuccess(List<StudentCourseBean> show) {
        courseList = show;

    }

    /**
     * One match fills the form directly. Any other count, including zero, goes to studentList,
     * which then shows an empty list.
     */
    @Override
    public void onQuerySuccess(List<StudentClassBean> show) {
        if (show.size() == 1) {
            StudentClassBean bean = show.get(0);
            name.setText("学生姓名：" + bean.getName());
            phone.setText("手机号码：" + bean.getPhone());
            studentId = bean.getStudentId() + "";

            // A missing course id becomes "", which skips the teacher query below.
            courseId = bean.getCourseId() != null ? bean.getCourseId() + "" : "";
            Glide.with(this).load(bean.getHeadUrl()).error(R.drawable.defaultman).into(icon);

            // Code 0 carries a ready course arrangement, so teacher, course, prices and times are
            // taken from the bean. Code 1 changes nothing, and code 2 opens the working() popup.
            if (bean.getCode() == 0) {
                teacherName.setText(bean.getTeacherName());
                courseName.setText(bean.getCourseName());
                cost = bean.getCost() + "";
                commission = bean.getBrokerage() + "";
                takeOut = takeOutTimes[1];
                takeOutTime.setText(takeOut);
                // The operands are reversed compared with the other call sites, but multiplication
                // gives the same brokerage.
                brokerage = multiplyString(commission, takeOut);
                money.setText(multiplyString(takeOut, bean.getCost() + ""));
                sTime.setText(bean.getSdate());
                eTime.setText(bean.getEdate());
                teacherId = bean.getTeacherId() + "";

            } else if (bean.getCode() == 1) {

            } else if (bean.getCode() == 2) {
                working();
            }
            // setChecked fires the listener only when the state changes, so mode is also set
            // explicitly to "0" in case the button was already checked.
            shangke.setChecked(true);
            mode = "0";
            Log.d("asjfoijsaofja", teacherId + "            " + courseId);

            // Requests the student's course list for the course sheet. The teacher list is
            // requested only when a course id is already known.
            presenter.getCoureByStudent(token, branch,null);
            if (!courseId.isEmpty()) {
                presenter.getTeacherByCoure(token, courseId,null);
            }
        } else {
            studentList(show);
        }

    }

    /**
     * Replaces the teacher list that showTeacher reads; a later reply for another course replaces
     * it again.
     */
    @Override
    public void onQueryTeacherSuccess(List<TeacherByCourseBean> list) {
        teacherList = list;
    }

    /**
     * Clears the student, course, teacher, prices, times, note and search text. Unlike the
     * completion reset, it keeps the check-in time label and the mode.
     */
    @Override
    public void onQueryFail() {
        name.setText("学生姓名：");
        phone.setText("手机号码：");
        studentId = "";
        courseId = "";
        teacherId = "";
        commission = "";
        courseName.setText("");
        teacherName.setText("");
        takeOutTime.setText(takeOutTimes[1]);
        takeOut = takeOutTimes[1];
        brokerage = "0";
        cost = "";
        money.setText("");
        sTime.setText("");
        eTime.setText("");
        note.setText("");
        searchEt.setText("");
        Glide.with(this).load(R.drawable.defaultman).into(icon);
    }

    @Override
    public void onQueryCcurseSuccess(List<CourseStudentBean> list) {

    }

    @Override
    public String getSdate() {
        return theDate.getText().toString();
    }

    @Override
    public String getStime() {
        return sTime.getText().toString();
    }

    @Override
    public String getXtime() {
        return eTime.getText().toString();
    }

    @Override
    public String getWeek() {
        return week.getText().toString();
    }

    /**
     * Uses the clock at the moment of saving, not the check-in time label set when the screen
     * opened.
     */
    @Override
    public String getBdate() {
        return DateTools.stampToDate("" + System.currentTimeMillis());
    }

    @Override
    public String getClassMoney() {
        return money.getText().toString();
    }

    @Override
    public String getNote() {
        return note.getText().toString();
    }

    /**
     * Every presenter message goes to the confirmation popup rather than a toast, so any message
     * offers the confirmed resend.
     */
    @Override
    public void showToast(String value) {
        registration(value);
    }

    /**
     * Binds the annotated fields and the click method to this activity's views; the handlers and
     * view callbacks depend on them being bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Lists every multiplier choice. Picking one recomputes money from cost and brokerage from
     * commission; with no course, cost is null or "", so both become "0".
     */
    private void showTakeOutTimes() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < takeOutTimes.length; i++) {
            final int finalI = i;
            dialog.addSheetItem(takeOutTimes[i], ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            takeOut = takeOutTimes[finalI];
                            takeOutTime.setText(takeOutTimes[finalI]);
                            // For example, picking "3" with cost "100" and commission "10" shows
                            // money "300.0" and sets brokerage to "30.0".
                            money.setText(multiplyString(takeOut, cost));
                            brokerage = multiplyString(takeOut, commission);

                        }
                    });
        }

        dialog.show();
    }

    /**
     * Offers the student's courses. Picking one sets courseId, clears teacherList and asks for
     * that course's teachers.
     */
    private void showCourse() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < courseList.size(); i++) {
            final int finalI = i;
            dialog.addSheetItem(courseList.get(i).getCourseName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Clears the chosen teacher and shows a prompt only when the course
                            // changes; reselecting the same course keeps the teacher.
                            if (!courseId.equals(courseList.get(finalI).getId() + "")) {
                                teacherId = "";
                                teacherName.setText("请选择教师");
                            }
                            courseId = courseList.get(finalI).getId() + "";
                            // Cleared right away, so the teacher guard in onViewClicked reports no
                            // teachers until onQueryTeacherSuccess refills the list.
                            teacherList.clear();
                            courseName.setText(courseList.get(finalI).getCourseName());
                            presenter.getTeacherByCoure(token, courseId + "",null);

                        }
                    });
        }
        dialog.show();
    }

    /**
     * Offers the teachers of the current course. Picking one sets teacherId and the label; the
     * price fields are not touched.
     */
    private void showTeacher() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this)
                .builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < teacherList.size(); i++) {
            final int finalI = i;
            dialog.addSheetItem(teacherList.get(i).getTeacherName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            teacherId = teacherList.get(finalI).getTeacherId() + "";
                            teacherName.setText(teacherList.get(finalI).getTeacherName());
                        }
                    });
        }
        dialog.show();
    }


    /**
     * Radio-group switches fire once with false for the old button and once with true for the new
     * one. Only the true call sets mode, so the unchecked button cannot overwrite it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.shangke:
                    mode = "0";
                    break;
                case R.id.shike:
                    mode = "1";
                    break;
                case R.id.qingjia:
                    mode = "2";
                    break;
                case R.id.kuangke:
                    mode = "3";
                    break;
            }
        }
    }

    /**
     * Lists several matching students for picking. Choosing one fills the form the same way as a
     * single match in onQuerySuccess.
     */
    public void studentList(List<StudentClassBean> show) {
        // The popup is dimmed the same way as the others, and outside touches do not close it;
        // picking a student fills the form and dismisses it.
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_student, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 40);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        List<String> hotList = new ArrayList<>();
        hotList.add("");
        hotList.add("");


        StudentAdapter adapter = new StudentAdapter(R.layout.item_student2, show);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean from the adapter's data at the tapped position; the adapter was
                // built from the list passed in.
                StudentClassBean bean = (StudentClassBean) adapter.getData().get(position);

                name.setText("学生姓名：" + bean.getName());
                phone.setText("手机号码：" + bean.getPhone());
                studentId = bean.getStudentId() + "";

                courseId = bean.getCourseId() != null ? bean.getCourseId() + "" : "";
                Glide.with(ClassRegistrationActivity.this).load(bean.getHeadUrl()).error(R.drawable.defaultman).into(icon);

                // Same branching on the result code as onQuerySuccess: 0 fills the arrangement, 1
                // changes nothing, 2 opens working().
                if (bean.getCode() == 0) {
                    teacherName.setText(bean.getTeacherName());
                    courseName.setText(bean.getCourseName());
                    cost = bean.getCost() + "";
                    commission = bean.getBrokerage() + "";
                    takeOut = takeOutTimes[1];
                    takeOutTime.setText(takeOut);
                    brokerage = multiplyString(takeOut, commission);
                    money.setText(multiplyString(takeOut, bean.getCost() + ""));
                    sTime.setText(bean.getSdate());
                    eTime.setText(bean.getEdate());
                    teacherId = bean.getTeacherId() + "";

                } else if (bean.getCode() == 1) {

                } else if (bean.getCode() == 2) {
                    working();
                }
                shangke.setChecked(true);
                mode = "0";
                Log.d("asjfoijsaofja", teacherId + "            " + courseId);

                presenter.getCoureByStudent(token, branch,null);
                if (!courseId.isEmpty()) {
                    presenter.getTeacherByCoure(token, courseId,null);
                }
                // Dismissed after the queries are sent. The dismiss listener restores the window
                // alpha, and the presenter replies arrive later.
                popupWindow.dismiss();



            }
        });

        // Restores full window alpha however the list popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);

            }
        });
    }
}
