/*
 * Lists lease items due for return, page by page, with pull-to-refresh and load-more. currPage is
 * shared by every trigger: resume, refresh and search reset it to 1, load-more adds 1, and a
 * failed request at page 2 or higher moves it back by one. initData requests that page with the
 * search text. The result replaces the adapter's data on page 1 and is appended on later pages,
 * and the total from the response goes into the num view.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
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
import myyb.jxrj.com.bean.LeaseRemindBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LeaseActivity extends BaseActivity {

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
    private LeaseAdapter adapter;
    /**
     * Page sent with each request; it counts from 1, and the error path never lets it drop below
     * 1.
     */
    private int currPage =1;
    /**
     * Each request asks for 20 items per page.
     */
    private String pageSize="20";
    private String isPage="";
    private String inquire="";
    /**
     * Starts as the empty list given to the adapter; each response replaces this reference with
     * its own list.
     */
    private List<LeaseRemindBean.ListBean> list= new ArrayList<>();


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
        // The title reads "commodity lease return reminder".
        mTitleBar.setTitle("商品租赁归还提醒");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);// 设置沉浸式标题栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);


    }

    @Override
    public int intiLayout() {
        return R.layout.activity_lease;
    }

    @Override
    public void initView() {
        mModelPresenter=new ModelPresenterImpl();
        // initRV creates the adapter that onNext writes into, so it has to run before the first
        // response arrives.
        initRV();

    }

    /**
     * Reloading on every resume starts again from page 1, so the list is replaced rather than
     * appended to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currPage =1;
        initData();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // currPage is sent as text; token and branch come from BaseActivity.
        mModelPresenter.getLeaseRemind(token, branch, inquire, currPage +"", pageSize,isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<LeaseRemindBean>() {
                    @Override
                    public void onNext(LeaseRemindBean leaseRemindBean) {
                        leaseRemindBean.getCount();
                        hideLoding();

                        // The total count is shown here, and it does not depend on how many pages
                        // are loaded.
                        num.setText(leaseRemindBean.getSum()+"");
                        list =leaseRemindBean.getList();
                        Log.d("getAskManageBean", leaseRemindBean.toString());
                        // Both finish calls run on every response, because onNext cannot tell
                        // whether a refresh or a load-more started it.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // Page 1 replaces the shown rows, so a refresh or new search drops stale
                        // entries; later pages append.
                        if(currPage ==1){
                            adapter.setNewData(list);
                        }else {
                            adapter.addData(list);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AskManageBeanError1", e.toString());
                        // The guard keeps a failed refresh or search at page 1, while a failed
                        // load-more from page 2 to 3 goes back to 2.
                        if (currPage > 1) {
                            currPage = currPage - 1;
                        }
                        // Both indicators also stop on failure, so the refresh or load-more
                        // animation does not keep running.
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The adapter starts with the list passed here and later gets new data through setNewData
        // and addData.
        adapter = new LeaseAdapter(R.layout.item_lease_remind, list);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh reloads from the first page and replaces the shown rows.
                currPage =1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page moves forward before the request and is rolled back if it fails, so
                // a failed load-more retries that page on the next try.
                currPage = currPage+1;
                initData();
            }
        });

    }


    /**
     * A search goes back to page 1, so the results replace the old list.
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text stays in inquire, so later refreshes and load-more pages keep filtering
        // by it.
        inquire=searchEt.getText().toString();
        currPage =1;
        initData();
    }
}
