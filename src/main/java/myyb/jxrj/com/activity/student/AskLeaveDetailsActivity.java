/*
 * Shows one leave request read-only, loaded by the id passed in the "id" intent extra. initView
 * stores that id. initData asks ModelPresenterImpl for leave records matching it on an io thread
 * and fills the views on the main thread from the first record of the reply. The approval block is
 * filled only for a reviewed request; otherwise it is hidden. onCreate binds the views through
 * ButterKnife once super.onCreate returns.
 */
package myyb.jxrj.com.activity.student;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.QingJiaBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.MyScrollview;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AskLeaveDetailsActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;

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
    TextView reason;
    @BindView(R.id.approver)
    TextView approver;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.opinion)
    TextView opinion;
    @BindView(R.id.scrollview)
    MyScrollview scrollview;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.shenpi)
    LinearLayout shenpi;

    /**
     * Read from the intent in initView; initData sends it with the request.
     */
    private String leaveId;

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
        mTitleBar.setTitle("请假信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        leaveId = getIntent().getStringExtra("id");

    }

    @Override
    public void initData() {
        // The id goes as the last argument with the other three empty. The reply is observed on
        // the main thread because onNext writes straight into the views.
        new ModelPresenterImpl().getLeaveStudent(token, "", "", "", leaveId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).
                subscribe(new FilterSubscriber<QingJiaBean>() {
                    @Override
                    public void onNext(QingJiaBean qingJiaBean) {
                        Log.d("getLeaveStudentNext", qingJiaBean.toString());
                        // get(0) needs at least one record in the reply; with an empty list it
                        // throws here.
                        QingJiaBean.ListBean bean = qingJiaBean.getList().get(0);
                        name.setText("学生姓名：" + bean.getStudentName());
                        phone.setText("手机号码：" + bean.getStudentPhone());
                        qdate.setText(bean.getQdate());
                        week.setText(bean.getWeek());
                        course.setText(bean.getCourseName());
                        teacher.setText(bean.getTeacherName());
                        kdate.setText(bean.getKdate());
                        xdate.setText(bean.getXdate());
                        reason.setText(bean.getReason());
                        // An approval value of 0 hides the whole shenpi block and leaves the
                        // approver, time and opinion views unset; any other value fills all of
                        // them.
                        if (bean.getApproval() == 0) {
                            //未审批
                            shenpi.setVisibility(View.GONE);

                        } else {
                            //已审批
                            approver.setText(bean.getUserName());
                            // An agree value of 0 checks the "no" button and any other value
                            // checks "yes", so the pair shows the decision.
                            if (bean.getAgree() == 0) {
                                //未批准
                                no.setChecked(true);
                            } else {
                                //批准
                                yes.setChecked(true);
                            }

                            approvalTime.setText(bean.getSpdate());
                            opinion.setText(bean.getOpinion());

                        }


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the subscriber's own handling the error is only logged, and the
                        // views keep their layout text.
                        super.onError(throwable);
                        Log.d("getLeaveStudentError1", throwable.toString());

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_ask_leave_details;
    }

    /**
     * Binding here gives the fields their views once super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
