/*
 * Lets the user compose and post an announcement. It shows the poster's name and the current time,
 * offers eight target tabs, each with an entry list, and takes content text and an expiry date.
 * initData fills the tab lists: two get one fixed entry, two are filled from course and teacher
 * requests, and three are hardcoded. A single adapter has its data swapped on each tab click, and
 * currNum records which tab is selected. currNum, TITLE, fullObject and several lists are public
 * statics shared beyond this instance. Saving checks three fields in turn, then submits, and on
 * success returns result code 1 and closes after a short delay.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.AddAnnounAdapter;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddAnnouncementsActivity extends BaseActivity {

    /**
     * Created in initData before the course and teacher requests start. All three requests in this
     * class go through it, so it must exist before any of them run.
     */
    private ModelPresenterImpl mModelPresenter;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.releaseName)
    TextView releaseName;
    @BindView(R.id.releaseTime)
    TextView releaseTime;
    @BindView(R.id.selectObject)
    TextView selectObject;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.allTeacher)
    TextView allTeacher;
    @BindView(R.id.allStudent)
    TextView allStudent;
    @BindView(R.id.selecteStudent)
    TextView selecteStudent;
    @BindView(R.id.selectTeacher)
    TextView selectTeacher;
    @BindView(R.id.classStudent)
    TextView classStudent;
    @BindView(R.id.birthdayStudent)
    TextView birthdayStudent;
    @BindView(R.id.moneyStudent1)
    TextView moneyStudent1;
    @BindView(R.id.moneySudent2)
    TextView moneySudent2;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.releaseObject)
    LinearLayout releaseObject;
    private AddAnnounAdapter adapter;
    /**
     * True while the releaseObject panel is shown. Each tap on selectObject flips it and sets the
     * arrow icon to match.
     */
    private boolean isVisibility = false;
    private List<String> list = new ArrayList<>();
    /**
     * One list per tab: list1 for tab 0 and list2 for tab 1 each hold one fixed entry, and list3
     * holds course names for tab 2 once getCourse answers.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    /**
     * Static lists keep their contents across instances. list4 holds teacher names for tab 3,
     * list5 weekdays for tab 4, list6 day windows for tab 5, and list7 amounts shared by tabs 6
     * and 7. initData clears list5 to list7 before refilling them, so reopening the screen does
     * not duplicate entries. list4 is cleared on each teacher response instead.
     */
    public static List<String> list4 = new ArrayList<>();
    public static List<String> list5 = new ArrayList<>();
    public static List<String> list6 = new ArrayList<>();
    public static List<String> list7 = new ArrayList<>();
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.note)
    EditText note;
    /**
     * Index 0 to 7 of the selected tab, matching the case order in onViewClicked. addBulletin
     * sends it as a string, so tab 5 goes out as "5".
     */
    public static int currNum = 0;
    private TimePickerView pvTime;

    /**
     * Only tabs 4 to 7 assign this. Switching to tabs 0 to 3 leaves whatever value was set last.
     */
    public static String TITLE = "";
    /**
     * Not assigned anywhere in this class. Save logs it and addBulletin sends it as it stands at
     * that moment.
     */
    public static String fullObject = "";
    /**
     * Replaced wholesale by each response's list, which may be null when the response carried
     * null.
     */
    public static List<StudentCourseBean> courseList = new ArrayList<>();
    public static List<STeacherCourseBean> teacherList = new ArrayList<>();

    public String sendObject = "";
    /**
     * These three fields are captured from the views on each save tap, so they always hold the
     * values from the latest attempt.
     */
    private String content = "";
    private String validity = "";
    private String sendObjectTitle = "";

    @Override
    protected void initTitle() {
        // Back calls finish without setResult, so the caller gets the default canceled result
        // rather than the 1 sent after a successful post.
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("新增公告信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        //初始化时间
        initTimePicker();
        // The name comes from the App's stored user info. The time is fixed when the view is built
        // and is not refreshed later.
        releaseName.setText("发布人：" + App.getInstance().getUserInfo().getName());
        releaseTime.setText("发布时间：" + DateTools.getCurrTime());
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_announcements;
    }

    @Override
    public void initData() {
        mModelPresenter = new ModelPresenterImpl();
        // Both requests are asynchronous, so list3 and list4 stay empty until their responses
        // arrive on the main thread.
        getCourse();
        getTeacher();
        list1.add("全部老师");
        list2.add("全部学员");
        list5.clear();
        list6.clear();
        list7.clear();
        // The screen opens on tab 0 (list1), so the static tab index starts there too.
        currNum = 0;
        list5.add("星期一");
        list5.add("星期二");
        list5.add("星期三");
        list5.add("星期四");
        list5.add("星期五");
        list5.add("星期六");
        list5.add("星期日");
        list6.add("五天之内");
        list6.add("七天之内");
        list6.add("十五天之内");
        list6.add("三十天之内");

        list7.add("50");
        list7.add("100");
        list7.add("150");
        list7.add("200");
        list7.add("250");
        list7.add("300");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        // The adapter starts on list1 to match tab 0. Tab clicks later pass it other list objects
        // through setNewData.
        adapter = new AddAnnounAdapter(R.layout.item_add_ann, list1);
        // The adapter holds the target label and the panel views.
        adapter.setTitle(selectObject);
        adapter.setReleaseObject(releaseObject);
        recyclerview.setAdapter(adapter);
        // Highlights tab 0 so the tab colours agree with currNum and the adapter's data.
        selectView(allTeacher);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.selectObject, R.id.allTeacher, R.id.allStudent, R.id.selecteStudent, R.id.selectTeacher,
            R.id.classStudent, R.id.birthdayStudent, R.id.moneyStudent1, R.id.moneySudent2, R.id.save, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selectObject:
                // Toggles the panel. The down arrow shows with the panel visible and the right
                // arrow with it gone.
                isVisibility = !isVisibility;
                if (isVisibility) {
                    arr.setImageResource(R.drawable.arr_down);
                    releaseObject.setVisibility(View.VISIBLE);
                } else {
                    releaseObject.setVisibility(View.GONE);
                    arr.setImageResource(R.drawable.arr_right);
                }
                break;
            case R.id.allTeacher:
                // The guard makes a second tap on the current tab do nothing, so the entry already
                // chosen is kept. A real switch clears the adapter position to -1, swaps the data
                // and puts the prompt back on the label.
                if (currNum != 0) {
                    currNum = 0;
                    adapter.setCurrPoistion(-1);
                    selectView(allTeacher);
                    adapter.setNewData(list1);
                    selectObject.setText("请选择发布对象");
                }
                break;
            case R.id.allStudent:
                if (currNum != 1) {
                    currNum = 1;
                    adapter.setCurrPoistion(-1);
                    selectView(allStudent);
                    adapter.setNewData(list2);
                    selectObject.setText("请选择发布对象");
                }
                break;
            case R.id.selecteStudent:
                if (currNum != 2) {
                    currNum = 2;
                    adapter.setCurrPoistion(-1);
                    selectView(selecteStudent);
                    adapter.setNewData(list3);
                    selectObject.setText("请选择发布对象");
                }
                break;
            case R.id.selectTeacher:
                if (currNum != 3) {
                    currNum = 3;
                    adapter.setCurrPoistion(-1);
                    selectView(selectTeacher);
                    adapter.setNewData(list4);
                    selectObject.setText("请选择发布对象");

                }
                break;
            case R.id.classStudent:
                if (currNum != 4) {
                    currNum = 4;
                    adapter.setNewData(list5);
                    adapter.setCurrPoistion(-1);
                    selectView(classStudent);
                    selectObject.setText("请选择发布对象");
                    TITLE = "有课学员";
                }
                break;
            case R.id.birthdayStudent:
                if (currNum != 5) {
                    currNum = 5;
                    adapter.setNewData(list6);
                    adapter.setCurrPoistion(-1);
                    selectView(birthdayStudent);
                    selectObject.setText("请选择发布对象");
                    TITLE = "要过生日学员";
                }
                break;
            // Tabs 6 and 7 show the same list7 amounts and differ only in currNum and TITLE.
            case R.id.moneyStudent1:
                if (currNum != 6) {
                    currNum = 6;
                    adapter.setNewData(list7);
                    adapter.setCurrPoistion(-1);
                    selectView(moneyStudent1);
                    selectObject.setText("请选择发布对象");
                    TITLE = "单课费不足";
                }
                break;
            case R.id.moneySudent2:
                if (currNum != 7) {
                    currNum = 7;
                    adapter.setNewData(list7);
                    adapter.setCurrPoistion(-1);
                    selectView(moneySudent2);
                    selectObject.setText("请选择发布对象");
                    TITLE = "总课费不足";
                }
                break;
            case R.id.time:
                pvTime.show();
                break;
            case R.id.save:
                // The checks run in order and stop at the first failure. They are: target, then
                // content, then expiry.
                sendObjectTitle = selectObject.getText().toString();
                content = note.getText().toString();
                validity = time.getText().toString();
                // Every tab switch writes this exact prompt to the label, so saving goes on only
                // when the label holds some other text.
                if (sendObjectTitle.equals("请选择发布对象")) {
                    showErr("请选择发布对象");
                    return;
                }
                if (content.isEmpty()) {
                    showErr("请输入发布内容");
                    return;
                }
                // onTimeSelect writes a yyyy-MM-dd date into this label. This check passes once
                // the label shows anything other than this prompt.
                if (validity.equals("请选择有效期")) {
                    showErr("请选择有效期");
                    return;
                }
                Log.d("aoihfsdoihgoisdh",currNum+"     "+fullObject+"       "+sendObjectTitle);
                // This runs only after all three checks pass.
                addBulletin();
                break;
            default:
                break;
        }
    }

    /**
     * Resets all eight tab backgrounds to gray, then paints the given one white. This leaves
     * exactly one tab white.
     */
    private void selectView(TextView v) {
        allTeacher.setBackgroundResource(R.color.text_gray4);
        allStudent.setBackgroundResource(R.color.text_gray4);
        selecteStudent.setBackgroundResource(R.color.text_gray4);
        selectTeacher.setBackgroundResource(R.color.text_gray4);
        classStudent.setBackgroundResource(R.color.text_gray4);
        birthdayStudent.setBackgroundResource(R.color.text_gray4);
        moneyStudent1.setBackgroundResource(R.color.text_gray4);
        moneySudent2.setBackgroundResource(R.color.text_gray4);
        v.setBackgroundResource(R.color.white);
    }

    /**
     * Sets up the date picker once, starting at today. The calendar is lenient, so the end month
     * rolls over. For example, on 10 March of year Y: MONTH is 2 and month is 3. set(Y, 27, 10)
     * then lands on 10 April of Y+2.
     */
    public void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month + 24, day);
        //时间选择器 ，自定义布局

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                time.setText(getTime(date).split(" ")[0]);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which fires onTimeSelect and updates the label, then dismisses. Cancel
                        // only dismisses and leaves the label unchanged.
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
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Formats the date as yyyy-MM-dd for the expiry label.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern has no space, so split(" ")[0] in the callback keeps the whole string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //添加公告
    private void addBulletin() {
        // Posts the target label, currNum as a string, fullObject, content and the expiry text,
        // along with the inherited token.
        showLoding("发布中...");
        mModelPresenter.addBulletin(token, sendObjectTitle, currNum + "", fullObject, content, validity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the error message is shown and the screen stays open with its
                        // input, so save can be tapped again.
                        showErr(e.getMessage());
                        Log.d("selectCommodityTyError", e.toString());
                    }

                    @Override
                    public void onNext(Object vacationListBeans) {
                        // On success the result message is shown. After 800 ms on the inherited
                        // handler, the activity sets result code 1 and finishes.
                        showResult("发布成功");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //发布成功逻辑
                                Intent intent = new Intent();
                                AddAnnouncementsActivity.this.setResult(1, intent);
                                finish();

                            }
                        }, 800);
                    }
                });
    }

    //获取课程列表
    private void getCourse() {
        // Uses the inherited token and branch.
        mModelPresenter.getCoureByStudent(token, branch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<StudentCourseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("getCourse", String.valueOf(e.getMessage()));
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(List<StudentCourseBean> courseBean) {
                        // Keeps the full beans in courseList and copies only course names into
                        // list3. If the response is null, list3 stays cleared.
                        courseList = courseBean;
                        list3.clear();
                        if (courseBean != null) {
                            for (int i = 0; i < courseBean.size(); i++) {
                                list3.add(courseBean.get(i).getCourseName());
                            }
                        }

                    }
                });

    }

    //获取老师列表
    private void getTeacher() {
        mModelPresenter.getTeacherByStudent(token, branch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<STeacherCourseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("getTeacher", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(List<STeacherCourseBean> courseBean) {
                        // Keeps the full beans in teacherList and rebuilds list4 from their names.
                        // If the response is null, list4 stays empty.
                        teacherList = courseBean;
                        list4.clear();
                        if (courseBean != null) {
                            for (int i = 0; i < courseBean.size(); i++) {
                                list4.add(courseBean.get(i).getName());
                            }
                        }
                    }
                });
    }

}
