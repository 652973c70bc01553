/*
 * Shows a paged list of leave requests with a running total, deletes a request when it is swiped,
 * and opens an add screen from the title bar. initView creates a presenter over an
 * AskLeaveModelImpl and attaches this activity as its view, so replies come back through
 * onSuccess, showErr and onDeleteSuccess. Every onResume and every pull-to-refresh reloads page 1,
 * and load-more asks for the next page of 20. currPage decides whether a reply replaces the
 * adapter's rows or is appended to them.
 */
package myyb.jxrj.com.activity.student;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

import myyb.jxrj.com.Presenter.AskLeavePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.AskLeaveView;
import myyb.jxrj.com.adapter.student.AskLeaveAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.QingJiaBean;
import myyb.jxrj.com.model.AskLeaveModelImpl;
import myyb.jxrj.com.widget.TitleBar;

public class AskForLeaveActivity extends BaseActivity implements AskLeaveView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;
    private AskLeaveAdapter adapter;
    private SwipeMenuCreator swipeMenuCreator1;
    private AskLeavePresenter presenter;
    public SwipeMenuItem deleteItem2;
    /**
     * Set by the swipe-menu click to the row being deleted and read by onDeleteSuccess to remove
     * that row.
     */
    private int adapterPosition;//编辑的标志位
    /**
     * One-based page number sent to the server as a string.
     */
    private int currPage = 1;
    /** True while a load-more is unanswered, so only its failure steps currPage back. */
    private boolean loadingMore;
    /**
     * Starts empty and is handed to the adapter in initRV; onSuccess later points it at each
     * reply's page.
     */
    private List<QingJiaBean.ListBean> list = new ArrayList<>();
    /**
     * Server total shown in num; onDeleteSuccess lowers it locally without asking the server
     * again.
     */
    private int sum;//总条数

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
        mTitleBar.setTitle("请假管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(AskForLeaveActivity.this, AddAskLeaveActivity.class));
            }
        });
    }

    @Override
    public void initView() {
        presenter = new AskLeavePresenter(new AskLeaveModelImpl());
        presenter.attachView(this);
        initRV();

    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_ask_for_leave;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also runs after returning from AddAskLeaveActivity, so a newly added
        // request shows up.
        selectStudent(true);
    }

    /**
     * Refresh resets to page 1 without setting loadingMore. For example, at page 2 a load-more
     * sends "3"; if it fails, showErr steps back to 2, so the next load-more asks for 3 again.
     */
    public void selectStudent(boolean isRefresh) {
        if (isRefresh) {
            currPage = 1;
        } else {
            // The page is raised before the request; a failed load-more steps it back in showErr.
            currPage++;
            loadingMore = true;
        }
        // Page size is fixed at "20"; the other filters are passed as empty strings and null.
        presenter.getLeaveStudent(token, "" + currPage, "20", "", "", null);
    }

    @Override
    public void onSuccess(QingJiaBean qingJiaBean) {
        // Both spinners are closed because this one callback answers both refresh and load-more
        // requests.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        loadingMore = false;
        sum = qingJiaBean.getCount();
        num.setText("" + sum);
        list = qingJiaBean.getList();
        // Page 1 replaces the rows and any later page appends them: a refresh gives 20 rows, and a
        // full page 2 makes 40.
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);

        }
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // The currPage > 1 guard keeps the page from dropping below 1.
        if (loadingMore && currPage > 1) {
            currPage--;
        }
        loadingMore = false;
    }

    /**
     * The row is removed only after the server confirms, and the count drops by one locally.
     */
    @Override
    public void onDeleteSuccess() {
        showResult("删除成功");
        adapter.remove(adapterPosition);
        sum--;
        num.setText("" + sum);

    }

    private void initRV() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter = new AskLeaveAdapter(R.layout.item_ask_leave, list);
        adapter.setContext(this);
        // The adapter shows this view in place of the list while it has no rows.
        View emty = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = (TextView) emty.findViewById(R.id.emptyTV);
        ImageView emptyIV = (ImageView) emty.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有请假申请，马上添加吧~");
        emptyIV.setImageResource(R.drawable.qingjiakong);
        adapter.setEmptyView(emty);

        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int ViewType) {
                // Only items of view type 0 get a right-side delete button; other view types get
                // no menu.
                if (ViewType == 0) {
                    deleteItem2 = new SwipeMenuItem(AskForLeaveActivity.this)
                            .setBackground(R.color.text_red3)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem2);
                }

            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 先关闭菜单
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // Sends the swiped row's id; the row stays in the list until onDeleteSuccess
                // removes it.
                presenter.delLeave(token, adapter.getItem(adapterPosition).getId() + "", null);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh and load-more both route through selectStudent, which keeps currPage in
        // step.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                selectStudent(false);
            }
        });
    }
}
