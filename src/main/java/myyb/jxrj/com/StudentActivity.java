package myyb.jxrj.com;

import myyb.jxrj.com.base.BaseActivity;

/**
 * Home screen of the 学生家长 role; the lease check runs when it opens, and its window is the one
 * that BaseActivity.expired locks.
 */
public class StudentActivity extends BaseActivity {

    public static StudentActivity studentActivity;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        studentActivity = this;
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
        studentActivity = null;
    }
}
