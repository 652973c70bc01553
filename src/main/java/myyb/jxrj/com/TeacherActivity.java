package myyb.jxrj.com;

import android.content.Context;
import android.content.Intent;

import myyb.jxrj.com.base.BaseActivity;

/**
 * Home screen of the 教师 role; the lease check runs when it opens, and its window is the one
 * that BaseActivity.expired locks.
 */
public class TeacherActivity extends BaseActivity {

    public static TeacherActivity teacherActivity;

    /** Opens the teacher home; login passes true ("just logged in"), the splash passes nothing. */
    public static void lancherActiviy(Context context, boolean login) {
        Intent intent = new Intent(context, TeacherActivity.class);
        intent.putExtra("login", login);
        context.startActivity(intent);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        teacherActivity = this;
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
        teacherActivity = null;
    }
}
