/*
 * Creates a course or edits an existing one, choosing the mode from an optional serializable
 * "bean" extra. In edit mode initView retitles the bar, and getCourse fetches that course by id
 * and fills the name field and the radio button that matches its type. Two radio listeners keep
 * courseType in step with whichever button is checked. The save click sends the name, courseType
 * and either the bean's id or an empty id to addCourse, then closes the screen on success. bean
 * and courseType are the state shared between the load, the listeners and save.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddCourseManageActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.boy_id)
    RadioButton boyId;
    @BindView(R.id.girl_id)
    RadioButton girlId;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.name)
    EditText name;
    /**
     * Holds "0" when girlId is checked and "1" when boyId is. It stays "" if neither is ever
     * checked, and that empty value is what save sends.
     */
    private String courseType="";
    private ModelPresenterImpl mModelPresenter;
    /**
     * Null means create mode. Otherwise its id selects the course to load and update, and
     * getCourse replaces it with the fetched item.
     */
    private CourseBean.ListBean bean;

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

        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mModelPresenter=new ModelPresenterImpl();
        // getSerializableExtra returns null when the extra is absent, and that null is what
        // selects create mode.
        bean= (CourseBean.ListBean) getIntent().getSerializableExtra("bean");
        if (bean!=null){
            Log.d("bean的详情",bean.toString());
            mTitleBar.setTitle("修改课程");
            getCourse();
        }else {
            mTitleBar.setTitle("新增课程");
        }
        // Only the newly checked button writes courseType, and the unchecked callback is ignored,
        // so the last checked button wins. setChecked calls made in getCourse also pass through
        // these listeners.
        girlId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    courseType="0";
                }
            }
        });
        boyId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    courseType="1";
                }
            }
        });
        //加载drawableleft
        Drawable drawable=getResources().getDrawable(R.drawable.course_selector);
        // Each button gets its own drawable instance with fixed 40x40 bounds. setCompoundDrawables
        // uses the bounds as given, so without them nothing would be drawn.
        drawable.setBounds(0,0,40,40);
        girlId.setCompoundDrawables(drawable,null,null,null);
        Drawable drawable1=getResources().getDrawable(R.drawable.course_selector);
        drawable1.setBounds(0,0,40,40);
        boyId.setCompoundDrawables(drawable1,null,null,null);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_course_manage;
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // Nothing is checked before sending, so an empty name or courseType goes as is. The last
        // argument is "" in create mode and the bean's id otherwise.
        mModelPresenter.addCourse(token
                , name.getText().toString()
                , courseType
                , bean==null?"":(bean.getId()+"")
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // bean is read when the response arrives. After a load it still holds the
                        // edited course, so the edit message is shown.
                        showResult(bean==null?"添加成功":"修改成功");
                        finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("addCourseError",e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 查看课程
     */
    private void getCourse() {
        // Passes the bean's id in the fourth slot and "1", "1", "0" in the remaining ones. onNext
        // uses only the first item returned.
        mModelPresenter.course(token, "", "", String.valueOf(bean.getId()), "1", "1", "0")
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
                        // A null or empty list leaves the form blank while bean keeps the item
                        // passed in the Intent, so save still targets that id.
                        if (courseBean!=null&&courseBean.getList()!=null&&!courseBean.getList().isEmpty()){
                            bean=courseBean.getList().get(0);
                            name.setText(bean.getCourseName());
                            courseType=bean.getCourseType()+"";
                            // Type 0 checks girlId and any other value checks boyId, which matches
                            // the listener mapping of "0" and "1". Both buttons are set explicitly
                            // rather than relying on the group.
                            if (bean.getCourseType() == 0) {
                                boyId.setChecked(false);
                                girlId.setChecked(true);
                            } else {
                                boyId.setChecked(true);
                                girlId.setChecked(false);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("courseListError",e.toString());
                        // The error is shown, but the screen stays in edit mode, and save will
                        // still use the original bean id.
                        showErr(e.getLocalizedMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
