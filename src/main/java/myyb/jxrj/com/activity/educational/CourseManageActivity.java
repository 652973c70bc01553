/*
 * Shows a paged list of courses whose rows can be swiped to edit or delete, driven by
 * CourseManagePresenter, which answers through the CourseManageView callbacks. Loads run on
 * resume, on pull-to-refresh and on load-more, each asking for a page of 20. In onSuccess,
 * currentPage decides whether the reply replaces or extends the adapter's data. adapterPosition
 * ties a delete tap to its later onDelSuccess, and loadingMore ties a load-more to a possible
 * failure in showErr. The title-bar add action and the edit menu item both open
 * AddCourseManageActivity, and onResume reloads page 1 when the user comes back.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.CourseManagePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.CourseManageView;
import myyb.jxrj.com.adapter.educational.CourseManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.model.CourseManageModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class CourseManageActivity extends BaseActivity implements CourseManageView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    private CourseManagePresenter presenter;
    private CourseManageAdapter adapter;
    List<CourseBean.ListBean>list=new ArrayList<>();
    /**
     * Row chosen in the swipe menu. onDelSuccess removes this position, so it must still hold the
     * deleted row when the delete reply arrives.
     */
    private int adapterPosition;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    /**
     * 1-based page index sent to courseList. It is reset to 1 on refresh and on resume, and raised
     * by one for each load-more.
     */
    private int currentPage=1;
    /** True while a load-more is unanswered, so only its failure steps currentPage back. */
    private boolean loadingMore;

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
        mTitleBar.setTitle("课程管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(CourseManageActivity.this,AddCourseManageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * No-argument success callback from the view contract; this screen does nothing with it.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_course_manage;
    }

    @Override
    public void initView() {
        // onResume and all the listeners below call through this presenter.
        presenter = new CourseManagePresenter(new CourseManageModelImpl());
        presenter.attachView(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter=new CourseManageAdapter(R.layout.item_course_manage,list);

        View emtypView= LayoutInflater.from(this).inflate(R.layout.emtyp_msg,null,false);
        TextView emptyTV=(TextView)emtypView.findViewById(R.id.emptyTV);
        ImageView emptyIv=(ImageView)emtypView.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有课程，等待管理员添加");
        emptyIv.setImageResource(R.drawable.kechengkong);
        // The adapter shows this view in place of rows when it has no data.
        adapter.setEmptyView(emtypView);

        //为Recyclerview的子项添加侧滑功能
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                Log.d("仓库管理",viewType+"");
                // Only rows of view type 0 get a menu. It has two items on the right: index 0 is
                // edit and index 1 is delete, and the click listener below depends on that order.
                if(viewType==0) {
                    SwipeMenuItem editItem = new SwipeMenuItem(CourseManageActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("修改")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    SwipeMenuItem deleteItem=new SwipeMenuItem(CourseManageActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    rightMenu.addMenuItem(editItem);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        };

        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener  itemClickListener=new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                menuBridge.getDirection();
                  adapterPosition = menuBridge.getAdapterPosition();
                // Menu index 0 opens the add screen and passes the row's bean as the "bean" extra.
                // Any other index deletes the course by its id, using the inherited token.
                if(menuBridge.getPosition()==0){
                    Intent intent=new Intent(CourseManageActivity.this,AddCourseManageActivity.class);
                    intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                    startActivity(intent);
                }else {
                    presenter.delCourse(token,adapter.getItem(adapterPosition).getId()+"",null);
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);
        //为列表绑定适配器
        recyclerview.setAdapter(adapter);

        //下拉刷新
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh always restarts at page 1, so onSuccess replaces the list instead
                    // of appending to it.
                    currentPage=1;
                presenter.courseList(SpfsUtils.readString(CourseManageActivity.this,"token"),"","","",currentPage+"","20","",null);

            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 shown, this asks for page 3. If that fails, showErr steps
                // back to 2, so the next pull asks for page 3 again.
                currentPage+=1;
                loadingMore = true;
                presenter.courseList(SpfsUtils.readString(CourseManageActivity.this,"token"),"","","",currentPage+"","20","",null);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(CourseBean bean) {
        // Both spinners are closed, whichever of the two requests this reply answers.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        loadingMore = false;
        List<CourseBean.ListBean> list1=bean.getList();
        // Page 1 replaces the adapter's data, so a refresh or resume drops rows that are no longer
        // current; any later page is appended.
        if(currentPage==1){
            adapter.setNewData(list1);
        }else {

            adapter.addData(list1);
        }
    }

    @Override
    public SwipeMenuRecyclerView getRecyclerview() {
        return recyclerview;
    }

    @Override
    public void onDelSuccess() {
        // Removes the row recorded when the delete item was tapped; no reload follows.
        adapter.remove(adapterPosition);
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // The currentPage > 1 check keeps the page from dropping below 1.
        if (loadingMore && currentPage > 1) {
            currentPage--;
        }
        loadingMore = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, for example after adding or editing a course, reloads from
        // page 1.
        currentPage=1;
        presenter.courseList(SpfsUtils.readString(CourseManageActivity.this,"token"),"","","",currentPage+"","20","",null);
    }
}
