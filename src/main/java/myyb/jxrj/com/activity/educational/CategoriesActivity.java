/*
 * Lists commodity categories in a swipe-menu list, with pull-to-refresh and a title-bar add
 * button. initView creates mModelPresenter and the adapter, so it must run before initData, which
 * uses both with the inherited token and branch. Both the add button and the edit button open
 * AddCategoriesActivity for a result with request code 1, and a returned result code of 1 reloads
 * the list. A delete goes through the adapterPosition and typeId fields, which the swipe click
 * sets just before delete() runs. On success, delete() removes that row locally instead of
 * reloading.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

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

import myyb.jxrj.com.Presenter.CourseManagePresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.CategoriesAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.GoodsTypeBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CategoriesActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    private CategoriesAdapter adapter;
    /**
     * Empty list handed to the adapter when it is built. Later loads go through setNewData rather
     * than through this field.
     */
    List<GoodsTypeBean> list = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Id of the category chosen for deletion, kept as text. The swipe click sets it immediately
     * before calling delete().
     */
    private String typeId = "";
    private CourseManagePresenter presenter;
    private ModelPresenterImpl mModelPresenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_categories;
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
        mTitleBar.setTitle("商品大类管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        //添加按钮点击事件
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {

                Intent intent = new Intent(CategoriesActivity.this, AddCategoriesActivity.class);
                startActivityForResult(intent, 1);

            }
        });
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // The request runs on the io scheduler and its results are observed on the main thread, so
        // the adapter and refresh-layout calls in the callbacks run on the UI thread.
        mModelPresenter.selectCommodityType(token, branch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<GoodsTypeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, this finishes the refresh animation here; showErr hides the
                        // loading dialog.
                        easy.getLayout().finishRefresh();
                        showErr(e.getMessage());


                    }

                    @Override
                    public void onNext(List<GoodsTypeBean> list) {
                        // Replaces all rows with the loaded list. An empty list shows the empty
                        // view that initView set.
                        adapter.setNewData(list);
                        hideLoding();
                        // Ends the refresh animation after both a pull and the first load. The
                        // error path does the same, so the spinner never stays on.
                        easy.getLayout().finishRefresh();

                    }
                });

    }



    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(manager);
        adapter = new CategoriesAdapter(R.layout.item_categories, list);


        // Inflated with no parent. The adapter shows it whenever it has no data.
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter.setEmptyView(view);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                Log.d("仓库管理", viewType + "");
                // Only rows of view type 0 get a menu. Each button is 200 px wide and fills the
                // row height.
                if (viewType == 0) {
                    int width = 200;

                    SwipeMenuItem update = new SwipeMenuItem(CategoriesActivity.this).setBackground(R.color.text_yellow).setTextColor(Color.WHITE).setText("修改").setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    SwipeMenuItem delete = new SwipeMenuItem(CategoriesActivity.this).setBackground(R.color.red).setTextColor(Color.WHITE).setText("删除").setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    // The order in which the buttons are added sets their positions: update is 0
                    // and delete is 1. The click switch below relies on these positions.
                    swipeRightMenu.addMenuItem(update);
                    swipeRightMenu.addMenuItem(delete);


                }

            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);

        // 菜单点击监听。
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();

                // 左侧还是右侧菜单：
                menuBridge.getDirection();
                // 菜单在Item中的Adapter位置。
                adapterPosition = menuBridge.getAdapterPosition();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();
                // Position 0 edits the row. Any other position deletes it, so a third button added
                // to the menu would also delete.
                switch (menuPosition) {
                    case 0: {
                        Intent intent = new Intent(CategoriesActivity.this, AddCategoriesActivity.class);
                        // The item is cast to Serializable to go into the extra. GoodsTypeBean
                        // must implement it, or this line throws ClassCastException.
                        intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                        startActivityForResult(intent, 1);

                        break;
                    }
                    default: {

                        // The id is joined with an empty string to get the text form that
                        // deleteCommodityType takes.
                        typeId = adapter.getItem(adapterPosition).getId() + "";
                        delete();
                        break;
                    }
                }
            }
        };

        // 注册菜单点击监听。
        recyclerview.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerview.setAdapter(adapter);
        // A pull runs initData again, which also shows the loading dialog.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });


    }


    /**
     * Adapter position of the row whose menu was clicked last. The click listener writes it and
     * delete()'s success callback reads it.
     */
    private int adapterPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("siuahfiuasf", requestCode + "sfasf" + resultCode);
        // Reloads only when the child returns result code 1. requestCode is not checked, and a
        // cancelled return, code 0, leaves the list as it is.
        if (resultCode == 1) {
            initData();
        }

    }

    //删除
    public void delete() {

        showLoding("加载中...");
        mModelPresenter.deleteCommodityType(token, typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());


                    }

                    @Override
                    public void onNext(Object bean) {
                        // Removes the row locally at the stored position instead of fetching the
                        // whole list again.
                        adapter.remove(adapterPosition);
                        showResult("删除成功");
                    }
                });

    }
}
