/*
 * Shows the sales-return screen: a title bar, a five-tab strip for time ranges (today, this week,
 * this month, last two months, last three months), a frame that hosts one SalesReturnFragment per
 * tab, and a search box. initView builds the fragments and tab entries and hands both to the tab
 * layout. Selecting a tab passes that tab's index to its own fragment. The search button pushes
 * the same query text to all five fragments.
 */
package myyb.jxrj.com.activity.educational;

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
import myyb.jxrj.com.fragment.educational.SalesReturnFragment;
import myyb.jxrj.com.util.TabEntity;
import myyb.jxrj.com.widget.TitleBar;

public class SalesReturnActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tl_4)
    CommonTabLayout tl_3;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    /**
     * Titles, selected icons and unselected icons are read by the same index in initView, so the
     * three arrays must keep the same length as mFragments, which is five.
     */
    private final String[] mTitles = {"本日", "本周", "本月", "近两月", "近三月"};
    private int[] mIconSelectIds = {
            R.drawable.home,R.drawable.msg,R.drawable.msg,R.drawable.msg,R.drawable.user};
    private int[] mIconUnselectIds = {
            R.drawable.homeno,R.drawable.msgno,R.drawable.msgno,R.drawable.msgno,R.drawable.userno};

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * One fragment per tab, kept in fields so tab selection and the search click can reach them;
     * they stay null until initView runs.
     */
    private SalesReturnFragment fragment1;
    private SalesReturnFragment fragment2;
    private SalesReturnFragment fragment3;
    private SalesReturnFragment fragment4;
    private SalesReturnFragment fragment5;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        // The back arrow only closes this screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitleSize(18);//设置标题大小
        mTitleBar.setTitle("销售退回");//设置标题内容
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));//设置标题颜色
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        fragment1 = SalesReturnFragment.getInstance();
        fragment2 = SalesReturnFragment.getInstance();
        fragment3 = SalesReturnFragment.getInstance();
        fragment4 = SalesReturnFragment.getInstance();
        fragment5 = SalesReturnFragment.getInstance();


        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);

        // Tab i gets title mTitles[i] with icons mIconSelectIds[i] and mIconUnselectIds[i]; an
        // icon array shorter than mTitles would throw ArrayIndexOutOfBoundsException here.
        for(int i=0;i<mTitles.length;i++){
            mTabEntities.add(new TabEntity(mTitles[i],mIconSelectIds[i],mIconUnselectIds[i]));

        }
        // The tab layout shows mFragments inside the R.id.fl_change frame, pairing each tab entry
        // with the fragment at the same list position.
        tl_3.setTabData(mTabEntities,this,R.id.fl_change,mFragments);
        tl_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected index is sent as text: tapping the third tab (position 2) calls
                // fragment3.setStr("2"), so each fragment only ever receives its own index.
                if (position==0){
                    fragment1.setStr(position+"");//本日
                }else if (position==1){
                    fragment2.setStr(position+"");//本周
                }else if (position==2){
                    fragment3.setStr(position+"");//本月


                }else if (position==3){

                    fragment4.setStr(position+"");//近两月
                }else if (position==4){

                    fragment5.setStr(position+"");//近三月
                }
            }

            // Tapping the tab that is already selected does nothing.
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

    @Override
    public int intiLayout() {
        return R.layout.activity_sales_return;
    }


    @OnClick(R.id.search)
    public void onViewClicked() {String s = searchEt.getText().toString();

        fragment1.setInquire(s);

        fragment2.setInquire(s);

        fragment3.setInquire(s);

        fragment4.setInquire(s);

        fragment5.setInquire(s);
    }
}
