/*
 * Adds a follow-up person or renames one. initView takes an optional FollowSetBean extra: if
 * present, its id and name fill the form and the title reads as an edit; otherwise id stays "" and
 * the title reads as an add. On save the name is trimmed and blanks are rejected, then
 * addfollowPeople runs on the io scheduler and its reply is handled on the main thread. On success
 * the result code is 1 and the activity finishes one second later.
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
import myyb.jxrj.com.bean.FollowSetBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AddFollowSetActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.save)
    TextView save;

    private ModelPresenterImpl mModelPresenter;
    private FollowSetBean bean;
    /**
     * Stays "" for a new person; it is taken from the bean when editing and sent with every save.
     */
    private String id = "";

    @Override
    protected void initTitle() {
//设置标题栏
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
    public int intiLayout() {
        return R.layout.activity_add_follow_set;
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        bean = (FollowSetBean) getIntent().getSerializableExtra("bean");

        if (bean != null) {
            id = bean.getId() + "";
            // The title is set here, not in initTitle, because it depends on the bean read just
            // above.
            mTitleBar.setTitle("修改跟进人");
            name.setText(bean.getFollowName());
        }else{
            mTitleBar.setTitle("新增跟进人");
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // The name is trimmed, so input of only spaces counts as empty and is rejected.
        String namestring = name.getText().toString().trim();
        if (namestring.isEmpty()) {
            showErr("请输入跟进人");
            return;
        }
        showLoding("加载中...");
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // where the callbacks update views.
        mModelPresenter.addfollowPeople(token, namestring, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object followSetBean) {
                        showResult(bean == null ? "添加成功" : "修改成功");
                        Intent intent = new Intent();
                        // Result code 1 with an empty intent tells the caller a save happened.
                        setResult(1, intent);
                        // The activity finishes 1000 ms after the result message is shown.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
