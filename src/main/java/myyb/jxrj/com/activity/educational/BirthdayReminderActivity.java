/*
 * Shows a paged, searchable list of birthday reminders that a presenter fetches, with
 * pull-to-refresh and load-more. initView creates the presenter and sets up the list, and initData
 * requests the first page. Every load goes through selectStudent, which reads and updates two
 * pieces of shared state: the page number currpage and the search text inquire. A response
 * replaces the adapter's rows when it is for page one and is appended otherwise. Each row also has
 * a right-side swipe menu with three items.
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
import myyb.jxrj.com.adapter.educational.BirthdayManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.BirthdayBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.ToastUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class BirthdayReminderActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    private ModelPresenterImpl mModelPresenter;
    private BirthdayManageAdapter adapter;
    /**
     * Page number sent with each request, starting at 1. It is reset to 1 on refresh, and onNext
     * reads it to decide between replacing and appending rows.
     */
    private int currpage = 1;
    private List<BirthdayBean.ListBean> list = new ArrayList<>();
    /**
     * Search text sent with every request. It stays empty until the search view is clicked, and it
     * is kept across refresh and load-more, so paging stays within the same search.
     */
    private String inquire = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_birthday_reminder;
    }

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
        mTitleBar.setTitle("生日提醒");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);//是否沉浸状态栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        initRv();
    }
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The adapter starts over the list field, and the empty view below is shown while it has
        // no rows.
        adapter = new BirthdayManageAdapter(R.layout.item_birthday, list);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = emptyView.findViewById(R.id.emptyTV);
        ImageView emptyIv = emptyView.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有生日提醒");
        emptyIv.setImageResource(R.drawable.xiaoxikong);
        adapter.setEmptyView(emptyView);
        adapter.setmContext(this);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The three items are added to the right menu in this order, so in the click
                // listener menu position 0 is 权限, 1 is 修改 and 2 is 删除. A height of -1 equals
                // ViewGroup.LayoutParams.MATCH_PARENT, so each item fills the row's height.
                SwipeMenuItem jiaItem = new SwipeMenuItem(BirthdayReminderActivity.this).setBackground(R.color.gray3)
                        .setTextColor(Color.WHITE).setText("权限").setWidth(200).setHeight(-1);
                SwipeMenuItem loseItem = new SwipeMenuItem(BirthdayReminderActivity.this).setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE).setText("修改").setWidth(200).setHeight(-1);
                SwipeMenuItem deleteItem = new SwipeMenuItem(BirthdayReminderActivity.this).setBackground(R.color.red)
                        .setTextColor(Color.WHITE).setText("删除").setWidth(200).setHeight(-1);
                rightMenu.addMenuItem(jiaItem);
                rightMenu.addMenuItem(loseItem);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the toast appears. The toast shows the row's adapter
                // position and the index of the tapped item in the menu.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                ToastUtils.ToastMessage(BirthdayReminderActivity.this, "点击了第" + adapterPosition + "的" + menuPosition);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        // Pull-down starts again at page one, and pull-up asks for the page after the current one.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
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
    @Override
    public void initData() {
        selectStudent(true);
    }
    /**
     * isref true means a fresh load from page one, and false means the next page. The request runs
     * on the io scheduler and its result is handled on the main thread. Example: after two
     * successful load-mores currpage is 3; a pull-down sets it back to 1, and onNext then replaces
     * all rows.
     */
    public void selectStudent(final boolean isref) {
        if (isref) {
            currpage = 1;
        } else {
            // The page is raised before the request and is lowered again if it fails, so the next
            // load-more asks for the same page.
            currpage += 1;
        }
        showLoding("加载中...");
        // currpage is sent as a string, alongside the token, branch, inquire and the fixed strings
        // shown.
        mModelPresenter.selBirthday(token, branch,inquire,"7",currpage+"","20","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<BirthdayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BirthdayBean bitrhdayBean) {
                        hideLoding();
                        Log.d("BirthdayBeanNext",bitrhdayBean.toString());
                        // Both indicators are finished whichever gesture started the load, so the
                        // one that is active stops spinning.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        list = bitrhdayBean.getList();
                        // The choice depends on currpage, not isref. Page one drops every earlier
                        // row, which a new search or refresh needs; any later page is added after
                        // the existing rows.
                        if (currpage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isref) {
                            currpage -= 1;
                        }
                        // The loading dialog and both indicators are stopped here as in onNext, so
                        // a failed request does not leave the layout stuck in a loading state.
                        hideLoding();
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        Log.d("BirthdayBeanError",e.toString());
                        showErr(e.getMessage());
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the search click handler to this activity through
        // the generated binding class.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Saves the typed text as the filter and starts again from page one, so the results
        // replace the old list.
        inquire = searchEt.getText().toString();
        selectStudent(true);
    }
}
