/*
 * Shows a teacher's students as a paged, pull-to-refresh list that can be narrowed by a search
 * term, a course and a branch. onResume reloads page one and refetches the course and branch
 * options. Picking a dropdown entry or tapping search stores that filter in a field and calls
 * selectStudent(true), which sends all current filters with the page number. Load-more calls
 * selectStudent(false) to append the next page of 20. Each request takes a sequence number, and a
 * response is dropped unless it belongs to the latest request, so a slow earlier query cannot
 * overwrite newer results.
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
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.StudentManagePresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.teacher.StudentAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.bean.StudentListBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

//学生名单和搜索
public class StudentListActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.dm_dropdown1)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    private StudentAdapter adapter;
    /**
     * Holds only the most recent page received, not the accumulated rows, which live in the
     * adapter; still null when initRv hands it to the adapter.
     */
    private List<StudentListBean.ListBean> list;
    /**
     * Sent as the search filter; stays empty until the search button copies the text box into it.
     */
    private String inquire = "";//搜索内容
    private String studentId = "";
    /**
     * Set only from the course dropdown and sent with every student query; empty until a course is
     * picked.
     */
    private String courseId="";    //课程ID
    private String teacherId="";    // 老师ID
    private String status = "0";  //学员状态
    /**
     * 1-based page of the last request; onError rolls it back when a load-more fails.
     */
    private int currentPage = 1;//页数
    /**
     * Incremented by each selectStudent call; a callback whose captured seq differs is ignored.
     * Example: a refresh gets seq 3, then a search gets seq 4; if seq 3's reply arrives last it is
     * discarded.
     */
    private int requestSeq;//最新请求序号
    private SwipeMenuCreator swipeMenuCreator1;//右滑
    private StudentManagePresenter presenter;
    private ModelPresenterImpl mModelPresenter;
    private int sum;
    //学员状态
    final String[] HEROES = {"在读", "停课", "毕业", "潜在学员"};
    private static boolean SELECT_TYPE;
    private int adapterPosition;

    @Override
    public int intiLayout() {
        return R.layout.activity_student_list;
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
        mTitleBar.setTitle("学生名单");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Shared by all three fetches below: students, courses and branches.
        mModelPresenter = new ModelPresenterImpl();
        //初始化列表
        initRv();

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the list restarts at page one with the current
        // filters and both dropdowns are rebuilt from fresh data.
        super.onResume();
        selectStudent(true);
        getCourse();
        getBranch();
    }

    //上课数据
    private List<String> courseList = new ArrayList<>();
    //老师数据
    private List<String> teacherList = new ArrayList<>();
    final String[] COURSE = {"Red", "Yellow", "Blue", "White", "Yellow", "Blue", "White", "Yellow", "Blue", "White", "Yellow", "Blue", "White", "Yellow", "Blue", "White", "Yellow", "Blue", "White", "Yellow", "Blue", "White"};

    //初始化学生列表数据
    public void initRv() {
        // Wires the adapter, its "no students yet" empty view and the refresh and load-more
        // gestures, which both route into selectStudent.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new StudentAdapter(R.layout.item_student, list);
        adapter.setContext(this);
        adapter.setFOLLOW(false);
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = view.findViewById(R.id.emptyTV);
        ImageView iv = view.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有学生");
        iv.setImageResource(R.drawable.xueshengkong);

        adapter.setEmptyView(view);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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

    //学生列表数据
    public void selectStudent(boolean isRefresh) {
        // A refresh restarts at page 1; a load-more advances first, so the request below asks for
        // the new page.
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        // page and seq are captured as finals so the callbacks can tell which request they answer
        // even after later calls change the fields.
        final int page = currentPage;
        final int seq = ++requestSeq;
        showLoding("加载中...");
        // Page size is fixed at "20"; the page and all filters are passed as strings.
        mModelPresenter.getStudentByTeacher(token, currentPage + "", "20", "", inquire, courseId, branch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<StudentListBean>() {
                    @Override
                    public void onNext(StudentListBean studentListBean) {
                        Log.d("StudentListBeanNext", studentListBean.toString());
                        // Response from a superseded request: return before touching the list, the
                        // indicators or the loading dialog, and leave them to the newest request's
                        // callbacks.
                        if (seq != requestSeq) {
                            return;
                        }
                        list = studentListBean.getList();
                        easy.getLayout().finishLoadMore();
                        easy.getLayout().finishRefresh();
                        // Shows the server's total count, not the number of rows loaded so far.
                        num.setText(studentListBean.getCount() + "");
                        // Page 1 replaces the rows and later pages append. Example: a refresh
                        // shows 20 rows, then load-more sets page 2 and adds the next 20.
                        if (currentPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        hideLoding();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Undoes the increment of a failed load-more so the next pull retries the
                        // same page; e.g. page 3 fails, currentPage returns to 2 and the next
                        // load-more asks for 3 again. Only the latest request may roll back, and
                        // page 1 has nothing to undo.
                        if (seq == requestSeq && page > 1) {
                            currentPage = page - 1;
                        }
                        easy.getLayout().finishLoadMore();
                        easy.getLayout().finishRefresh();
                        showErr(throwable.getMessage());
                        Log.d("addCourseRecordError1", throwable.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }

    @OnClick({R.id.search, R.id.erweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // An empty text box clears the search; either way the list reloads from page 1.
                inquire = searchEt.getText().toString();
                selectStudent(true);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the teacher's courses to fill the course dropdown. On an error the menu keeps its
     * previous contents and the error is shown.
     */
    private void getCourse() {
        mModelPresenter.getCourseByTeacher(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<List<CourseAndTeacherBean.CoursesBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                showErr(throwable.getMessage());
            }

            @Override
            public void onNext(List<CourseAndTeacherBean.CoursesBean> coursesBeans) {
                showCourse(coursesBeans);
            }
        });
    }

    /**
     * Fetches the teacher's branches to fill the branch dropdown. Errors are shown, as in
     * getCourse.
     */
    private void getBranch() {
        mModelPresenter.getTeacherBranch(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<List<TeacherBranchBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                showErr(throwable.getMessage());
            }

            @Override
            public void onNext(List<TeacherBranchBean> coursesBeans) {

                showBranch(coursesBeans);
            }
        });
    }


    private List<StudentBean.ListBean> studentList = new ArrayList<>();
    private List<StudentCourseBean> courseIdList = new ArrayList<>();
    private List<STeacherCourseBean> teacherIdList = new ArrayList<>();

    /**
     * Builds parallel name and id lists sharing one index, so the clicked position selects both.
     * Null or empty input gives an empty menu. These locals shadow the fields of the same names,
     * which stay untouched.
     */
    private void showCourse(List<CourseAndTeacherBean.CoursesBean> coursesBeans) {
        final List<String> courseList = new ArrayList<>();
        final List<String> courseIdList = new ArrayList<>();
        if (coursesBeans != null && !coursesBeans.isEmpty()) {
            for (int i = 0; i < coursesBeans.size(); i++) {
                courseList.add(coursesBeans.get(i).getCourseName());
                courseIdList.add(String.valueOf(coursesBeans.get(i).getCourseId()));
            }
        }
        // A fresh adapter and listener replace the old ones each time courses arrive, which
        // happens on every onResume.
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courseList));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                courseId = courseIdList.get(position);
                menu1.setTitle(courseList.get(position));
                selectStudent(true);
            }
        });
    }

    /**
     * Empty means all branches; otherwise holds the selected branch name, sent with each student
     * query.
     */
    private String branch = "";
    //校区

    private void showBranch(List<TeacherBranchBean> coursesBeans) {
        // Index 0 is always the "全部" (all) entry, so position i > 0 maps to coursesBeans[i-1];
        // null input leaves just that entry.
        final List<String> branchList = new ArrayList<>();
        branchList.add("全部");
        if (coursesBeans != null) {
            for (int i = 0; i < coursesBeans.size(); i++) {
                branchList.add(coursesBeans.get(i).getBranch());
            }
        }
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, branchList));
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares text rather than position, so any entry reading "全部" sends an empty
                // branch filter.
                branch = "全部".equals(branchList.get(position)) ? "" : branchList.get(position);
                menu2.setTitle(branchList.get(position));
                selectStudent(true);
            }
        });
    }
}
