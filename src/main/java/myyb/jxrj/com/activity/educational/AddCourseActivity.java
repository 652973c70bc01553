/*
 * Lets the user attach a course and a price to a teacher whose name, phone and teacher id arrive
 * as Intent extras. initView reads those extras and creates the presenter, and initData then
 * fetches the course list into the list field. The select click builds an action sheet from that
 * list and stores the chosen course id. The save click sends name, phone, course id, the typed
 * amount and the teacher id to addTeacherCourse. The list and id fields are the state shared
 * between the asynchronous load and the two click handlers, so picking a course only works once
 * the load has delivered.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;

import java.math.BigDecimal;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.bean.TeacherCourseBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddCourseActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.select)
    TextView select;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.save)
    TextView save;
    private ActionSheetDialog dialog;
    /**
     * Stays null until the course request in getData delivers, and the select handler checks it,
     * so a tap before then does nothing.
     */
    private List<CourseBean.ListBean> list;
    /**
     * These start as empty strings, but initView overwrites each one with getStringExtra, which
     * yields null when the caller did not supply that extra.
     */
    private String name = "", phone = "",teacherId="";
    private ModelPresenterImpl mModelPresenter;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("添加课程");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        teacherId=intent.getStringExtra("teacherId");
        // getData and addData both call through this presenter, so it has to be created before
        // either of them runs.
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_course;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's views, so
        // they are usable from here on.
        ButterKnife.bind(this);
    }

    /**
     * Both views share one handler, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.select, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select:
                // course list not loaded yet
                if (list == null) {
                    break;
                }
                //显示选择课程弹框
                dialog=new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false);
                for (int i=0;i<list.size();i++){
                    // Copies the loop index into a final local so the anonymous listener can
                    // capture it, which makes sheet item i map to list.get(i).
                    final int finalI = i;
                    dialog.addSheetItem(list.get(i).getCourseName(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // Stores the course id as a string for addData and echoes the course
                            // name in the select label. If nothing is picked, id stays "" and is
                            // sent that way.
                            id=""+list.get(finalI).getId();
                            select.setText("课程选择："+list.get(finalI).getCourseName());
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.save:
                addData();
                break;
        }
    }

    /**
     * The selected course id, shared by the select handler and addData.
     */
    private String id="";
    private void getData() {
        // Requests courses with the stored token, five empty arguments and "0" as the last one.
        // The work runs on the io scheduler and results arrive on the main thread, where onNext
        // writes the list field.
        mModelPresenter.course(SpfsUtils.readString(this, "token"), "", "", "", "", "", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<CourseBean>(){
                    @Override
                    public void onNext(CourseBean courseBean) {
                        Log.d("courseListNext",courseBean.toString());
                        // Replaces the whole list, so a later response overwrites earlier items. A
                        // null list leaves the select tap inert.
                        list = courseBean.getList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures are only logged after the base handling, so list stays null and
                        // the picker never opens.
                        Log.d("courseListError",e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void addData() {
        // Validation runs before the loading indicator appears, so a rejected amount returns with
        // no overlay to hide.
        if (!getMoney()) {
            return;
        }
        showLoding("加载中...");
        mModelPresenter.addTeacherCourse(token,name,
                phone,
                ""+id,
                money.getText().toString()+"",
                teacherId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<TeacherCourseBean>>() {
                    @Override
                    public void onNext(List<TeacherCourseBean> listList) {
                        // Success hides the loader, shows a message and closes the screen. The
                        // returned list is not read.
                        hideLoding();
                        showResult("添加成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the loader is hidden and the exception message is shown,
                        // which leaves the screen open for another try.
                        hideLoding();
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Rejects the exact text "0.00", an empty field and non-numeric text. "0" passes through
     * to the request unchanged.
     */
    private boolean getMoney() {
        boolean numeric = true;
        try {
            new BigDecimal(money.getText().toString());
        } catch (NumberFormatException e) {
            numeric = false;
        }
        if (!numeric || money.getText().toString().equals("0.00")){
            showErr("请输入金额");
            return false;
        }
        return true;
    }
}
