/*
 * Shows one leave request, passed in the intent extra "bean", and lets the current user approve or
 * reject it with an opinion. initView fills the screen from the bean. If the request is already
 * decided, it shows the stored result and locks the inputs. Otherwise the approve and reject radio
 * buttons set the agree string, and the save tap sends it with the opinion through updLeave,
 * closing the screen when that succeeds.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.MyScrollview;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AskApprovalActivity extends BaseActivity {

  @BindView(R.id.mTitleBar)
  TitleBar mTitleBar;
  @BindView(R.id.approver)
  TextView approver;
  @BindView(R.id.approvalTime)
  TextView approvalTime;
  @BindView(R.id.yes)
  RadioButton yes;
  @BindView(R.id.no)
  RadioButton no;
  @BindView(R.id.radioGroup_sex_id)
  RadioGroup radioGroupSexId;
  @BindView(R.id.opinion)
  EditText opinion;
  @BindView(R.id.save)
  TextView save;
  @BindView(R.id.scrollview)
  MyScrollview scrollview;
  @BindView(R.id.shenpi)
  LinearLayout shenpi;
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
  TextView reason;
  private AskManageBean.ListBean bean;
  /**
   * Copied from the bean; 1 means already decided, and the screen becomes read-only.
   */
  private int approval;
  private ModelPresenterImpl mModelPresenter;
  /**
   * Stays "" until a radio button is checked, then holds "1" or "0"; the value is sent as it
   * stands.
   */
  private String agree = "";

  @Override protected void initTitle() {
    mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
    mTitleBar.setLeftTextColor(Color.WHITE);
    mTitleBar.setLeftClickListener(new View.OnClickListener() {

      @Override public void onClick(View v) {
        finish();
      }
    });
    mTitleBar.setTitle("请假信息");
    mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
    mTitleBar.setImmersive(true);
    mTitleBar.setBackgroundResource(R.color.color_login_top);
  }

  @Override public void initData() {

  }

  @Override public void initView() {
    // Each button gets its own drawable instance, so their checked states stay separate.
    // setCompoundDrawables uses the bounds that are set, here 40 by 40.
    Drawable drawable = getResources().getDrawable(R.drawable.course_selector);
    drawable.setBounds(0, 0, 40, 40);
    yes.setCompoundDrawables(drawable, null, null, null);
    Drawable dra = getResources().getDrawable(R.drawable.course_selector);
    dra.setBounds(0, 0, 40, 40);
    no.setCompoundDrawables(dra, null, null, null);
    mModelPresenter = new ModelPresenterImpl();
    // The extra is required; without it the toString call below throws.
    bean = (AskManageBean.ListBean) getIntent().getSerializableExtra("bean");
    Log.d("请假详情", bean.toString());
    approval = bean.getApproval();
    // Until the request is decided, the approver and time shown are whoever opens it and now.
    approvalTime.setText(DateTools.stampToDDTE2(System.currentTimeMillis() + ""));
    approver.setText(App.getInstance().getUserInfo().getName());
    name.setText("学生姓名：" + bean.getStudentName());
    phone.setText("手机号码：" + bean.getStudentPhone());
    qdate.setText(bean.getQdate());
    week.setText(bean.getWeek());
    course.setText(bean.getCourseName());
    teacher.setText(bean.getTeacherName());
    kdate.setText(bean.getKdate());
    xdate.setText(bean.getXdate());
    reason.setText(bean.getReason());
    if (bean.getOpinion() != null) {
      opinion.setText(bean.getOpinion() + "");
    }
    // This local int hides the agree field, which is why the listeners below name the field as
    // AskApprovalActivity.this.agree.
    int agree = bean.getAgree();
    // approval == 1 means already decided: inputs are locked, save is hidden, and the stored
    // result, approver and time are shown, with agree 0 as reject and anything else as approve.
    if (approval == 1) {
      approver.setText(bean.getUserName());
      approvalTime.setText(bean.getSpdate());
      no.setEnabled(false);
      yes.setEnabled(false);
      save.setVisibility(View.GONE);
      opinion.setEnabled(false);
      if (agree == 0) {
        // These calls come before the listeners are attached, so for a decided request the agree
        // field stays "".
        no.setChecked(true);
      } else {
        yes.setChecked(true);
      }
    }
    // Only the button that becomes checked writes agree; the RadioGroup unchecks the other one.
    yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          AskApprovalActivity.this.agree = "1";
        }
      }
    });
    no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          AskApprovalActivity.this.agree = "0";
        }
      }
    });
  }

  @Override public int intiLayout() {
    return R.layout.activity_ask_approval;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated views to this activity after super.onCreate.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.save) public void onViewClicked() {
    // On success the user sees a result message and the screen closes. On failure
    // FilterSubscriber.onError runs first, then the message is shown.
    showLoding("加载中...");
    // Sends the request id, the agree string, which may still be "" if no choice was made, and the
    // opinion text.
    mModelPresenter.updLeave(token, bean.getId() + "", agree, opinion.getText().toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Action0() {
          @Override public void call() {
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new FilterSubscriber<Object>() {
          @Override public void onNext(Object o) {
            showResult("审批成功");
            finish();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            Log.d("AskApprovalError1", e.toString());
            showErr(e.getMessage());
          }

          @Override public void onCompleted() {
          }
        });
  }
}
