/*
 * Lists practice records in a pull-to-refresh list that loads pages as the user scrolls. initData
 * requests the page in pageNo through ModelPresenterImpl on an IO thread and delivers it on the
 * main thread. Page 1 replaces the adapter data and later pages are appended. Refresh resets
 * pageNo to 1 and load-more increments it before calling initData again. A right swipe menu on
 * rows either opens the checkout screen for the row or deletes it, and the row position is shared
 * through a field between the menu handler and delete().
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
import myyb.jxrj.com.adapter.educational.ContactPersonnelAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PianoBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ContactPersonnelActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    private ContactPersonnelAdapter adapter;
    private ModelPresenterImpl mModelPresenter;
    /**
     * 1-based page to request; refresh sets it back to 1, and each load-more adds 1.
     */
    private int pageNo = 1;
    /**
     * Starts empty and is the adapter's initial list; each reply then replaces it with the page
     * just received.
     */
    private List<PianoBean.ListBean> list = new ArrayList<>();
    /**
     * Set by the swipe-menu handler before delete() runs, because delete reads the row from this
     * field.
     */
    private int adapterPosition;
    private String program;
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
        mTitleBar.setTitle("练习人员");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // Read from the extra that ContactManagementActivity puts on its intent.
        program=getIntent().getStringExtra("program");
        mModelPresenter = new ModelPresenterImpl();
        initRv();

    }

    /**
     * Runs on each resume and on each refresh or load-more. A loading dialog is shown until a page
     * arrives.
     */
    @Override
    public void initData() {
        showLoding("加载中...");
        final int requestedPage = pageNo;
        // The query passes token, branch, "0", three empty strings, the page number, "20" and
        // another empty string, all as strings.
        mModelPresenter.selectPiano(token, branch, "0", "", "", "", pageNo + "", "20", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<PianoBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onNext(PianoBean bean) {
                        Log.d("hoivuhsdv", bean.toString());
                        hideLoding();
                        // Ends both spinners whichever one started the request. On page 1 the
                        // adapter data is replaced; for example, on page 3 the 20 rows received
                        // are added after the earlier ones.
                        list = bean.getList();
                        easy.getLayout().finishLoadMore();
                        easy.getLayout().finishRefresh();
                        if (requestedPage == 1) {
                            //第一次设置数据
                            adapter.setNewData(list);
                        } else {
                            //添加数据
                            adapter.addData(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("ContactPersonnelError1", e.toString());
                        easy.getLayout().finishLoadMore();
                        easy.getLayout().finishRefresh();
                        if (requestedPage > 1 && pageNo == requestedPage) {
                            pageNo--;
                        }
                    }
                });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_contact_personnel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads page 1 on every return to the screen, for example after checkout or
        // deletion.
        pageNo = 1;
        initData();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.emtyp_msg, null, false);
        //适配器
        adapter = new ContactPersonnelAdapter(R.layout.item_contact_personnel, list);
        //设置侧滑布局
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Menu items are added only when the position argument is 0. Both items are 200
                // wide and fill the row height: "结账" first, then "删除".
                if (position == 0) { //位置0打开右侧菜单
                    int width = 200;
                    int height = ViewGroup.LayoutParams.MATCH_PARENT;
                    SwipeMenuItem item = new SwipeMenuItem(ContactPersonnelActivity.this); //右侧MenuItem1
                    item.setBackground(R.color.text_yellow);
                    item.setTextColor(Color.WHITE);  //文字颜色
                    item.setText("结账");
                    item.setWidth(width);
                    item.setHeight(height);
                    rightMenu.addMenuItem(item);

                    SwipeMenuItem item1 = new SwipeMenuItem(ContactPersonnelActivity.this); //右侧MenuItem2
                    item1.setBackground(R.color.red);
                    item1.setTextColor(Color.WHITE);  //文字颜色
                    item1.setText("删除");
                    item1.setWidth(width);
                    item1.setHeight(height);
                    rightMenu.addMenuItem(item1);
                }
            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before acting, and the row position is stored for delete().
                menuBridge.closeMenu();
                menuBridge.getDirection(); //左侧还是右侧菜单
                adapterPosition = menuBridge.getAdapterPosition(); // 也可以RecyclerView的Item的position
                // Item 0 opens PracticeTheInvoicingActivity with the row's bean as the "bean"
                // extra; any other item deletes the row.
                if (menuBridge.getPosition() == 0) { //右侧菜单第一个
                    Intent intent = new Intent(ContactPersonnelActivity.this, PracticeTheInvoicingActivity.class);
                    intent.putExtra("bean", adapter.getItem(adapterPosition));
                    startActivity(intent);
                } else {
                    delete();
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        //下拉刷新监听
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the next reply replace the list instead of appending to it.
                pageNo = 1;
                initData();
            }
        });

        //加载更多
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is raised before the request, so the reply is appended as the
                // next page.
                pageNo++;
                //请求网络数据
                initData();
            }
        });
    }

    /**
     * Deletes the record under the stored adapterPosition by its id. On success a message is shown
     * and that record's row is removed from the adapter without reloading, unless a reload has
     * replaced the rows meanwhile; then page 1 is loaded again. On error the message is shown and
     * the row stays.
     */
    private void delete() {
        showLoding("加载中...");
        final PianoBean.ListBean listBean = adapter.getItem(adapterPosition);
        mModelPresenter.deletePiano(token, listBean.getId() + "")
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
                    public void onNext(Object bean) {
                        showResult("删除成功");
                        int index = adapter.getData().indexOf(listBean);
                        if (index >= 0) {
                            adapter.remove(index);
                        } else {
                            pageNo = 1;
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("ContactPersonnelError1", e.toString());
                    }
                });
    }
}
