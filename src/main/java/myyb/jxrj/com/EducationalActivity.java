package myyb.jxrj.com;

import myyb.jxrj.com.base.BaseActivity;

/**
 * Home screen of the 学校管理员 role; the lease check runs when it opens, and its window is the one
 * that BaseActivity.expired locks.
 */
public class EducationalActivity extends BaseActivity {

    public static EducationalActivity educationalActivity;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        educationalActivity = this;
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
