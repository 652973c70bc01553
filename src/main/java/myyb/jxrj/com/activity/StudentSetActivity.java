/*
 * Shows the student source entries from the server in a swipeable list, where each row's
 * right-hand menu offers edit and delete. initView builds the adapter, the swipe menu and
 * pull-to-refresh; initData fetches the sources with selectSource and replaces all rows. Adding
 * and editing both open AddStudentSetActivity for a result, and a returned result code of 1
 * reloads the list. Deleting stores the row's position and id in fields, then delete() sends
 * deleteSource and removes the matching row.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import myyb.jxrj.com.bean.SourceBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 学生来源设置
 */

public class StudentSetActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;

    private ModelPresenterImpl mModelPresenter;
    private StudentSetAdapter adapter;
    /**
     * The adapter starts on this empty list; initData later swaps in the server's rows through
     * setNewData.
     */
    private List<SourceBean> list = new ArrayList<>();
    /**
     * Position of the row whose swipe menu was last tapped; set in the menu listener before edit
     * or delete reads it.
     */
    private int adapterPosition;
    /**
     * Id of the source being deleted, as a string; delete() passes it to deleteSource.
     */
    private String id;


    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(0xffffffff);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("学生来源设置");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(0xffffffff);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(StudentSetActivity.this, AddStudentSetActivity.class);
                // Request code 1 carries no meaning here: onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new StudentSetAdapter(R.layout.item_categories, list);
        // Inflated without a parent so the adapter can show it whenever the row list is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter.setEmptyView(inflate);
        // 设置菜单创建器。
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                Log.d("仓库管理", viewType + "");
                // Only view type 0 gets the two buttons; any other view type gets an empty menu
                // and so has nothing to swipe open.
                if (viewType == 0) {
                    // Both buttons share this width, so the open menu is twice as wide as one
                    // button.
                    int width = 200;
                    SwipeMenuItem deleteItem = new SwipeMenuItem(StudentSetActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("修改")
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    SwipeMenuItem deleteItem1 = new SwipeMenuItem(StudentSetActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // The order of adding sets the menu position: 0 is edit and 1 is delete, which
                    // the click listener relies on.
                    swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
                    swipeRightMenu.addMenuItem(deleteItem1);
                }
            }
        };
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed first so that no row is left open when the list is reloaded
                // or the row is removed.
                menuBridge.closeMenu();
                menuBridge.getDirection(); // 左侧还是右侧菜单。
                adapterPosition = menuBridge.getAdapterPosition();
                // Position 0 is the edit button; any other position is treated as delete.
                if (menuBridge.getPosition() == 0) {
                    Intent intent = new Intent(StudentSetActivity.this, AddStudentSetActivity.class);
                    // Passes the row's SourceBean as the "bean" extra; the cast fails at runtime
                    // unless SourceBean implements Serializable.
                    intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                    startActivityForResult(intent, 1);
                } else {
                    // Appending "" turns the id into a string whatever its type.
                    id = adapter.getItem(adapterPosition).getId() + "";
                    delete();

                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh reruns the full load; finishRefresh() is called on both success and
        // error.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter and the refresh layout are only touched there.
        mModelPresenter.selectSource(token, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<SourceBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        // Ends the refresh spinner on failure too, so the layout does not stay in
                        // its refreshing state.
                        easy.getLayout().finishRefresh();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<SourceBean> data) {
                        // Replaces every row with the returned list; an empty list brings up the
                        // empty view set in initView.
                        adapter.setNewData(data);
                        hideLoding();
                        easy.getLayout().finishRefresh();
                    }
                });
    }

    public void delete() {
        showLoding("加载中...");
        // The bean is captured before the request, so it can be found again by equals once the
        // reply arrives, even if positions have shifted.
        final SourceBean item = adapter.getItem(adapterPosition);
        mModelPresenter.deleteSource(token, id)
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object result) {
                        // Removes the deleted source's row; if a reload has replaced the rows
                        // meanwhile, the list is loaded again.
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.remove(index);
                        } else {
                            initData();
                        }
                        showResult("删除成功");

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("siuahfiuasf", requestCode + "sfasf" + resultCode);
        // Reloads when the child returns result code 1, whichever request started it; any other
        // code, such as 0 after a back press, leaves the list as it is.
        if (resultCode == 1) {
            initData();

        }

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_categories;
    }

    /**
     * Binds only the source name into each row's title view.
     */
    public class StudentSetAdapter extends BaseQuickAdapter<SourceBean, BaseViewHolder> {

        public StudentSetAdapter(@LayoutRes int layoutResId, @Nullable List<SourceBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SourceBean item) {
            helper.setText(R.id.title, item.getSourceName());
        }
    }

}
