/*
 * Shows a teacher's leave list as a paged, pull-to-refresh list with a total count, filtered by
 * two dropdowns for course and branch. Each resume resets to the first page and reloads the list
 * and both dropdown sources. Refresh, load-more and dropdown picks all funnel into initData, which
 * reads the shared currPage, courseId and branch fields. Responses arrive on the main thread,
 * where page 1 replaces the adapter's rows and later pages append. The presenter must be built in
 * initView before any request, and the adapter in initRV before the first response.
 */
package myyb.jxrj.com.activity.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.teacher.AskForLeaveAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.AskManageBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 请假名单
 */

public class AskLeaveActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.dm_dropdown1)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;

    /**
     * Created in initView; every request method dereferences it, so it must exist before onResume
     * triggers loading.
     */
    private ModelPresenterImpl mModelPresenter;
    /**
     * One-based page number sent with each list request; page 1 means replace, higher pages mean
     * append.
     */
    private int currPage = 1;
    private String inquire = "";
    private AskForLeaveAdapter adapter;
    /**
     * Starts empty so the adapter has a backing list; each response reassigns it to that page's
     * rows only, so it does not hold the accumulated list.
     */
    private List<AskManageBean.ListBean> list = new ArrayList<>();
    /**
     * Course filter sent with the list request; empty until a course is picked, and kept across
     * resumes since onResume does not clear it.
     */
    private String courseId = "";
    /**
     * Branch filter name; empty means the request carries no branch, and it returns to empty when
     * the first dropdown entry is picked.
     */
    private String branch = "";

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
        mTitleBar.setTitle("请假名单");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_ask_leave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        initRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the page makes the reload replace rows instead of appending to what was loaded
        // before leaving the screen; filters chosen earlier stay in force.
        currPage = 1;
        initData();
        // Both dropdown sources are fetched again on each resume, rebuilding their adapters and
        // click listeners.
        getBranch();
        getCourse();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // Requests page currPage with a page size of 20, passing branch and courseId as filters
        // and empty strings for the other criteria.
        mModelPresenter.getLeave(token, currPage + "", "20", "", "", "", branch, "", "", "", courseId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<AskManageBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AskManageBeanError1", e.toString());
                        // Undoing the increment made by load-more keeps the page number on the
                        // last page that loaded, so the next pull asks for the failed page again;
                        // e.g. at page 2, load-more sets 3 and a failure returns it to 2. Page 1
                        // is never lowered.
                        if (currPage > 1) {
                            currPage--;
                        }
                        // Both indicators are stopped whichever gesture started the request, so
                        // neither spinner stays visible after a failure.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AskManageBean bean) {
                        // count is the server's total, shown in the header, not the number of rows
                        // on this page.
                        int count = bean.getCount();
                        hideLoding();
                        num.setText(count + "");
                        list = bean.getList();
                        Log.d("getAskManageBean", bean.toString());
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // On page 1 the rows replace the adapter's contents (refresh, resume or
                        // new filter); any other page appends, e.g. page 3 adds up to 20 rows
                        // after the 40 already shown.
                        if (currPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                });
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The adapter starts bound to the empty list field; later pages reach it through
        // setNewData and addData rather than by mutating that field.
        adapter = new AskForLeaveAdapter(R.layout.item_ask_leave, list);
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyText = view.findViewById(R.id.emptyTV);
        ImageView emptyImage = view.findViewById(R.id.emptyIv);
        emptyText.setText("暂时没有请假");
        emptyImage.setImageResource(R.drawable.qingjiakong);
        // Shown by the adapter while it has no rows, including when a filter returns nothing.
        adapter.setEmptyView(view);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts from the first page so the result replaces the current rows.
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; initData's error path steps it back if that page
                // fails.
                currPage++;
                initData();
            }
        });
    }

    /**
     * 获取可选课程
     */
    private void getCourse() {
        mModelPresenter.getCourseByTeacherFromLeave(token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<CourseAndTeacherBean.CoursesBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the message; the course dropdown keeps whatever
                        // adapter it had before.
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<CourseAndTeacherBean.CoursesBean> list) {
                        showCourse(list);
                    }
                });
    }

    /**
     * 获取可选分部
     */
    private void getBranch() {
        mModelPresenter.getTeacherBranch(token).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<TeacherBranchBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // As with courses, a failure only shows the message and leaves the branch
                        // dropdown as it was.
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<TeacherBranchBean> list) {
                        showBranch(list);
                    }
                });
    }

    /**
     * Builds the course menu with no extra entry, so each name sits at the same index as its bean
     * in data; that match lets the click handler read the id straight from data. A null or empty
     * list gives an empty menu with nothing to click.
     */
    private void showCourse(List<CourseAndTeacherBean.CoursesBean> data) {
        List<String> courseList= new ArrayList<>();
        if(data!=null&&!data.isEmpty()){
            for(int i = 0; i < data.size(); i++){
                courseList.add(data.get(i).getCourseName());
            }
        }
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courseList));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(@NonNull AdapterView<?> parent, @NonNull View itemView, int position, long id) {
                // Kept as text because the list request takes all its filters as strings.
                courseId = data.get(position).getCourseId() + "";
                menu1.setTitle(courseList.get(position));
                // A new filter starts over at page 1 so the old rows are replaced rather than
                // appended to.
                currPage = 1;
                initData();
            }
        });
    }

    /**
     * Puts a fixed "全部" entry at index 0 ahead of the fetched branch names, so each name sits one
     * position later than in the input list; the click handler therefore reads names from
     * branchList, not from list. A null list leaves only that first entry.
     */
    private void showBranch(List<TeacherBranchBean> list) {
        final List<String> branchList= new ArrayList<>();
        branchList.add("全部");
        if(list!=null){
            for(int i = 0; i < list.size(); i++){
                branchList.add(list.get(i).getBranch());
            }
        }
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, branchList));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(@NonNull AdapterView<?> parent, @NonNull View itemView, int position, long id) {
                // Picking the first entry clears the filter to an empty string; any other pick
                // filters by that branch's name as shown in the menu.
                branch = "全部".equals(branchList.get(position)) ? "" : branchList.get(position);
                menu2.setTitle(branchList.get(position));
                // Changing the branch resets paging so the filtered result replaces the current
                // rows.
                currPage = 1;
                initData();
            }
        });
    }
}
