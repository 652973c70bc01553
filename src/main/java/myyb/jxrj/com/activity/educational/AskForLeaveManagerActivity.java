/*
 * Shows a paged list of leave requests with a search box, a total count, pull-to-refresh,
 * load-more and swipe-to-delete. initData asks the presenter for page currPage at 20 rows, using
 * token, branch and the search text inquire. Page 1 replaces the adapter's data and can show the
 * empty view, while later pages are appended. currPage is the shared state. onResume, refresh and
 * search reset it to 1, load-more raises it, and a failed later page lowers it again. A swipe
 * delete calls the server first and only then removes the row and lowers the shown total.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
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
import myyb.jxrj.com.adapter.educational.AskForLeaveAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AskForLeaveManagerActivity extends BaseActivity {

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
    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * Built once in initRV. After that, initData either replaces its data (page 1) or appends to
     * it.
     */
    private AskForLeaveAdapter adapter;
    /**
     * 1-based number of the page last requested. Together with the size "20" it chooses which rows
     * the server returns.
     */
    private int currPage = 1 ;

    private ModelPresenterImpl mModelPresenter;
    /**
     * Search text sent with every request. It is empty until search is tapped and stays the same
     * through refresh, load-more and resume.
     */
    private String inquire ="";
    /**
     * Starts as the adapter's empty initial data. Each response then reassigns it to that page's
     * rows, so it holds only the latest page and not everything on screen.
     */
    private List<AskManageBean.ListBean> list= new ArrayList<>();
    /**
     * Server total taken from the latest response, not the size of one page. It is shown in num
     * and lowered by 1 after each successful delete.
     */
    private int totalCount=0;
    /**
     * Replaced each time the menu creator runs, so it refers only to the most recently created
     * delete item.
     */
    private SwipeMenuItem deleteItem;
    /**
     * Set by the swipe click and used to look up the tapped row. The delete reply finds its row
     * by id instead.
     */
    private int adapterPosition;
    private SwipeMenuCreator swipeMenuCreator1;

    @Override
    protected void initTitle() {

        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);

        // The back arrow closes this screen.
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        mTitleBar.setTitle("请假管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }



    @Override
    public int intiLayout() {
        return R.layout.activity_ask_for_leavemanager;
    }

    @Override
    public void initView() {
        // The presenter is used by both initData and delete. initRV creates the adapter that
        // onNext and the swipe handler read.
        mModelPresenter = new ModelPresenterImpl();
        initRV();
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the screen comes back, with the current inquire.
        currPage = 1;
        initData();
    }

    @Override
    public void initData() {
        // Each call shows the loading dialog. onNext hides it.
        showLoding("加载中...");
        // Asks for page currPage with 20 rows and empty strings for the other filters. For
        // example, after two load-mores from page 1, currPage is 3 and the request is for page
        // "3".
        mModelPresenter.getLeave(token, currPage + "", "20", "", "", "", branch,inquire,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<AskManageBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(AskManageBean bean) {
                        totalCount = bean.getCount();
                        hideLoding();
                        num.setText(totalCount+"");
                        list = bean.getList();
                        Log.d("getAskManageBean", bean.toString());
                        // Both indicators are finished here because the request may have come from
                        // either a refresh or a load-more.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // The empty view appears only when page 1 has no rows. If page 3 comes
                        // back empty, the else branch keeps the list visible and adds nothing.
                        if (currPage == 1 && (list == null || list.isEmpty())) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        // Page 1 replaces what is shown, so refresh or search does not stack
                        // results. Any other page is added to the end.
                        if (currPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AskManageBeanError1", e.toString());
                        // Undoes the increment made by load-more, so the next load-more asks for
                        // the same page again. For example, if page 3 fails, currPage becomes 2
                        // and the next attempt requests 3 again. Page 1 is never lowered.
                        if (currPage > 1) {
                            currPage -= 1;
                        }
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        showErr(e.getMessage());
                    }
                });
    }

    /**
     * Sets up the layout manager, the adapter, the swipe delete menu and the refresh and load-more
     * listeners. It must run before any response arrives, since onNext uses adapter.
     */
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new AskForLeaveAdapter(R.layout.item_ask_leave, list);
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTextView = view.findViewById(R.id.emptyTV);
        ImageView emptyImageView = view.findViewById(R.id.emptyIv);
        emptyTextView.setText("暂时没有请假申请");
        emptyImageView.setImageResource(R.drawable.qingjiakong);

        // Gives every row one right-side delete item. Height -1 equals
        // ViewGroup.LayoutParams.MATCH_PARENT, so the item fills the row height.
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 只在右侧添加删除菜单
                deleteItem = new SwipeMenuItem(AskForLeaveManagerActivity.this)
                        .setBackground(R.color.red).setTextColor(Color.WHITE).setText("删除") // 文字。
                        .setWidth(200).setHeight(-1);
                rightMenu.addMenuItem(deleteItem);

            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {

                // The menu is closed before the request, so the row does not stay swiped open
                // while the server replies.
                swipeMenuBridge.closeMenu();
                swipeMenuBridge.getDirection();
                adapterPosition = swipeMenuBridge.getAdapterPosition();
                // The bean at the tapped position supplies the id, which delete gets as a string.
                // The row itself stays until the server confirms.
                AskManageBean.ListBean listBean = adapter.getItem(adapterPosition);
                delete(listBean.getId()+"");
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);

        // Pull-to-refresh starts again from page 1, with the current search text.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request and is rolled back in onError if the
                // request fails.
                currPage += 1;
                initData();

            }
        });

    }

    /**
     * Deletes one request by id on the server. Only after success does it remove the row with
     * that id and lower the shown count by 1.
     */
    private void delete(final String id) {
        mModelPresenter.delLeave(token,id)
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
                    public void onNext(Object o) {
                        showResult("删除成功");
                        // Searches by id instead of by position because the list can change while
                        // the request is pending, for example after a refresh. The scan stops at
                        // the first match.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            AskManageBean.ListBean item = adapter.getItem(i);
                            if (item != null && (item.getId() + "").equals(id)) {
                                adapter.remove(i);
                                break;
                            }
                        }
                        // Runs once per successful reply, whether or not a matching row was still
                        // shown.
                        totalCount= totalCount-1;
                        num.setText(totalCount+"");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("delLeaveError1",e.toString());
                        // On failure the row and the count stay unchanged.
                        showErr(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the search click to this activity after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.search)
    public void onViewClicked() {
        // A search starts again at the first page, so its result replaces the list.
        inquire = searchEt.getText().toString();
        currPage = 1;
        initData();
    }
}
