/*
 * Lets the user add a student source or rename an existing one. initView reads an optional
 * serialized SourceBean from the "bean" extra. If one is present, its id becomes typeId, its name
 * fills the field and the title reads as edit; otherwise typeId stays empty and the title reads as
 * add. Save checks the trimmed name, then sends token, name and typeId through the presenter's
 * addSource on the IO scheduler and handles the outcome on the main thread. On success it sets
 * result code 1 and finishes one second later.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.SourceBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddStudentSetActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.save)
    TextView save;
    /**
     * Empty while adding; in edit mode it holds the bean's id as text, for example id 7 gives "7",
     * and it is sent with the name so one call serves both cases.
     */
    private String typeId="";
    private ModelPresenterImpl mModelPresenter;
    private SourceBean bean;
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


        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);//沉浸式状态栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter=new ModelPresenterImpl();
        // A null bean means the screen was opened without the "bean" extra; onNext checks this
        // again to choose between the added and modified messages.
        bean= (SourceBean) getIntent().getSerializableExtra("bean");
        if (bean!=null){
            typeId=bean.getId()+"";
            mTitleBar.setTitle("修改学生来源");
            name.setText(bean.getSourceName());
        }else{
            mTitleBar.setTitle("新增学生来源");
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_student_set;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // Trimming makes input of only spaces count as empty, so it is rejected before any request
        // is made.
        String n=name.getText().toString().trim();
        if(n.isEmpty()){
            showErr("请输入学生来源");
            return;
        }
        showLoding("加载中...");
        // The same addSource call serves adding and editing; only typeId differs between the two.
        mModelPresenter.addSource(token,n,typeId)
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure only shows the error text, and the screen stays open so the
                        // user can try again.
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(Object s) {
                        showResult(bean==null?"添加成功":"修改成功");
                        Intent intent = new Intent();

                        // The caller sees result code 1, which is the value the list screens check
                        // before reloading; the intent carries no extras.
                        setResult(1, intent);

                        // The one-second delay keeps the screen open while the success message is
                        // shown; the handler comes from BaseActivity.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                });
    }
}
