/*
 * Shows a paged, searchable list of users in a swipe-menu list, with pull-to-refresh, load-more
 * and a title-bar action that opens AddUserManageActivity. Every list request goes through
 * UserManagePresenter.getData with the token from SpfsUtils, the current page and the search text
 * s. Answers come back to onSuccess(UserManageBean) or showErr, and currentPage decides whether a
 * result replaces the list (page 1) or is appended to it. Swiping a row offers edit, which opens
 * AddUserManageActivity with that row. It also offers delete, whose id waits in pendingDeleteIds
 * until onSuccess() or showErr answers it.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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

import myyb.jxrj.com.Presenter.UserManagePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.UserManageView;
import myyb.jxrj.com.adapter.educational.UserManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.model.UserManageModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class UserManageActivity extends BaseActivity implements UserManageView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    private UserManagePresenter presenter;
    private UserManageAdapter adapter;
    /**
     * Handed to the adapter in initView as its starting data.
     */
    List<UserManageBean.ListBean>list=new ArrayList<>();
    private String sum;
    private int currentPage=1;
    /**
     * Kept from the swipe click for the edit and delete menu items.
     */
    private int adapterPosition;
    /** Ids of the users whose delete is not answered yet, oldest first. */
    private final List<String> pendingDeleteIds = new ArrayList<>();
    /** True while a load-more is unanswered, so only its failure steps currentPage back. */
    private boolean loadingMore;
    /**
     * Search text sent with every list request. Only onViewClicked changes it, so refresh,
     * load-more and onResume keep the last searched filter; it is empty until the first search.
     */
    private String s ="";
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
        mTitleBar.setTitle("用户管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                Intent intent=new Intent(UserManageActivity.this,AddUserManageActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_manage;
    }

    @Override
    public void initView() {
        // The presenter must exist before onResume, the refresh listeners and the search button
        // call getData, and attachView lets it call back onSuccess and showErr here.
        presenter=new UserManagePresenter(new UserManageModelImpl());
        presenter.attachView(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter=new UserManageAdapter(R.layout.item_user,list);
        adapter.setmContext(this);

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem editItem = new SwipeMenuItem(UserManageActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("修改")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem deleteItem = new SwipeMenuItem(UserManageActivity.this)
                        .setBackground(R.color.red)
                        .setTextColor(Color.WHITE)
                        .setText("删除")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                swipeRightMenu.addMenuItem(editItem);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerview.setSwipeMenuCreator(creator);
        SwipeMenuItemClickListener itemClickListener=new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // Edit is added to the menu first in the creator, so index 0 is edit.
                if (menuPosition==0){
                    Intent intent=new Intent(UserManageActivity.this,AddUserManageActivity.class);
                    // The row's bean goes along as extra "bean"; the title-bar action opens the
                    // same screen without it.
                    intent.putExtra("bean",adapter.getItem(adapterPosition));
                    startActivity(intent);
                }else {
                    // Any other index is delete. The result comes back through onSuccess(), which
                    // removes the row of this user id.
                    String deleteId = adapter.getItem(adapterPosition).getId()+"";
                    // The id is stored as text, built the same way onSuccess() builds each row's
                    // id, so the two can be compared with equals.
                    pendingDeleteIds.add(deleteId);
                    presenter.del(SpfsUtils.readString(UserManageActivity.this,"token"),deleteId);
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, so its answer replaces the list.
                currentPage=1;
                presenter.getData(SpfsUtils.readString(UserManageActivity.this,"token"),currentPage+"","20",
                        "","0",s,"");
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, e.g. 1 to 2, so onSuccess sees
                // currentPage above 1 and appends.
                currentPage++;
                loadingMore = true;
                presenter.getData(SpfsUtils.readString(UserManageActivity.this,"token"),currentPage+"","20",
                        "","0",s,"");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back, e.g. after returning from
        // AddUserManageActivity, replacing whatever pages were loaded.
        currentPage=1;
        presenter.getData(SpfsUtils.readString(this,"token"),currentPage+"","20",
                "","0",s,"");
    }
    @Override
    public SwipeMenuRecyclerView getRecyclerview() {
        return recyclerview;
    }

    @Override
    public void onSuccess(UserManageBean userManageBean) {
        // Both spinners are closed whichever request answered, since this callback does not tell
        // refresh and load-more apart.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        loadingMore = false;
        // The sum is shown as sent, and onSuccess() later parses this same text as an integer to
        // lower it by one.
        sum = userManageBean.getSum();
        num.setText(sum);
        List<UserManageBean.ListBean> list = userManageBean.getList();
        // currentPage picks the mode: 1 replaces the adapter data, and anything higher appends, so
        // a page 2 result adds to page 1's rows.
        if (currentPage==1){
            adapter.setNewData(list);
        }else {
            adapter.addData(list);
        }
    }

    @Override
    public void onSuccess() {
        showResult("删除成功");
        // With no id waiting, only the message is shown and no row is removed.
        if (pendingDeleteIds.isEmpty()) {
            return;
        }
        // The oldest id is matched to this answer, so delete answers are taken to arrive in the
        // order the requests were sent.
        String deleteId = pendingDeleteIds.remove(0);
        List<UserManageBean.ListBean> data = adapter.getData();
        // Searches by id rather than by adapterPosition, since rows may have moved or been
        // reloaded while the delete was waiting. If no row matches, nothing is removed.
        for (int i = 0; i < data.size(); i++) {
            if (deleteId.equals(data.get(i).getId() + "")) {
                adapter.remove(i);
                // Lowers the shown total by one, e.g. "12" becomes "11".
                num.setText(Integer.parseInt(num.getText().toString())-1+"");
                break;
            }
        }
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // loadingMore limits the step back to load-more failures, so a failed refresh or first
        // load leaves currentPage at 1.
        if (loadingMore && currentPage > 1) {
            currentPage--;
        }
        loadingMore = false;
        // A failed delete keeps its row, so its id is no longer waited for.
        if (!pendingDeleteIds.isEmpty()) {
            pendingDeleteIds.remove(0);
        }
    }


    @OnClick(R.id.search)
    public void onViewClicked() {
        // The text is saved before the request so that later refresh and load-more calls reuse it.
        s = searchEt.getText().toString();
        currentPage=1;
        presenter.getData(SpfsUtils.readString(this,"token"),currentPage+"","20",
                "","0",s,"");

    }
}
