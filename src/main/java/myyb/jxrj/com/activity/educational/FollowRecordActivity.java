/*
 * Lists the follow-up records of one student in a pull-to-refresh list. initView reads the
 * student's id, avatar, name and sex from the launching intent, builds the adapter with them and
 * creates the presenter. initData queries the records and, on success, replaces the adapter's
 * data, shows the total count and ends the refresh animation. A pull gesture calls initData again,
 * and load-more is turned off, so the list has no paging step.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.FollowManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentFollowBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class FollowRecordActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    private FollowManageAdapter adapter;
    private ModelPresenterImpl mModelPresenter;
    /**
     * Replaced by the intent extra in initView; if that extra is absent it becomes null rather
     * than the empty default.
     */
    private String studentId="";
    /**
     * Never reassigned in the shown code, so every query sends an empty follow id.
     */
    private String followId="";
    private String icon;
    private String name;
    /**
     * Defaults to -1 when the launching intent has no sex extra.
     */
    private int sex;
    /**
     * Starts empty so the adapter has a list at construction; each successful load replaces the
     * reference with the list from the result.
     */
    private List<StudentFollowBean.ListBean> list = new ArrayList<>();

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
        mTitleBar.setTitle("学员跟进记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_follow_record;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        icon = intent.getStringExtra("icon");
        name = intent.getStringExtra("name");
        sex = intent.getIntExtra("sex", -1);
        // initRV must come after the extras are read, because it hands icon, name and sex to the
        // adapter when it is built.
        initRV();
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // Also used as the refresh handler, so it runs at start and again on every pull.
        mModelPresenter.selectFollow(token,studentId,followId)
                .subscribeOn(Schedulers.io())                     //请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())                            //请求完成后在主线程更显UI
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())                         //订阅事件发生在主线程
                .subscribe(new FilterSubscriber<StudentFollowBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown and the refresh animation is ended.
                        super.onError(e);
                        showErr(e.getMessage());
                        easy.getLayout().finishRefresh();
                    }

                    @Override
                    public void onNext(StudentFollowBean result) {
                        Log.d("AddArrangModelImplNext", result.toString());
                        hideLoding();
                        // Reassigning list does not change the adapter; setNewData below is what
                        // switches the adapter to the new list.
                        list = result.getList();
                        // The sum is shown as the count; concatenation turns a number such as 5
                        // into "5".
                        num.setText(result.getSum()+"");
                        adapter.setNewData(list);
                        easy.getLayout().finishRefresh();
                    }
                });
    }

    /**
     * 初始化列表
     */
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // Inflated with no parent so it can be handed to the adapter, which shows it whenever the
        // list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter = new FollowManageAdapter(R.layout.item_follow, list);
        adapter.setContext(this);
        adapter.setHeadUrl(icon);
        adapter.setName(name);
        adapter.setSex(sex);
        adapter.setEmptyView(view);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Only pull-to-refresh is enabled; the query has no page argument for loading further
        // items.
        easy.setEnableLoadMore(false);
    }
}
