/*
 * Shows the courses taught by one teacher, identified by the name, phone and teacherId extras, in
 * a paged pull-to-refresh list with swipe-to-delete. getData does the loading; onResume, refresh
 * and load-more call it after setting currentPage. delData does the deleting and is called from
 * the swipe listener. Each successful load or removal rebuilds curseName from the rows, and both
 * the title-bar back button and the system back key return it to the caller under the item extra
 * with result code 1.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import myyb.jxrj.com.adapter.educational.TeachingCourseAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.TeacherCourseBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TeachingCourseActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.emptyView)
    View emptyView;
    private TeachingCourseAdapter adapter;
    private ModelPresenterImpl mModelPresenter;
    /**
     * Initial backing list for the adapter; loads later replace or extend the adapter's data.
     */
    List<TeacherCourseBean> list = new ArrayList<>();
    private String name = "";
    private String phone = "";

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 1 with the space-joined course names, the same as
                // onBackPressed, so both exits report the rows last shown.
                Intent intent = new Intent();
                intent.putExtra("item", curseName);
                setResult(1, intent);
                finish();
            }
        });
        mTitleBar.setTitle("教授课程");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                // Forwards the teacher's name, phone and id so the new course is tied to this
                // teacher; onResume reloads page 1 on return.
                Intent intent = new Intent(TeachingCourseActivity.this, AddCourseActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("teacherId", teacherId);
                startActivity(intent);
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_teaching_course;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // These extras are sent with every list and delete request; if one is absent,
        // getStringExtra returns null and that null is sent.
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        teacherId = intent.getStringExtra("teacherId");
        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new TeachingCourseAdapter(R.layout.item_teaching_course, list);
        View view = LayoutInflater.from(this).inflate(R.layout.empty, null, false);
        adapter.setEmptyView(view);
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Every row gets the same single delete item, with no position check.
                SwipeMenuItem item1 = new SwipeMenuItem(TeachingCourseActivity.this).setBackground(R.color.red).setTextColor(Color.WHITE).setText("删除").setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                rightMenu.addMenuItem(item1);
            }
        };
        recyclerview.setSwipeMenuCreator(menuCreator);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition();

                // Deletes at once with no confirmation; the tapped menu index is not checked
                // because delete is the only item.
                delData(adapterPosition);

            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);

        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list always restarts at page 1; initData does
        // nothing, so loading starts here.
        currentPage = 1;
        getData();
    }

    /**
     * 1-based page number; the page size is fixed at 20 in getData.
     */
    private int currentPage = 1;

    private String teacherId = "";


    private void getData() {
        showLoding("加载中...");
        final int requestedPage = currentPage;
        // Runs the request on the io scheduler and delivers results on the main thread, so onNext
        // can update views directly.
        mModelPresenter.selTeacherCourse(token, name, phone, teacherId,
                "" + currentPage, 20 + "", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<List<TeacherCourseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoding();
                if (requestedPage > 1 && currentPage == requestedPage) {
                    currentPage--;
                }
                easy.getLayout().finishRefresh();
                easy.getLayout().finishLoadMore();
                showErr(e.getMessage());
            }

            @Override
            public void onNext(List<TeacherCourseBean> data) {
                hideLoding();
                easy.getLayout().finishRefresh();
                easy.getLayout().finishLoadMore();
                // The empty view replaces the list only when the first page is empty or null; an
                // empty later page keeps the current rows visible.
                if (requestedPage == 1 && (data == null || data.isEmpty())) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the rows and later pages append; a null later page leaves the
                // adapter unchanged.
                if (requestedPage == 1) {
                    adapter.setNewData(data);
                } else {
                    if (data != null)
                        adapter.addData(data);
                }
                // Rebuilt from every loaded row, with each name followed by a space; for courses
                // A and B it becomes "A B ".
                curseName = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    curseName += adapter.getData().get(i).getCourseName() + " ";
                }
            }
        });
    }

    /**
     * Last course-name string built by a load or a removal and returned to the caller on exit; it
     * stays empty until a load succeeds.
     */
    private String curseName = "";

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        Intent intent = new Intent();
        intent.putExtra("item", curseName);
        setResult(1, intent);
        super.onBackPressed();
    }

    @Override
    public void initData() {

    }

    /**
     * The tapped row is read from the adapter before the request starts, so the success callback
     * removes that course's row even if the rows have shifted; if a reload has replaced them, page
     * 1 is loaded again.
     */
    private void delData(final int position) {
        showLoding("加载中...");
        final TeacherCourseBean item = adapter.getItem(position);
        mModelPresenter.delTeacherCourse(token, name, phone, adapter.getItem(position).getId() + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoding();
                showErr(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                hideLoding();
                // The row is removed only after the request succeeds; on error the list stays as
                // it is and the message is shown.
                int index = adapter.getData().indexOf(item);
                if (index >= 0) {
                    adapter.remove(index);
                } else {
                    currentPage = 1;
                    getData();
                }
                // Rebuilt from the rows left, as after a load.
                curseName = "";
                for (int i = 0; i < adapter.getData().size(); i++) {
                    curseName += adapter.getData().get(i).getCourseName() + " ";
                }
                showResult("删除成功");

            }
        });
    }
}
