/*
 * Shows a paged, pull-to-refresh list of sales-return records fetched through
 * ModelPresenterImpl.getConsumer, and gives each row a swipe action that opens SingleBackActivity.
 * Every reload path sets currPageNo and then calls getData: initView, the refresh and load-more
 * listeners, setInquire, setStr, and a result code of 1 from SingleBackActivity. getData sends the
 * shared filter fields with the current page number. Its subscriber ends the refresh indicators
 * and then either replaces the adapter contents or appends to them, depending on whether page 1
 * was requested.
 */
package myyb.jxrj.com.fragment.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.SingleBackActivity;
import myyb.jxrj.com.adapter.educational.SalesReturnAdapter;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.ConsumerBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 销售退回记录
 */
public class SalesReturnFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    private SalesReturnAdapter adapter;
    /**
     * Query parameters read by getData on every call. setInquire and setStr replace the first two,
     * while this class never reassigns consumptionId, pageSize or isPage.
     */
    private String inquire = "";
    private String time = "0";
    private String consumptionId = "";
    /**
     * Page index starting at 1. Refresh paths reset it to 1, load-more increments it, and a failed
     * request above page 1 decrements it again.
     */
    private int currPageNo = 1;
    private String pageSize = "20";
    private String isPage = "";
    private ModelPresenterImpl mModelPresenter;
    /**
     * Backing list given to the adapter at construction; onNext later points this field at each
     * response's list instead.
     */
    private List<ConsumerBean.ListBeanX> list = new ArrayList<>();
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    /**
     * Adapter position of the row whose swipe menu item was last clicked.
     */
    private int       adapterPosition;

    public static SalesReturnFragment getInstance() {
        SalesReturnFragment fragment = new SalesReturnFragment();
        return fragment;
    }

    /**
     * Re-queries from the first page with the new search text.
     */
    public void setInquire(String inquire) {
        this.inquire = inquire;
        currPageNo = 1;
        getData();
    }

    /**
     * Re-queries from page 1 with a new time filter value, replacing the initial "0".
     */
    public void setStr(String time) {
        this.time = time;
        Log.d("sidgvoidsd", time);
        currPageNo = 1;
        getData();
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        adapter = new SalesReturnAdapter(R.layout.item_sales, list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(manager);
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflated without a parent and installed as the adapter's empty view, so it is shown when
        // the list has no rows.
        View view = from.inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = view.findViewById(R.id.emptyTV);
        ImageView emptyIv = view.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有销售退回记录");
        emptyIv.setImageResource(R.drawable.tuihuikong);
        adapter.setEmptyView(view);

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Only when the int argument is 0 does a right-side item get added, 200 px wide
                // and full row height; any other value leaves both menus empty.
                switch (position) {
                    case 0:
                        SwipeMenuItem closeItem = new SwipeMenuItem(getContext()).
                                setBackground(R.color.text_yellow).
                                setTextColor(Color.WHITE).
                                setText("退单").
                                setWidth(200).
                                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        rightMenu.addMenuItem(closeItem);
                        break;
                }
            }
        };
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge closeable) {
                // The menu is closed before navigating, so the swiped row is not left open.
                closeable.closeMenu();

                int direction = closeable.getDirection(); // 左侧还是右侧菜单。
                adapterPosition = closeable.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = closeable.getPosition(); // 菜单在RecyclerView的Item中的Position。
                Intent intent = new Intent(getContext(), SingleBackActivity.class);
                // Passes the clicked row's item as the "bean" extra. Request code 1 is sent, but
                // onActivityResult checks only the result code.
                intent.putExtra("bean", adapter.getItem(adapterPosition));
                startActivityForResult(intent, 1);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always starts over at page 1, so onNext replaces rather than
                // appends.
                currPageNo = 1;
                getData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: from page 2 this requests page 3. If that request fails, onError moves
                // currPageNo back to 2, so the next load-more asks for page 3 again.
                currPageNo = currPageNo + 1;
                getData();
            }
        });
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the view the base class inflated; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyclerview and easy, which is why the response callbacks check easy for null
        // before finishing the indicators.
        unbinder.unbind();
    }

    private void getData() {
        // The loading dialog opened here is hidden in onNext, or through showErr in onError.
        showLoding("加载中...");
        // The token is read from stored preferences on every call, and the page number is sent as
        // a string. The request runs on the io scheduler, and its callbacks are observed on the
        // main thread.
        mModelPresenter.getConsumer(SpfsUtils.readString(getContext(), "token"), inquire, time, consumptionId, branch, currPageNo + "", pageSize, isPage)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<ConsumerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // showErr hides the loading dialog; the refresh and load-more indicators are
                // finished here too, and a failed load-more steps the page index back so the page
                // is retried.
                super.onError(e);
                showErr(e.getMessage());
                Log.d("ConsumerBeanError1", e.toString());
                if (currPageNo > 1) {
                    currPageNo = currPageNo - 1;
                }
                if (easy != null) {
                    easy.getLayout().finishRefresh();
                    easy.getLayout().finishLoadMore();
                }
            }

            @Override
            public void onNext(ConsumerBean consumerBean) {
                Log.d("ConsumerBeanNext", consumerBean.toString());
                hideLoding();
                if (easy != null) {
                    easy.getLayout().finishRefresh();
                    easy.getLayout().finishLoadMore();
                }
                // After this line the field refers to the response list, not to the list the
                // adapter was created with.
                list = consumerBean.getList();
                // Page 1 replaces the adapter contents and higher pages append.
                if (currPageNo == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 1 reloads from the first page, whatever the request code was.
        if (resultCode == 1) {
            Log.d("siuahfiuasf", "sfasf");
            currPageNo = 1;
            getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_salesr;
    }
}
