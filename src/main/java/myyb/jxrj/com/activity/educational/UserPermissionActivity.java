/*
 * Shows the same paged, searchable user list as the user manage screen, through
 * UserPermissionPresenter, with pull-to-refresh, load-more and a search button. Each list request
 * sends the token, currentPage and the search text s. onSuccess either replaces the rows (page 1)
 * or appends them. Each row has a single swipe item that opens PermissionsManageActivity with that
 * row's bean, and there is no add action and no delete.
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

import myyb.jxrj.com.Presenter.UserPermissionPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.UserPermissionView;
import myyb.jxrj.com.adapter.educational.UserManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.model.UserPermissionModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class UserPermissionActivity extends BaseActivity implements UserPermissionView {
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
    private UserPermissionPresenter presenter;
    private UserManageAdapter adapter;
    List<UserManageBean.ListBean>list=new ArrayList<>();
    private String sum;
    private int currentPage=1;
    private int adapterPosition;
    /**
     * Search text for every list request; only onViewClicked changes it, and it is empty until the
     * first search.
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
        mTitleBar.setTitle("用户权限");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        // Inflates activity_user_manage, so the bound ids are the same as on the user manage
        // screen.
        return R.layout.activity_user_manage;
    }

    @Override
    public void initView() {
        presenter=new UserPermissionPresenter(new UserPermissionModelImpl());
        presenter.attachView(this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // Rows use the same adapter and row layout as the user manage list.
        adapter=new UserManageAdapter(R.layout.item_user,list);
        adapter.setmContext(this);

        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem editItem = new SwipeMenuItem(UserPermissionActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("修改")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                // Only one item is added, so every menu tap lands on this edit item.
                swipeRightMenu.addMenuItem(editItem);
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
                // The listener does not check menuPosition: any tap opens
                // PermissionsManageActivity with the row's bean as extra "bean".
                Intent intent=new Intent(UserPermissionActivity.this,PermissionsManageActivity.class);
                intent.putExtra("bean",adapter.getItem(adapterPosition));
                startActivity(intent);

            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so its answer replaces the list.
                currentPage=1;
                presenter.getData(SpfsUtils.readString(UserPermissionActivity.this,"token"),currentPage+"","20",
                        "","0",s,"");
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, e.g. 2 to 3, so onSuccess appends, and
                // showErr steps it back if the request fails.
                currentPage++;
                presenter.getData(SpfsUtils.readString(UserPermissionActivity.this,"token"),currentPage+"","20",
                        "","0",s,"");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns, e.g. from PermissionsManageActivity,
        // replacing any loaded pages.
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
        // Both spinners are closed whichever request answered.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = userManageBean.getSum();
        num.setText(sum);
        List<UserManageBean.ListBean> list = userManageBean.getList();
        // Page 1 replaces the adapter data and a higher page appends, so page 3 adds to the rows
        // of pages 1 and 2.
        if (currentPage==1){
            adapter.setNewData(list);
        }else {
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
        // With no load-more flag, any failure while currentPage is above 1 steps it back by one.
        // At 1 it stays 1, so it never drops to 0.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The text is saved first so that later refresh and load-more calls keep the same filter.
        s = searchEt.getText().toString();
        currentPage=1;
        presenter.getData(SpfsUtils.readString(this,"token"),currentPage+"","20",
                "","0",s,"");

    }
}
