/*
 * Shows a screen with two tabs, each holding a fragment that lists students from the same remind
 * request: the left one as a scrollable table, the right one as a paged list. initView builds both
 * fragments and the tab entries, then hands them to the tab layout, which swaps the fragments
 * inside the fl_change container. The search button's handler passes the typed text to both
 * fragments, and each refetches with it. This handler needs initView to have created the fragments
 * first.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.util.TabEntity;
import myyb.jxrj.com.widget.TitleBar;

/**
 * 课费不足
 */
public class CourseFeeActivity extends BaseActivity {
    /**
     * Tab captions. The loop in initView indexes both icon arrays by position in this array, so
     * all three arrays must have the same length.
     */
    private final String[] mTitles = {
            "课程费用不足200元学员",
            "课程费用即将到期" ,
    };
    private int[] mIconSelectIds = {
            R.drawable.home, R.drawable.msg,
    };
    private int[] mIconUnselectIds = {
            R.drawable.homeno, R.drawable.msgno,
    };
    /**
     * Kept as fields, and not only in mFragments, so the search handler can call setInquire on
     * each one.
     */
    private FeeLeftFragment fragment1;
    private FeeRightFragment fragment2;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tl_4)
    CommonTabLayout tl_3;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.fl_change)
    FrameLayout flChange;

    @Override
    public int intiLayout() {
        return R.layout.activity_course_fee2;
    }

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
        mTitleBar.setTitleSize(18.0f);
        mTitleBar.setTitle("课费不足学员提醒");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        fragment1 = FeeLeftFragment.getInstance();
        fragment2 = FeeRightFragment.getInstance();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Fragment order in mFragments must match tab order in mTabEntities: tab i shows
        // mFragments.get(i) inside the fl_change container.
        tl_3.setTabData(mTabEntities,this,R.id.fl_change,mFragments);
        tl_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // An empty box sends an empty string, which is also the value both fragments start with as
        // their filter.
        String s = searchEt.getText().toString();
        fragment1.setInquire(s);
        fragment2.setInquire(s);
    }
}
