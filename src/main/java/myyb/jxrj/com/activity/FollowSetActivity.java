/*
 * Lists follow-up people in a swipeable list and lets the user add, edit and delete them. initView
 * builds the adapter, a right-side swipe menu with edit and delete items, and pull-to-refresh.
 * initData loads the whole list from the presenter off the main thread and replaces the adapter's
 * rows. Adding and editing open AddFollowSetActivity with request code 1 and reload when it
 * returns result code 1. Deleting calls the presenter and then removes the row in place. The menu
 * handler stores the tapped position and id in fields that delete reads, so they must be set
 * before delete runs.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.FollowSetBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 跟进人设置
 */

public class FollowSetActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    /**
     * 列表
     */
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    /**
     * 要删除的id
     */
    private String id;
    /**
     * 点击的位置
     */
    private int adapterPosition;

    @Override
    protected void initTitle() {
        //设置返回图片
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        //左侧返回颜色
        mTitleBar.setLeftTextColor(Color.WHITE);
        //设置点击事件
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //title显示文字
        mTitleBar.setTitle("跟进人设置");
        //title颜色
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        //是否为沉浸式
        mTitleBar.setImmersive(true);
        //整体背景颜色
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        //右上角字体颜色
        mTitleBar.setActionTextColor(Color.WHITE);

        // Opens the editor without a bean extra, unlike the edit path; both paths share request
        // code 1, so onActivityResult handles them alike.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            /**
             * 具体操作
             *
             * @param view View
             */
            @Override
            public void performAction(View view) {
                Intent i = new Intent(FollowSetActivity.this, AddFollowSetActivity.class);
                startActivityForResult(i, 1);
            }
        });
    }

    @Override
    public void initView() {
        // The presenter is created here, so initData and delete depend on initView having run
        // first.
        mModelPresenter = new ModelPresenterImpl();
        //设置listView的线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        //设置listView的适配器
        adapter = new FollowSetAdapter(R.layout.item_categories, list);
        //设置listView的缺省页面
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter.setEmptyView(view);

        //创建侧滑菜单
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                Log.d("仓库管理", "" + viewType);
                // Only rows whose view type is 0 get menu items; rows of any other type cannot be
                // swiped open.
                if (viewType == 0) {
                    SwipeMenuItem updateItem = new SwipeMenuItem(FollowSetActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("修改")
                            .setWidth(200)
                            .setHeight(RecyclerView.LayoutParams.MATCH_PARENT);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(FollowSetActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(RecyclerView.LayoutParams.MATCH_PARENT);
                    // This order fixes the menu positions the click handler relies on: edit is
                    // position 0 and delete is position 1.
                    rightMenu.addMenuItem(updateItem); // 添加修改菜单到右侧。
                    rightMenu.addMenuItem(deleteItem); // 添加删除菜单到右侧。
                    //侧滑删除功能，
                }
            }
        };
        //设置右边栏
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        //设置菜单点击
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closing first lets the row slide back before the editor opens or the delete
                // starts.
                menuBridge.closeMenu();
                // 左侧还是右侧菜单。
                int direction = menuBridge.getDirection();
                //点击获取位置
                adapterPosition = menuBridge.getAdapterPosition();
                // 菜单在Rv中的Position。
                if (menuBridge.getPosition() == 0) {
                    // Menu position 0 is edit. The selected bean travels as a Serializable extra,
                    // so FollowSetBean must implement Serializable or the cast fails.
                    Intent i = new Intent(FollowSetActivity.this, AddFollowSetActivity.class);
                    i.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                    startActivityForResult(i, 1);
                } else {
                    // Any other menu position counts as delete. The id is turned into text and
                    // stored with the position in fields for delete to read.
                    id = adapter.getItem(adapterPosition).getId() + "";
                    delete();
                }
            }
        };
        //给listView的右边设置点击事件
        recyclerview.setSwipeMenuItemClickListener(menuItemClickListener);

        recyclerview.setAdapter(adapter);
        // Pull-to-refresh simply reruns initData, which also shows the loading dialog and ends the
        // refresh once the response arrives.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Empty strings go in the two arguments after the token. In RxJava 1 the first
        // subscribeOn, to io, decides where the request runs. The later subscribeOn to the main
        // thread only moves the empty doOnSubscribe step. observeOn brings results back to the
        // main thread, where the adapter and views are touched.
        showLoding("加载中...");
        //查询跟进人列表
        mModelPresenter.selectfollowPeople(token, "", "")
                //在IO线程请求
                .subscribeOn(Schedulers.io())
                //观察在某一线程
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                //在那个线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<FollowSetBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<FollowSetBean> listWareHouse) {
                        // Replaces every row with the response, so additions, edits and deletions
                        // show up after a reload.
                        adapter.setNewData(listWareHouse);
                        hideLoding();
                        easy.getLayout().finishRefresh();
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the refresh spinner is finished here but the loading dialog is
                        // not closed here; the FilterSubscriber handling in super.onError is not shown.
                        showErr(e.getMessage());
                        easy.getLayout().finishRefresh();
                    }
                });
    }

    /**
     * activity跳转成功后返回刷新请求
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("siuahfiuasf", requestCode + "sfasf" + resultCode);
        // Only result code 1 reloads. Any other code, including the platform's RESULT_OK (-1) and
        // RESULT_CANCELED (0), leaves the list unchanged.
        if (resultCode == 1) {
            initData();
        }
    }

    /**
     * 删除
     */
    public void delete() {
        showLoding("加载中...");
        // The row is captured now because another swipe can overwrite adapterPosition before the
        // response comes back.
        final FollowSetBean item = adapter.getItem(adapterPosition);
        //删除跟进人
        mModelPresenter.deletefollowPeople(token, id)
                //在IO线程请求
                .subscribeOn(Schedulers.io())
                //观察在某一线程
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                //在那个线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object object) {
                        // The deleted person's row is removed locally; if a reload has replaced the
                        // rows meanwhile, the list is loaded again.
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.remove(index);
                        } else {
                            initData();
                        }
                        showResult("删除成功");
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_categories;
    }

    /**
     * Set in initView and null until then.
     */
    private ModelPresenterImpl mModelPresenter;
    /**
     * The adapter's first backing list; after setNewData the adapter shows the list it was given
     * instead.
     */
    private List<FollowSetBean> list = new ArrayList<>();
    private FollowSetAdapter adapter;

    //跟进人列表适配器
    public class FollowSetAdapter extends BaseQuickAdapter<FollowSetBean, BaseViewHolder> {
        /**
         * BaseQuickAdapter构造函数
         *
         * @param layoutResId item布局
         * @param data        数据列表
         */

        public FollowSetAdapter(int layoutResId, @Nullable List<FollowSetBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, FollowSetBean item) {
            // Each row shows only the follow-up person's name, in the title view of the
            // item_categories layout.
            helper.setText(R.id.title, item.getFollowName());
        }
    }
}
