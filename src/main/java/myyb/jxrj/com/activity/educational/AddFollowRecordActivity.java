/*
 * Collects a follow-up record for one student and submits it. initView reads the student from the
 * Intent and prepares the fixed list of contact methods and the date picker, and initData creates
 * the presenter that sends the record. Clicks arrive through onViewClicked. Choosing a method
 * stores the item index in mode, choosing a follower loads the list from the server and stores the
 * chosen id in followId, and the picker writes the next follow-up time into nextTime. Save checks
 * these fields in order, passes them with the token to addFollow and closes the screen on success.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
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

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.FollowSetBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.model.AddFollowModelImpl;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddFollowRecordActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.select_type)
    TextView selectType;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.studentName)
    TextView studentName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.weChat)
    TextView weChat;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.scene)
    TextView scene;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.follow_type)
    LinearLayout followType;
    @BindView(R.id.follow)
    TextView follow;
    @BindView(R.id.followContent)
    EditText followContent;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.nextTime)
    TextView nextTime;
    /**
     * Student id as text, filled from the Intent bean in initView and sent with every save.
     */
    private String studentId = "";
    private StudentBean.ListBean bean;
    /**
     * Follow-up method code: the zero-based index of the chosen followList entry as a string,
     * empty until a choice is made.
     */
    private String mode = "";
    private TimePickerView pvTime;
    private boolean ISNEXT = true;
    /**
     * Labels whose order defines the mode codes, so the position of each entry is what the server
     * receives.
     */
    private ArrayList<String> followList;
    /**
     * Id of the chosen follower as text; it is null until picked in selectFollow, which the save
     * check relies on.
     */
    private String followId;
    private AddFollowModelImpl presenter;
    /**
     * Kept so onDestroy can cancel a follower request that is still running.
     */
    private Subscription followSubscription;

    /**
     * The back arrow closes the screen without saving anything.
     */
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
        mTitleBar.setTitle("新增跟进记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // Requires the Intent to carry a serialized StudentBean.ListBean under the key bean;
        // without it the getName call below throws NullPointerException.
        bean = (StudentBean.ListBean) getIntent().getSerializableExtra("bean");
        followList = new ArrayList<>();
        followList.add("电话");
        followList.add("微信");
        followList.add("QQ");
        followList.add("现场");
        followList.add("其他方式");
        // The picker must exist before any nextTime click, because onViewClicked calls
        // pvTime.show() on it directly.
        initTimePicker();
        // The record time shows the moment the screen opened and is not updated afterwards; save
        // sends this text as it is.
        time.setText(getTime(new Date()));
        studentName.setText(bean.getName());
        // Concatenating with an empty string turns the id into the text form that addFollow takes.
        studentId = bean.getId() + "";
    }

    @Override
    public void initData() {
        presenter = new AddFollowModelImpl();
    }

    /**
     * Builds an action sheet with one item per followList entry that cannot be dismissed by cancel
     * or outside touch. finalI copies the loop index so each listener keeps its own position;
     * picking the third entry, for example, sets mode to "2" and shows that label in selectType.
     */
    private void showFollow() {
        ActionSheetDialog builder = new ActionSheetDialog(this).builder()
                .setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false);
        for (int i = 0; i < followList.size(); i++) {
            int finalI = i;
            builder.addSheetItem(followList.get(i),
                    ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            mode = finalI + "";
                            selectType.setText(followList.get(finalI));
                        }
                    });
        }
        builder.show();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_follow_record;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late follower response from building a
        // dialog on a finished activity.
        if (followSubscription != null && !followSubscription.isUnsubscribed()) {
            followSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.follow, R.id.save, R.id.select_type, R.id.nextTime, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow:
                selectFollow();
                break;
            case R.id.save:
                // Checks run in this order: next time still showing its placeholder, no follower
                // id, empty method label, empty content. The first failure shows its message and
                // returns before any request is sent.
                showLoding("加载中...");
                String follow1 = follow.getText().toString();
                String s = followContent.getText().toString();
                String s1 = selectType.getText().toString();
                String s2 = time.getText().toString();
                String s3 = nextTime.getText().toString();
                // nextTime keeps this placeholder text until the picker writes a value, so a match
                // means no next time was picked.
                if (s3.equals("请选择下次跟进时间")){
                    showErr("请选择下次跟进时间");
                    return;
                }
                if (TextUtils.isEmpty(followId)) {
                    showErr("请选择跟进人");
                    return;
                }
                if (TextUtils.isEmpty(s1)) {
                    showErr("请选择跟进方式");
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    showErr("请选择跟进内容");
                    return;
                }
                Log.d("salifhaoisfh", "  / " + follow1 + "  / " + s + "  / " + mode + "  / " + s2 + "  / " + s3 + "  / ");
                // Sends the token, student id, mode code, content, record time, next time and
                // follower id. Only onSuccess closes the screen, so after a failure the form stays
                // filled and the user can try again.
                presenter.addFollow(SpfsUtils.readString(this, "token"), studentId, mode, s,
                        s2, s3, followId, "", new CallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                showResult("添加成功");
                                finish();
                            }

                            @Override
                            public void onFailure(String e) {
                                showErr(e);
                            }
                        });
                break;
            case R.id.select_type:
                // Hides the soft keyboard left up by followContent before the sheet opens.
                hintEdit();
                showFollow();
                break;
            case R.id.nextTime:
                // The keyboard is hidden first so it does not cover the picker.
                hintEdit();
                ISNEXT = true;
                pvTime.show();
                break;
        }
    }

    /**
     * Loads the follower list and lets the user pick one. The request runs on the io scheduler and
     * results are delivered on the main thread, which the dialog code in onNext needs; the later
     * subscribeOn only decides where the empty doOnSubscribe runs. The subscription is stored so
     * onDestroy can cancel it.
     */
    private void selectFollow() {
        showLoding("加载中");
        ModelPresenterImpl modelPresenter = new ModelPresenterImpl();
        followSubscription = modelPresenter.selectfollowPeople(token, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<FollowSetBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<FollowSetBean> data) {
                        // The loading indicator shown at the start of selectFollow is hidden
                        // before the sheet opens; an empty list gives a sheet with no items.
                        hideLoding();
                        ActionSheetDialog builder = new ActionSheetDialog(AddFollowRecordActivity.this).builder()
                                .setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false);
                        for (int i = 0; i < data.size(); i++) {
                            int finalI = i;
                            builder.addSheetItem(data.get(i).getFollowName(),
                                    ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // The listener captures data, so the id and the name
                                            // both come from the same list the sheet was built
                                            // from.
                                            followId = data.get(finalI).getId() + "";
                                            follow.setText(data.get(finalI).getFollowName());
                                        }
                                    });
                        }
                        builder.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the error message is shown to the user.
                        super.onError(e);
                        showErr(e.getMessage());
                    }
                });
    }

    /**
     * Builds pvTime once, with year, month, day, hour and minute columns and no seconds. It starts
     * at the current time and is limited to a range that begins today. Its custom layout supplies
     * the confirm and cancel buttons.
     */
    public void initTimePicker() {
        Calendar categories = Calendar.getInstance();
        int mYear = categories.get(Calendar.YEAR);
        int mMonth = categories.get(Calendar.MONTH) + 1;
        int mDay = categories.get(Calendar.DAY_OF_MONTH);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.HOUR, 0);
        // set replaces only the date fields, so startDate keeps the current hour and minute.
        startDate.set(mYear, mMonth - 1, mDay);
        Log.d("年月日", mYear + "   " + mMonth + "    " + mDay);
        Calendar endDate = Calendar.getInstance();
        // mMonth is one-based while Calendar months are zero-based, so mMonth + 6 lands seven
        // months ahead. In May mMonth is 5 and index 11 is December; in August index 14 rolls into
        // March of the next year because Calendar is lenient by default.
        endDate.set(mYear, mMonth + 6, mDay);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                String[] split = time.split(" ");
                // Only nextTime is written here; the record time label keeps the value it got in
                // initView.
                nextTime.setText(getTime(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel values, and
                                // that is what fills nextTime; dismissing without it discards the
                                // choice.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker and leaves nextTime unchanged.
                                pvTime.dismiss();
                            }
                        });
                    }
                }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})//年月日时分秒 的显示与否，不设置则默认全部显示
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }

    /**
     * Formats the date as year-month-day with 24-hour hours and minutes in the default time zone,
     * dropping seconds. Both times sent on save use this format.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private void hintEdit() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from getCurrentFocus, so a focused view must exist when this
        // runs.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
