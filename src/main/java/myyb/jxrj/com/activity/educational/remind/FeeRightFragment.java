/*
 * Shows the right tab's students as a paged list in a RecyclerView inside a SmartRefreshLayout.
 * initView wires the list and the refresh and load-more listeners, then starts the first load.
 * Refresh resets currPage to 1, load-more raises it, and setInquire stores new search text and
 * starts again from page 1. initData cancels any earlier request and fetches page currPage. On the
 * main thread, the reply either replaces or extends the adapter's rows and shows the total in num.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.PaymentTotalBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 课费不足--right
 */
public class FeeRightFragment extends BaseFragment {
    /**
     * Starting data handed to the adapter; onNext later points this field at each received page.
     */
    private List<PaymentTotalBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private FeeRightAdapter adapter;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    Unbinder unbinder;
    private ModelPresenterImpl mModelPresenter;
    private Subscription mSubscription;

    /**
     * One-based page number sent with each request. In onNext it decides whether rows replace or
     * extend the list.
     */
    private int currPage = 1;

    private String inquire = "";
    private String mode = "1";
    private String pageSize = "20";
    private String isPage = "";
    @BindView(R.id.num)
    TextView num;

    public static FeeRightFragment getInstance() {
        return new FeeRightFragment();
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        adapter = new FeeRightAdapter(R.layout.item_fee_right, list);
        // Set before setAdapter, so the adapter has a context for Glide by the time the first rows
        // bind.
        adapter.setmContext(getContext());
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always reloads from the first page, so onNext replaces the rows.
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Page advances before the request; a failed load-more steps currPage back.
                currPage++;
                initData();
            }
        });

        initData();

    }


    private void initData() {
        showLoding("加载中...");
        // Cancelling the older request keeps a late reply from landing on top of a newer refresh,
        // load-more or search.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mModelPresenter.getClassRemind(SpfsUtils.readString(getContext(
        ), "token"), App.getInstance().getUserInfo().getBranch(), inquire, mode, "" + currPage, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<PaymentTotalBean>() {
                    @Override
                    public void onNext(PaymentTotalBean bean) {
                        hideLoding();
                        list = bean.getList();

                        Log.d("getAskManageBean", bean.toString());
                        // Both finish calls run on every reply, so whichever gesture started the
                        // load has its spinner closed.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // The sum goes through a String so that setText does not treat it as a
                        // resource id.
                        num.setText(""+bean.getSum());
                        // Page 1 replaces the data and later pages append.
                        if (currPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            // addData adds after the existing rows, e.g. with 20 rows shown, a
                            // 20-entry page 2 becomes rows 21 to 40.
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the refresh and load-more spinners.
                        super.onError(e);
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // For example, a failed load of page 3 returns currPage to 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered.
                        if (currPage > 1) {
                            currPage--;
                        }
                        showErr(e.getMessage());
                        Log.d("FeeLeftFragmentError", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /** A list still on its way when the tab's views go is let go with them. */
    @Override
    public void onDestroyView() {
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_right;
    }


    /**
     * Resetting currPage makes the reply replace the current rows instead of adding to them.
     */
    public void setInquire(String inquire) {
        this.inquire = inquire;
        currPage = 1;
        initData();
    }
}
