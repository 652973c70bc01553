/*
 * Builds a screen where a student files a leave request, pre-filled with the logged-in user's name
 * and phone. Picking a date fills the date and weekday views and asks the presenter for that
 * weekday's course records. Those records arrive in onSuccess(List) and are listed in an action
 * sheet. Choosing an entry fills the course, teacher and time views and stores the course and
 * teacher ids. Save sends the text of these views, the stored ids and the reason through the
 * presenter; a successful save shows a result message and closes the screen.
 */
package myyb.jxrj.com.activity.student;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.AddAskLeavePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AddAskLeaveView;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.AskCourseBean;
import myyb.jxrj.com.model.AddAskLeaveModelImpl;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.MyScrollview;
import myyb.jxrj.com.widget.TitleBar;

public class AddAskLeaveActivity extends BaseActivity implements AddAskLeaveView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.qdate)
    TextView qdate;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.course)
    TextView course;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.kdate)
    TextView kdate;
    @BindView(R.id.xdate)
    TextView xdate;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.scrollview)
    MyScrollview scrollview;
    @BindView(R.id.save)
    TextView save;
    /**
     * Built once in initTimePicker from initView; the date row reuses this instance each time it
     * is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Empty until an action sheet entry is chosen; onNullFail resets it to empty. Save sends
     * whatever value it holds.
     */
    private String courseId = "";
    private String teacherId = "";
    private AddAskLeavePresenter presenter;
    /**
     * Course records for the chosen weekday. onSuccess(List) replaces this list and onNullFail
     * empties it; the action sheet is always built from its current contents.
     */
    private List<AskCourseBean> list = new ArrayList<>();
    private ActionSheetDialog dialog;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);//返回按钮
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("请假新增");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);//标题栏背景颜色
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_ask_leave;
    }

    @Override
    public void initView() {
        // Scrolls the form to a small vertical offset as soon as it opens.
        scrollview.smoothScrollTo(0, 20);
        initTimePicker();
        name.setText("学生姓名：" + App.getInstance().getUserInfo().getName());
        phone.setText("手机号码：" + App.getInstance().getUserInfo().getPhone());
        // The presenter is created after the picker is built. The picker's select callback only
        // uses it once the user has picked a date, and by then it is attached.
        presenter = new AddAskLeavePresenter(new AddAskLeaveModelImpl());
        presenter.attachView(this);
    }

    @OnClick({R.id.qdate, R.id.course, R.id.teacher, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qdate:
                // Opens the date picker. Its confirm button leads to onTimeSelect, which fetches
                // the course records for the chosen weekday.
                pvTime.show();
                break;
            case R.id.course:
                // The course row and the teacher row open the same sheet, because one entry sets
                // both.
                seleteCourseOrTeacher();
                break;
            case R.id.teacher:
                seleteCourseOrTeacher();
                break;
            case R.id.save:
                // Sends the current text of the date, weekday, start-time, end-time and reason
                // views together with the stored ids. If no sheet entry was chosen, courseId and
                // teacherId go out as empty strings. The token comes from BaseActivity.
                presenter.addLeave(token, getQdate(), getWeek(), courseId, teacherId, getKdate(), getXdate(), getReason(), null);
                break;
        }
    }

    public void initTimePicker() {
        Calendar nowCalendar = Calendar.getInstance();
        int nowYear = nowCalendar.get(Calendar.YEAR);
        // nowMonth is 1-based, which is why startDate subtracts 1 again.
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(nowYear, nowMonth - 1, nowDay);
        Calendar endDate = Calendar.getInstance();
        // The picker range runs from today to about two months ahead. Example: on March 10, MONTH
        // is 2, so nowMonth is 3. startDate is set with month index 2, which is March 10. endDate
        // is set with month index 4, which is May 10.
        endDate.set(nowYear, nowMonth + 1, nowDay);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime already returns yyyy-MM-dd, so the split keeps the whole date string.
                qdate.setText(getTime(date).split(" ")[0]);
                week.setText(DateTools.dateToWeek(getTime(date).split(" ")[0]));
                // Reads the weekday back from the view just set, so the query matches what is
                // shown. A reply comes back through onSuccess(List), which opens the course sheet,
                // or through onNullFail.
                presenter.studentCourseRecordByWeek(token, getWeek(), null);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to onTimeSelect. It
                                // must run before dismiss, or the chosen date would be lost.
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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern has no time part, so the picked hour and minute never reach the form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public String getQdate() {
        return qdate.getText().toString();
    }

    @Override
    public String getWeek() {
        return week.getText().toString();
    }

    @Override
    public String getKdate() {
        return kdate.getText().toString();
    }

    @Override
    public String getXdate() {
        return xdate.getText().toString();
    }

    @Override
    public String getReason() {
        return reason.getText().toString();
    }

    @Override
    public void onSuccess() {
        // Runs after addLeave succeeds: it shows the result and leaves the screen.
        showResult("成功");
        finish();
    }

    @Override
    public void onSuccess(List<AskCourseBean> list) {
        // Stores the fetched records, then opens the sheet at once so the user can pick a course
        // for the chosen day.
        this.list = list;
        seleteCourseOrTeacher();
    }

    @Override
    public void onNullFail() {
        // Clears every value tied to a course pick. Without this, the fields would still hold a
        // course from a weekday that is no longer selected.
        course.setText("");
        teacher.setText("");
        courseId = "";
        teacherId = "";
        kdate.setText("");
        xdate.setText("");
        this.list = new ArrayList<>();
    }

    private void seleteCourseOrTeacher() {
        // A new dialog is built each time, so its items always reflect the current list. It can
        // only be closed by choosing an entry or through the dialog's own controls.
        dialog = new ActionSheetDialog(this).builder().setTitle("请选择操作");
        dialog.setCancelable(false).setCanceledOnTouchOutside(false);
        for (int i = 0; i < list.size(); i++) {
            final int finalI = i;
            // Each entry shows the course name, teacher name and start–end time separated by
            // spaces. With an empty list, no items are added.
            dialog.addSheetItem(list.get(i).getCourseName() + "        " + list.get(i).getTeacherName() + "      " + list.get(i).getStime() + "  -  " + list.get(i).getEtime(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The index is captured per item; the entry is read from the list
                            // field when the item is clicked.
                            course.setText(list.get(finalI).getCourseName());
                            teacher.setText(list.get(finalI).getTeacherName());
                            // Appending an empty string turns the id into the String form that
                            // addLeave takes.
                            courseId = list.get(finalI).getCourseId() + "";
                            teacherId = list.get(finalI).getTeacherId() + "";
                            kdate.setText(list.get(finalI).getStime());
                            xdate.setText(list.get(finalI).getEtime());
                        }
                    });
        }
        dialog.show();
    }
}
