/*
 * Presents a menu of settings rows, each a SuperTextView that opens its own settings screen.
 * initTitle styles the title bar and gives it a back arrow that finishes the activity. The layout
 * is bound in onCreate, and onViewClicked maps the tapped row's view id to the activity to start.
 * initView and initData have no work to do for this screen.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;

import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.AmountSetActivity;
import myyb.jxrj.com.activity.educational.CategoriesActivity;
import myyb.jxrj.com.activity.educational.ClassPermissionsSetActivity;
import myyb.jxrj.com.activity.educational.ExerciseFeesActivity;
import myyb.jxrj.com.activity.educational.IntegralSettingActivity;
import myyb.jxrj.com.activity.educational.LeaveSetActivity;
import myyb.jxrj.com.activity.educational.SMSsetActivity;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.widget.TitleBar;

/**
 * System_settings
 */

public class SystemSettingsActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.jifen)
    SuperTextView jifen;
    @BindView(R.id.lianxi)
    SuperTextView lianxi;
    @BindView(R.id.qingjia)
    SuperTextView qingjia;
    @BindView(R.id.qianfei)
    SuperTextView qianfei;
    @BindView(R.id.duanxin)
    SuperTextView duanxin;
    @BindView(R.id.categories)
    SuperTextView categories;
    @BindView(R.id.class_permissions)
    SuperTextView classPermissions;
    @BindView(R.id.student_set)
    SuperTextView studentSet;
    @BindView(R.id.follow_set)
    SuperTextView followSet;


    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(0xffffffff);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("系统设置");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the listed rows' clicks to onViewClicked, using the
        // views in the activity's current content.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_system_settings;
    }

    @Override
    public void initData() {

    }


    /**
     * The ids listed here must match the switch below; a listed id with no case would get a click
     * that does nothing.
     */
    @OnClick({R.id.jifen, R.id.lianxi, R.id.qingjia, R.id.qianfei, R.id.duanxin, R.id.categories, R.id.class_permissions, R.id.student_set, R.id.follow_set})
    public void onViewClicked(View view) {
        // Each case starts its screen with a plain intent that has no extras and asks for no
        // result, so this screen does not reload when it comes back.
        switch (view.getId()) {
            case R.id.jifen:
                startActivity(new Intent(mActivity, IntegralSettingActivity.class));
                break;
            case R.id.lianxi:
                startActivity(new Intent(mActivity, ExerciseFeesActivity.class));
                break;
            case R.id.qingjia:
                startActivity(new Intent(mActivity, LeaveSetActivity.class));
                break;
            case R.id.qianfei:
                startActivity(new Intent(mActivity, AmountSetActivity.class));
                break;
            case R.id.duanxin:
                startActivity(new Intent(mActivity, SMSsetActivity.class));
                break;
            case R.id.categories:
                startActivity(new Intent(mActivity, CategoriesActivity.class));
                break;
            case R.id.class_permissions:
                startActivity(new Intent(mActivity, ClassPermissionsSetActivity.class));
                break;
            case R.id.student_set:
                startActivity(new Intent(mActivity, StudentSetActivity.class));
                break;
            case R.id.follow_set:
                startActivity(new Intent(mActivity, FollowSetActivity.class));
                break;
        }
    }
}
