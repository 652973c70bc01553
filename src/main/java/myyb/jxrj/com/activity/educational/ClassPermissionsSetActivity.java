/*
 * Lets a user view and change one 0/1 permission flag for teachers' class registration, shown as
 * the icon in dengjiIv. initData loads the current record for the branch, tapping the dengji row
 * flips the flag and icon locally, and save posts the flag with the loaded record id and then
 * closes the screen. The flag isAbsentee and the id teacherClassId are the only state shared by
 * the load callback, the toggle and the save request. initView must run before initData and
 * onViewClicked, because it creates the presenter that both of them call.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.TeacherClassBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ClassPermissionsSetActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dengjiIv)
    ImageView dengjiIv;
    @BindView(R.id.dengji)
    LinearLayout dengji;
    @BindView(R.id.save)
    TextView save;

    /**
     * Id of the loaded record as text. It stays empty when the load returns nothing; the save then
     * sends the empty string and shows the add-success text.
     */
    private String teacherClassId = "";
    private ModelPresenterImpl mModelPresenter;


    /**
     * Holds only 0 or 1 once a load has succeeded: 1 shows the no1 icon and 0 shows the yes1 icon.
     * It is the int default 0 if the user taps before the load finishes.
     */
    private int isAbsentee;//是否可以缺勤

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which are null until this call, so code that uses mTitleBar
        // or dengjiIv must run after it.
        ButterKnife.bind(this);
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
        mTitleBar.setTitle("教师上课登记权限");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // initData and the save branch both dereference this presenter, so calling either before
        // initView throws a NullPointerException.
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // The query runs on the io scheduler and its callbacks are delivered on the main thread,
        // which the icon updates in onNext need.
        mModelPresenter.selectTeacherClass(token, branch, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<TeacherClassBean>>() {

                    @Override
                    public void onNext(List<TeacherClassBean> stringList) {
                        hideLoding();
                        if (stringList!=null && !stringList.isEmpty()) {
                            // Only the first element is read and any further entries are ignored.
                            // Example: a first item with status 1 and id 37 gives isAbsentee 1,
                            // teacherClassId "37" and the no1 icon.
                            isAbsentee = stringList.get(0).getSatus();
                            teacherClassId = stringList.get(0).getId()+"" ;

                            if (isAbsentee==1){
                                isAbsentee = 1;
                                dengjiIv.setImageResource(R.drawable.no1);
                                Log.d("selectConversionError1", "sdghsagsgsd");
                            }else {
                                isAbsentee = 0;
                                dengjiIv.setImageResource(R.drawable.yes1);
                                Log.d("selectConversionError1", "123132132");
                            }
                        }else {
                            isAbsentee = 1;//默认不允许缺勤
                            dengjiIv.setImageResource(R.drawable.no1);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // showErr hides the loading indicator.
                        showErr(e.getMessage());
                        Log.d("selectConversionError1", e.toString());
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_class_permissions;
    }

    @OnClick({R.id.dengji, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dengji:
                // Only the local flag and icon change here; nothing reaches the server until save
                // is tapped.
                if (isAbsentee==0){//允许缺勤
                    isAbsentee = 1;
                    dengjiIv.setImageResource(R.drawable.no1);
                }else {//禁止缺勤
                    isAbsentee = 0;
                    dengjiIv.setImageResource(R.drawable.yes1);
                }
                break;
            case R.id.save:
                showLoding("加载中...");
                // The flag is sent as the text "0" or "1", together with the loaded id.
                mModelPresenter.addTeacherClass(token,isAbsentee+"",teacherClassId,"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FilterSubscriber<Object>() {

                            @Override
                            public void onNext(Object stringList) {
                                hideLoding();
                                // The message depends only on whether an id was loaded, so a
                                // screen whose load found no record reports an addition.
                                showResult(teacherClassId.isEmpty()?"添加成功":"修改成功");

                                // Closes the screen 1500 ms after the success message is shown.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On failure the flag and id keep their values, so tapping save
                                // again resends the same data.
                                showErr(e.getMessage());
                                Log.d("selectConversionError1", e.toString());
                            }
                        });
                break;
        }
    }
}
