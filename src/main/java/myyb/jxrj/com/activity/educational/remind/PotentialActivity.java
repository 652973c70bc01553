/*
 * Shows a paged list of follow-up reminders fetched through the presenter, with pull-to-refresh,
 * load-more and keyword search. initView creates the presenter and wires the recycler and refresh
 * layout. onResume and the refresh, load-more and search handlers all go through initData, which
 * requests page currPage using the current inquire keyword. The shared currPage decides whether a
 * response replaces the rows (page 1) or is appended after them.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.FollowRemindBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class PotentialActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.erweima)
    ImageView erweima;
    private ModelPresenterImpl mModelPresenter;
    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load-more
     * increments it.
     */
    private int currPage = 1;
    /**
     * Search keyword sent as the query. It stays empty until the search button copies it from the
     * text field, and it is kept for later refreshes and pages.
     */
    private String inquire = "";
    /**
     * Sent as a string because every paging parameter of the request is a string.
     */
    private String pageSize = "20";
    /**
     * Passed unchanged as the last request parameter.
     */
    private String WhetherIntelSearch = "";
    /**
     * The adapter is built with this list. Each response then reassigns the field to the page just
     * received.
     */
    private List<FollowRemindBean.ListBean> list = new ArrayList<>();
    private PotentialAdapter adapter;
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
        mTitleBar.setTitle("潜在学员跟进提醒");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        /**
         * 初始化接口
         */
        mModelPresenter = new ModelPresenterImpl();
        initRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Runs on every resume, so coming back to the screen re-fetches page 1 with the current
       // keyword.
       currPage = 1;
       initData();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        final int requestedPage = currPage;
        // The request runs on the IO scheduler and delivers its result on the main thread, so the
        // subscriber can update views directly. token and branch come from BaseActivity.
        mModelPresenter.selectFollowRemind(token,inquire,branch,currPage+"",pageSize,WhetherIntelSearch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<FollowRemindBean>() {
            @Override
            public void onNext(FollowRemindBean followRemindBean) {
                int count = followRemindBean.getCount();
                hideLoding();
                // Total number of reminders shown in the count label, as opposed to the rows of
                // this page.
                num.setText(""+followRemindBean.getSum());
                list =followRemindBean.getList();
                Log.d("getAskManageBean",followRemindBean.toString());
                // Both indicators are stopped whichever gesture started the load, so neither one
                // keeps spinning.
                easy.getLayout().finishRefresh();
                easy.getLayout().finishLoadMore();
                // For example, after two load-mores currPage is 3, and with a page size of 20 the
                // new rows are appended after the first 40.
                if(requestedPage == 1){
                    adapter.setNewData(list);
                }else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stops both indicators on failure so the refresh layout does not stay stuck, then
                // shows the error message.
                super.onError(e);
                Log.d("AskManageBeanError1",e.toString());
                if(requestedPage > 1 && currPage == requestedPage){
                    currPage = currPage-1;
                }
                easy.getLayout().finishRefresh();
                easy.getLayout().finishLoadMore();
                showErr(e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void initRV() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter=new PotentialAdapter(R.layout.item_potential,list);
        adapter.setmContext(this);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the response replace the existing rows instead of
                // appending to them.
                currPage = 1;
                initData();
            }
        });

        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the following page. For example, going from 1 to 2 appends the second
                // batch of 20.
                currPage = currPage+1;
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_potential;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Stores the keyword before reloading so that later refresh and load-more requests keep
        // filtering by it.
        inquire = searchEt.getText().toString();
        currPage = 1;
        initData();
    }
}
