/*
 * Registers a practice session for the student passed in through the Intent. initView reads the
 * StudentTopupBean, fills in the name and phone views and wires the save button to onSave. onSave
 * sends the student id to addPiano, which runs on an IO thread, and handles the reply on the main
 * thread. On success a message appears and the screen closes after 1.5 seconds. On failure the
 * error is shown and logged, and the screen stays open.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 练习登记 (充次): the student found by the scanned code ("bean", StudentTopupBean) starts a
 * practice session that is paid with one of their practice counts (deduction "2").
 */
public class PracticeCheckingActivity extends BaseActivity {
    /**
     * Set once in initView from the "bean" extra and read again by onSave, so initView must run
     * before any save.
     */
    private StudentTopupBean bean;
    /**
     * Created on the main thread, so the delayed finish posted after success also runs there.
     */
    private Handler handler = new Handler();

    @Override
    protected void initTitle() {
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("练习登记");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_practice_checking;
    }

    @Override
    public void initView() {
        // Every later step uses bean without a check, so the Intent that starts this screen must
        // carry a StudentTopupBean under "bean".
        bean = (StudentTopupBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.name)).setText(bean.getName());
        ((TextView) findViewById(R.id.phone)).setText(bean.getPhone());
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void onSave() {
        showLoding("加载中...");
        // The student id becomes a string by concatenation with "". The request runs on
        // Schedulers.io(), and its callbacks run on the Android main thread, so they can touch
        // views and dialogs.
        new ModelPresenterImpl().addPiano(token, bean.getStudentId() + "", "2", "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                // The 1500 ms delay below keeps this message on screen before the activity closes.
                showResult("登记成功");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void onError(Throwable e) {
                // The base FilterSubscriber handling runs first, then this screen shows the
                // message and logs the full exception.
                super.onError(e);
                showErr(e.getMessage());
                Log.d("addPianoError", e.toString());
            }
        });
    }
}
