package myyb.jxrj.com;

import android.support.v4.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.fragment.educational.HomeFragment;
import myyb.jxrj.com.fragment.educational.MessageFragment;
import myyb.jxrj.com.fragment.educational.MyFragment;
import myyb.jxrj.com.util.TabEntity;

/**
 * Home screen of the 学校管理员 role; the lease check runs when it opens, and its window is the one
 * that BaseActivity.expired locks.
 */
public class EducationalActivity extends BaseActivity {

    public static EducationalActivity educationalActivity;

    private final HomeFragment home = new HomeFragment();

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        educationalActivity = this;
        // The home, message and "my" tabs switch by show/hide, which the fragments' onHiddenChanged needs.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity("首页", R.drawable.home, R.drawable.homeno));
        tabs.add(new TabEntity("服务", R.drawable.msg, R.drawable.msgno));
        tabs.add(new TabEntity("我的", R.drawable.user, R.drawable.userno));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(home);
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        ((CommonTabLayout) findViewById(R.id.tl_home)).setTabData(tabs, this, R.id.fl_change, fragments);
        // The location label, once the home fragment's view is up.
        handler.post(new Runnable() {
            @Override
            public void run() {
                home.onHiddenChanged(false);
            }
        });
    }

    @Override
    public void initData() {
        checkExpired();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        educationalActivity = null;
    }
}
