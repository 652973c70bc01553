/*
 * Lists students for a management screen, filtered by course, teacher and status dropdowns and a
 * search box, with swipe actions on each row. initView attaches the presenter and requests the
 * course and teacher lists that fill the first two dropdowns. Each filter change, refresh or
 * return to the screen calls selectStudent, and the presenter's reply arrives in
 * onSuccess(StudentBean), which rebuilds the adapter. The filter fields (inquire, courseId,
 * teacherId, status) and currentPage are shared state that every query reads. Swipe actions open
 * other screens or send a delete, and that delete's reply is matched back to its row through
 * deletingStudent.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.StudentManagePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.StudentManageView;
import myyb.jxrj.com.adapter.educational.StudentManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.model.StudentManageModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class StudentManageActivity extends BaseActivity implements StudentManageView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    DropdownMenu menu3;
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
    @BindView(R.id.emptyView)
    View emptyView;
    private StudentManagePresenter presenter;
    private StudentManageAdapter adapter;
    /**
     * Query filters sent with every selStudent call; they stay empty until the search box or a
     * dropdown sets them, and status starts at "0", matching index 0 of HEROES.
     */
    private String inquire = "";
    private String studentId = "";
    private String courseId = "";
    private String teacherId = "";
    private String status = "0";
    /**
     * Page sent to the server: reset to 1 on a fresh query and raised by one on load-more.
     */
    private int currentPage = 1;
    private boolean SELECT_TYPE = false;
    private boolean IS_EMPTY = false;
    /**
     * Status dropdown labels; the chosen index becomes status, so index 3 (潜在学员, potential
     * students) yields "3", which puts the adapter in follow-up mode.
     */
    final String[] HEROES = new String[]{"在读", "停课", "毕业", "潜在学员"};
    /**
     * Display names for the course and teacher dropdowns, appended in the same order as
     * courseIdList and teacherIdList, so a dropdown position indexes both.
     */
    private List<String> courseList = new ArrayList<>();
    private List<String> teacherList = new ArrayList<>();
    final String[] COURSE = new String[]{
            "Red", "Yellow", "Blue", "White", "Yellow", "Blue", "White", "Yellow",
            "Blue", "White", "Yellow", "Blue", "White", "Yellow", "Blue", "White",
            "Yellow", "Blue", "White", "Yellow", "Blue", "White"};
    private List<StudentBean.ListBean> studentList = new ArrayList<>();
    private List<StudentCourseBean> courseIdList = new ArrayList<>();
    private List<STeacherCourseBean> teacherIdList = new ArrayList<>();
    private View empty;
    private SwipeMenuCreator swipeMenuCreator1;
    private SwipeMenuItem deleteItem1;
    private SwipeMenuItem deleteItem2;
    private SwipeMenuItem deleteItem3;
    /**
     * Row that the last swipe action was aimed at.
     */
    private int adapterPosition;
    /**
     * Student whose delete request is awaiting its reply; onDeleteSuccess removes this entry.
     */
    private StudentBean.ListBean deletingStudent;
    /**
     * Total count reported by the server, shown in num and lowered locally after a delete.
     */
    private int sum;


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
        mTitleBar.setTitle("学生管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        // The add action opens AddStudentActivity with no extra; onResume reloads the list when
        // the user comes back.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(StudentManageActivity.this, AddStudentActivity.class));
            }
        });
    }


    @Override
    public void initView() {
        // The presenter is attached first so the course and teacher requests have a view to report
        // back to.
        presenter = new StudentManagePresenter(new StudentManageModelImpl());
        presenter.attachView(this);
        presenter.getCoureByStudent(SpfsUtils.readString(StudentManageActivity.this, "token"), "", null);
        presenter.getTeacherByStudent(SpfsUtils.readString(StudentManageActivity.this, "token"), "", null);
        // initRv runs before initmenu so the adapter already exists when a dropdown listener calls
        // adapter.setFOLLOW.
        initRv();
        initmenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from the add, edit, scheduling or follow-up
        // screens, reloading page 1 so their changes show; the null check skips the load until
        // initView has built the presenter.
        if (presenter != null) {
            selectStudent(true);
        }
    }

    @Override
    public void onSuccess(List<StudentCourseBean> list) {
        if (list != null) {
            // Dropdown position i maps to courseIdList.get(i) because names are appended in list
            // order.
            courseIdList = list;
            for (int i = 0; i < list.size(); i++) {
                courseList.add(list.get(i).getCourseName());
            }
            menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_light_item_1line, courseList));
        }
    }


    @Override
    public void onSuccessT(List<STeacherCourseBean> list) {
        if (list != null) {
            teacherIdList = list;
            Log.d("cnzcnzm,cnz,", list.size() + "");
            for (int i = 0; i < list.size(); i++) {
                Log.d("cnzcnzm,cnz,", list.get(i).getName() + "");
                teacherList.add(list.get(i).getName());
            }
            menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, teacherList));
        }
    }

    @Override
    public void onCourseAndTeacherSuccess(CourseAndTeacherBean courseAndTeacherBean) {
    }

    @Override
    public void onSuccess(StudentBean bean) {
        //关闭刷新动画
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // The reply replaces the list instead of appending to it, and a new adapter is built from
        // it so createAdapter can choose the typed variant once rows exist.
        studentList = bean.getList();
        sum = bean.getSum();
        num.setText(sum + "");
        // Example: sum 0 hides the list and shows emptyView; sum 12 shows the list and hides
        // emptyView.
        if (sum == 0) {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        adapter = createAdapter();
        recyclerview.setAdapter(adapter);
        adapter.setContext(this);
        //判断是否时跟进
        if (status.equals("3")) {
            adapter.setFOLLOW(true);
        } else {
            adapter.setFOLLOW(false);
        }
        adapter.setNewData(studentList);
    }

    /**
     * Updates the list locally when the deleted student is still shown; otherwise reloads.
     */
    @Override
    public void onDeleteSuccess() {
        showResult("删除成功");
        // indexOf depends on ListBean equality; if a refresh has replaced studentList since the
        // swipe, the old object may not be found. Example: sum 5 with the student at index 2
        // removes row 2 and shows 4.
        int index = studentList.indexOf(deletingStudent);
        if (index >= 0) {
            adapter.remove(index);
            sum--;
            num.setText(sum + "");
        } else {
            selectStudent(true);
        }
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed refresh closes its spinner too, so the user can pull again.
        easy.getLayout().finishRefresh();
    }

    /**
     * Builds an adapter over the current studentList. When rows exist, getItemViewType maps type 0
     * to view type 1, type 1 to view type 2 and any other type to 0. The swipe creator in initRv
     * gives view type 1 schedule/edit/delete, view type 2 follow-up/edit/delete, and view type 0
     * no items. The subclass reads the studentList field when it is called, so onSuccess replaces
     * the list and the adapter together.
     */
    protected StudentManageAdapter createAdapter() {

        Log.e("oshfoahsfoiuashfas", studentList.toString());
        if (studentList.size() == 0) {
            return new StudentManageAdapter(R.layout.item_student, studentList);
        } else {
            return new StudentManageAdapter(R.layout.item_student, studentList) {
                @Override
                public int getItemViewType(int position) {
                    if (studentList.get(position).getType() == 0) {
                        return 1;
                    } else if (studentList.get(position).getType() == 1) {
                        return 2;
                    } else {
                        return 0;
                    }
                }
            };
        }
    }

    @Override
    public void initRv() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = createAdapter();
        adapter.setContext(this);

        //空视图初始化
        empty = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTextView = (TextView) empty.findViewById(R.id.emptyTV);
        ImageView emptyImageView = (ImageView) empty.findViewById(R.id.emptyIv);
        emptyTextView.setText("暂时没有学生");
        emptyImageView.setImageResource(R.drawable.xueshengkong);


        //创建菜单
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                if (viewType == 1) {
                    deleteItem1 = new SwipeMenuItem(StudentManageActivity.this)
                            .setBackground(R.color.gray3)
                            .setTextColor(Color.WHITE)
                            .setText("排课")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem2 = new SwipeMenuItem(StudentManageActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("修改")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem3 = new SwipeMenuItem(StudentManageActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem1);
                    swipeRightMenu.addMenuItem(deleteItem2);
                    swipeRightMenu.addMenuItem(deleteItem3);
                } else if (viewType == 2) {
                    deleteItem1 = new SwipeMenuItem(StudentManageActivity.this)
                            .setBackground(R.color.gray3)
                            .setTextColor(Color.WHITE)
                            .setText("跟进")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem2 = new SwipeMenuItem(StudentManageActivity.this)
                            .setBackground(R.color.text_yellow)
                            .setTextColor(Color.WHITE)
                            .setText("修改")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    deleteItem3 = new SwipeMenuItem(StudentManageActivity.this)
                            .setBackground(R.color.red)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem1);
                    swipeRightMenu.addMenuItem(deleteItem2);
                    swipeRightMenu.addMenuItem(deleteItem3);
                }
            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        //菜单点击监听
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge closeable) {
                closeable.closeMenu();

                closeable.getDirection();
                // Stored in a field that doUpdate and doAddArrange read to find the swiped row.
                adapterPosition = closeable.getAdapterPosition();
                int menuPosition = closeable.getPosition();
                // Position 0 means scheduling for type-0 rows and follow-up for type-1 rows.
                if (menuPosition == 0) {
                    // Type-1 rows go to the follow-up screen; any other type goes to doAddArrange,
                    // which still requires type 0 and status 0.
                    if (adapter.getItem(adapterPosition).getType() == 1) {
                        Intent intent = new Intent(StudentManageActivity.this, AddFollowRecordActivity.class);
                        intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                        startActivity(intent);
                    } else {
                        doAddArrange(menuPosition);
                    }

                } else if (menuPosition == 1) {

                    doUpdate(menuPosition);
                } else if (menuPosition == 2) {
                    // Remembered so onDeleteSuccess can look up this same object after the reply
                    // arrives; the id is sent as a string.
                    deletingStudent = adapter.getItem(adapterPosition);
                    presenter.delStudent(SpfsUtils.readString(StudentManageActivity.this, "token"), deletingStudent.getId() + "", null);
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);

        recyclerview.setAdapter(adapter);
        // Pull-to-refresh reloads page 1; the spinner closes in onSuccess or, when the request
        // fails, in showErr.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                selectStudent(true);
            }
        });
        // Load-more is switched off, so the listener below fires only while load-more is enabled;
        // when it fires, selectStudent(false) requests the next page.
        easy.setEnableLoadMore(false);
        //加载监听事件
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                selectStudent(false);
            }
        });
    }

    @Override
    public void initmenu() {

        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, HEROES));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Picking a course turns off follow-up mode and reloads page 1 with the new
                // courseId, keeping the teacher and status filters; onSuccess turns follow-up mode
                // back on if status is still "3".
                adapter.setFOLLOW(false);
                SELECT_TYPE = false;
                courseId = courseIdList.get(position).getId() + "";
                menu1.setTitle(courseIdList.get(position).getCourseName());
                selectStudent(true);
            }
        });
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                adapter.setFOLLOW(false);
                SELECT_TYPE = false;
                // Title and teacherId come from the same index of teacherIdList that the dropdown
                // row was built from.
                menu2.setTitle(teacherIdList.get(position).getName());
                teacherId = teacherIdList.get(position).getId() + "";
                selectStudent(true);
            }
        });

        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Index 3 turns follow-up mode on. Example: picking 毕业 (index 2) sets status "2"
                // and turns it off.
                if (position == 3) {
                    adapter.setFOLLOW(true);
                    SELECT_TYPE = true;
                } else {
                    adapter.setFOLLOW(false);
                    SELECT_TYPE = false;
                }
                menu3.setTitle(HEROES[position]);
                status = position + "";
                selectStudent(true);
            }
        });
        MenuManager.group(menu1, menu2, menu3);
    }

    /**
     * With flag true the query starts over at page 1; with false it moves to the next page.
     * Example: after pages 1 and 2, load-more sends "3". Every query sends page size "20", the
     * fixed "0", branch, all current filters and the stored token.
     */
    @Override
    public void selectStudent(final boolean flag) {
        if (flag) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        presenter.selStudent(SpfsUtils.readString(StudentManageActivity.this, "token"), currentPage + "", "20",
                "0", branch, inquire, studentId, courseId, teacherId, status, null);
    }

    private void doUpdate(int position) {
        // Status 1 blocks editing with an error message; any other status opens AddStudentActivity
        // with the row as its "bean" extra, the same screen the add action opens with no extra.
        if (adapter.getItem(adapterPosition).getStatus() == 1) {
            showErr("毕业学生不能修改");
        } else {
            Intent intent = new Intent(StudentManageActivity.this, AddStudentActivity.class);
            intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
            startActivity(intent);
        }
    }

    private void doAddArrange(int position) {

        // Scheduling needs both status 0 and type 0. Example: a type-0 row with status 1 shows the
        // error instead.
        if (adapter.getItem(adapterPosition).getStatus() == 0 && adapter.getItem(adapterPosition).getType() == 0) {
            Intent intent = new Intent(StudentManageActivity.this, AddArrangingManageActivity.class);
            intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
            startActivity(intent);
        } else {
            showErr("只有在读学生可以排课");
        }

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_student_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up the @BindView ids in the activity's current content view, so it runs
        // after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search, R.id.erweima})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // The search text becomes the inquire filter and the query restarts at page 1; an
                // empty box clears that filter, and the dropdown filters are kept.
                inquire = searchEt.getText().toString();
                selectStudent(true);
                break;
        }
    }
}
