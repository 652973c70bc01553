/*
 * Shows a paged, searchable list of integral records loaded through
 * ModelPresenterImpl.selectIntegral, with pull-to-refresh, load-more and a two-button swipe menu
 * on each row. initView creates the presenter and wires the list. onResume, refresh, load-more and
 * search all call initData, which asks for page currPage of size 20 filtered by inquire. The
 * response replaces the adapter data when currPage is 1 and is appended otherwise. The swipe
 * buttons open IntegralAdjustmentActivity or CommodityIntegralSalesActivity and pass the tapped
 * row as a Serializable extra. currPage, inquire and list are the state shared by these callbacks.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.IntegralManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.IntegralBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 积分管理
 */

public class IntegralManagementActivity extends BaseActivity {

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
    /**
     * One-based page index sent with each request; 1 makes the response replace the list, and any
     * higher value makes it append.
     */
    private int currPage = 1;
    private ModelPresenterImpl mModelPresenter;
    private IntegralManageAdapter adapter;
    /**
     * Search filter sent with every request; it stays empty until the search view is tapped, then
     * stays set for later refreshes and page loads.
     */
    private String inquire = "";
    /**
     * Starts empty and is handed to the adapter in initRV; each response replaces this reference
     * with the page just received, so it holds only the latest page, not every row shown.
     */
    private List<IntegralBean.ListBean> list = new ArrayList<>();
    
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
        mTitleBar.setTitle("积分管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);     //是否沉浸,写在setBackgroundColor之前
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }
    
    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        initRV();
    }
    
    @Override
    public int intiLayout() {
        return R.layout.activity_integral_management;
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Runs initData whenever the activity comes back to the foreground, so the list is fetched
        // again from the first page with the current inquire after the screens opened from the
        // swipe menu close.
        currPage = 1;
        initData();
    }
    
    @Override
    public void initData() {
        showLoding("加载中...");
        // The page number is sent as text and the page size is fixed at "20"; for example, after
        // two load-mores currPage is 3, so the call asks for page "3".
        mModelPresenter.selectIntegral(token, branch, inquire, "", currPage + "", "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<IntegralBean>() {
                    @Override
                    public void onNext(IntegralBean bean) {
                        // The count from the response is shown in num as it comes, whatever number
                        // of rows this page holds.
                        int count = bean.getCount();
                        hideLoding();
                        num.setText("" + count);
                        list = bean.getList();
                        Log.d("getAskManageBean", bean.toString());
                        // Both finish calls run whichever gesture started the load, so neither the
                        // refresh indicator nor the load-more indicator is left spinning.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // Example: pull-to-refresh sets currPage to 1, so the adapter gets a fresh
                        // list; the next load-more makes it 2, and the new rows go after the
                        // existing ones.
                        if (currPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        // FilterSubscriber's own error handling runs first; then both indicators
                        // are stopped so a failed request does not leave them spinning.
                        super.onError(e);
                        Log.d("AskManageBeanError1", e.toString());
                        if (currPage > 1) {
                            currPage--;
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
    
    //积分管理
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        // The adapter starts with the same list object the field points to, which is still empty
        // here.
        adapter = new IntegralManageAdapter(R.layout.item_sufficient, list);
        adapter.setmContext(this);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            /**
             * 在这个方法中创建左右的菜单，默认是没有菜单的，如果需要指定，那么就需要自己添加；
             * @param leftMenu  左则菜单 Item.
             * @param rightMenu 右则菜单 Item.
             * @param viewType  这个参数主要是为你提供多种Menu用的。
             */
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Every row gets the same right-hand menu: position 0 is the adjust button and
                // position 1 the consume button, and the click listener depends on this order;
                // each button is 200 wide and fills the row's height.
                SwipeMenuItem item = new SwipeMenuItem(IntegralManagementActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("调整")
                        .setWidth(200)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                SwipeMenuItem deleteItem = new SwipeMenuItem(IntegralManagementActivity.this)
                        .setBackground(R.color.red)
                        .setTextColor(Color.WHITE)
                        .setText("消费")
                        .setWidth(200)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(item);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            /**
             * Item 的 Menu 点击.
             */
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closes the menu before navigating, so the row is not left open when the user
                // comes back.
                menuBridge.closeMenu();// 关闭被点击的菜单
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // The adapter position picks the row's data, while getPosition below is the index
                // of the tapped button inside the menu.
                adapterPosition = menuBridge.getAdapterPosition();
                if (menuBridge.getPosition() == 0) {//点击的是调整
                    Intent intent = new Intent(IntegralManagementActivity.this, IntegralAdjustmentActivity.class);
                    // The cast works only if IntegralBean.ListBean implements Serializable;
                    // otherwise it throws ClassCastException here.
                    intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                    startActivity(intent);
                } else {//消费
                    Intent intent = new Intent(IntegralManagementActivity.this, CommodityIntegralSalesActivity.class);
                    // The remaining points are sent as a string built by joining with "", so a
                    // value of 35 becomes "35".
                    intent.putExtra("point", adapter.getItem(adapterPosition).getOverIntegral() + "");
                    intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                    startActivity(intent);
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting currPage back to 1 makes the response replace the list instead of adding
                // to it.
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Moves to the next page before the request, so onNext sees currPage above 1 and
                // appends.
                currPage++;
                initData();
            }
        });
    }
    
    /**
     * Position of the row whose swipe menu was tapped last; it is written in the menu click
     * listener and read right after.
     */
    private int adapterPosition;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated view fields and attaches the search click handler.
        ButterKnife.bind(this);
    }
    
    @OnClick(R.id.search)
    public void onViewClicked() {
        // The typed text becomes the filter for this request and every later one; an empty box
        // clears the filter.
        inquire = searchEt.getText().toString();
        currPage = 1;
        initData();
    }
}
