/*
 * Shows a paged list of a teacher's scheduled student courses that can be filtered by weekday,
 * course, branch and search text. initView attaches the presenter, asks it for the course and
 * branch menus, and builds the list; onResume then loads page 1. Each filter is kept in a String
 * field, and any change to one calls selectStudent(true), which sends every filter again.
 * Pull-to-refresh asks for page 1 and load-more asks for the next page. The presenter answers
 * through the StudentArrangView callbacks: onSuccess fills the list, and the other two callbacks
 * fill the drop-down menus.
 */
package myyb.jxrj.com.activity.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.StudentArrangPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.StudentArrangView;
import myyb.jxrj.com.activity.educational.PaymenyDetailsActivity;
import myyb.jxrj.com.adapter.teacher.StudentArrangAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentArrangBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.model.StudentArrangModelImpl;
import myyb.jxrj.com.utils.ToastUtils;
import myyb.jxrj.com.widget.TitleBar;

public class CurriculumActivity extends BaseActivity implements StudentArrangView {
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
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;

    /**
     * Created and attached in initView before any request is sent; results come back only through
     * this class's StudentArrangView callbacks.
     */
    private StudentArrangPresenter presenter;
    private StudentArrangAdapter adapter;
    private SwipeMenuCreator swipeMenuCreator1;
    private SwipeMenuItem deleteItem2;
    private SwipeMenuItem deleteItem3;
    private int adapterPosition;
    //总条数
    private int sum;
    /**
     * A 1-based page number sent with each request. It is reset to 1 by a refresh or a filter
     * change and raised by one on load-more, and onSuccess reads it to decide whether to replace
     * the rows or append to them.
     */
    private int currPage = 1;
    private List<StudentArrangBean.ListBean> list;
    /**
     * Each filter is sent exactly as stored, so the initial empty strings mean that no filter is
     * applied.
     */
    private String week = "";//周 列表
    private String inquire = "";//查询
    private String courseId = "";//课程
    private String teacherId = "";
    private String recordId = "";//教师分支备案id
    private String branch = "";//教师分支

    private List<StudentCourseBean> courseIdList;
    private List<STeacherCourseBean> teacherIdList;
    private List<String> courseList;
    private List<String> teacherList;
    private List<TeacherBranchBean> branchList;

    /**
     * The back arrow closes the screen; the bar itself is drawn immersive with a white title.
     */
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
        mTitleBar.setTitle("课程安排");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    final String[] HEROES = new String[]{};
    List<ArrangingBean.ListBean> studentList = new ArrayList<>();

    @Override
    public void initData() {

    }

    /**
     * The presenter must be attached before the two menu requests are sent. weekList is filled
     * here because onCourseAndTeacherSuccess builds menu1 from it. initRV creates the adapter that
     * onSuccess writes into.
     */
    @Override
    public void initView() {
        presenter = new StudentArrangPresenter(new StudentArrangModelImpl());
        presenter.attachView(this);
        presenter.getCourseByRecord(token, null);
        presenter.getTeacherBranch(token, null);
        weekList.add("星期一");
        weekList.add("星期二");
        weekList.add("星期三");
        weekList.add("星期四");
        weekList.add("星期五");
        weekList.add("星期六");
        weekList.add("星期日");
        initRV();

    }

    /**
     * Reloads page 1 every time the screen comes to the front, including when the user returns
     * from the details screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        selectStudent(true);
    }

    /**
     * isd true starts over at page 1, and false moves on to the next page. For example, with pages
     * 1 and 2 loaded (currPage 2), load-more sets currPage to 3 and requests "3" with a page size
     * of "20". The page counter changes before the response arrives.
     */
    public void selectStudent(boolean isd) {
        if (isd) {
            currPage = 1;
        } else {
            currPage += 1;
        }
        // Page and page size go as strings, followed by an empty argument, then week, courseId,
        // teacherId, inquire and branch in that order.
        presenter.StudentCourseRecord(token, currPage + "", "20", "", week, courseId, teacherId, inquire, branch, null);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_curriculum;
    }

    /**
     * Both refresh and load-more indicators are stopped whichever one started the request. The
     * total from the server goes into num. Page 1 replaces the adapter's rows and later pages are
     * appended, so a refresh after three loaded pages leaves only the new first page.
     */
    @Override
    public void onSuccess(StudentArrangBean bean) {
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = bean.getSum();
        num.setText(sum + "");
        // Holds only the page just received, not every row shown.
        list = bean.getList();
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * The seven weekday names in order from Monday. menu1 positions index into this list, and the
     * chosen name itself, not its index, becomes the week filter.
     */
    final ArrayList<String> weekList = new ArrayList<>();

    /**
     * courseList is built in the same order as courses, so a position in menu2 maps straight back
     * to courses.get(position) for its id. If courses is null, menu2 is simply left with no
     * entries.
     */
    @Override
    public void onCourseAndTeacherSuccess(final CourseAndTeacherBean bean) {
        final List<CourseAndTeacherBean.CoursesBean> courses = bean.getCourses();
        final List<String> courseList = new ArrayList<>();
        if (courses != null)
            for (int i = 0; i < courses.size(); i++) {
                courseList.add(courses.get(i).getCourseName());
            }
        List<CourseAndTeacherBean.TeacherBean> teacher = bean.getTeacher();

        List<String> teacherNames = new ArrayList<>();
        if (teacher != null)
            for (int i = 0; i < teacher.size(); i++) {
                teacherNames.add(teacher.get(i).getTeacherName());
            }
        // Single-choice mode lets only one weekday stay checked.
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_light_item_1line, weekList));
        menu2.setAdapter(new ArrayDropdownAdapter(CurriculumActivity.this, R.layout.dropdown_dark_item_1line, courseList));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 2, for example, stores "星期三" as the filter and shows it as the menu
                // title, then reloads from page 1.
                week = "" + weekList.get(position);
                menu1.setTitle(weekList.get(position));
                selectStudent(true);
            }
        });

        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appending "" turns the course's id into the string form the request takes.
                courseId = courses.get(position).getCourseId() + "";
                menu2.setTitle(courseList.get(position));
                selectStudent(true);
            }
        });

        MenuManager.group(menu1, menu2, menu3);

    }

    /**
     * A "全部" entry is put at index 0, so menu positions run one ahead of the server list. For
     * example, with branches [A, B] the menu reads [全部, A, B], and picking position 2 sets branch
     * to "B". Picking "全部" clears the branch filter to an empty string.
     */
    @Override
    public void onTeacherBrachSuccess(List<TeacherBranchBean> list) {
        // A local list, separate from the branchList field; the click listener reads this one.
        final List<String> branchList = new ArrayList<>();
        branchList.add("全部");
        if (list != null)
            for (int i = 0; i < list.size(); i++) {
                branchList.add(list.get(i).getBranch());
            }

        menu3.setAdapter(new ArrayDropdownAdapter(CurriculumActivity.this, R.layout.dropdown_dark_item_1line, branchList));
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("全部".equals(branchList.get(position)))
                    branch = "";
                else
                    branch = branchList.get(position);
                menu3.setTitle(branchList.get(position));
                selectStudent(true);
            }
        });
    }

    /**
     * Sets up the list, the placeholder view shown when there are no rows, a right-hand swipe
     * action and the refresh and load-more handlers. Refresh leads to selectStudent(true) and
     * load-more to selectStudent(false).
     */
    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new StudentArrangAdapter(R.layout.item_teacher_arrang, list);
        adapter.setContext(this);
        View emtyView = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = (TextView) emtyView.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) emtyView.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有课程");
        emptyIv.setImageResource(R.drawable.kechengkong);
        adapter.setEmptyView(emtyView);
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // A single right-side item labelled "查看" with a fixed width of 200 that fills the
                // row's height.
                deleteItem2 = new SwipeMenuItem(CurriculumActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("查看")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem2);
            }
        };
        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {

                // 任何操作前先关闭菜单。
                menuBridge.closeMenu();

                menuBridge.getDirection(); // 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position；
                // Opens the details screen with an Intent that carries no extras, then shows a
                // toast with the row and menu positions.
                startActivity(new Intent(CurriculumActivity.this, PaymenyDetailsActivity.class));
                ToastUtils.ToastMessage(CurriculumActivity.this, "点击了第" + adapterPosition + "的" + menuPosition);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                selectStudent(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Both bound views send their clicks here, but only the search button starts a query: it
     * stores the typed text as inquire and reloads from page 1. A tap on the text field matches no
     * case.
     */
    @OnClick({R.id.search_et, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                inquire = searchEt.getText().toString();
                selectStudent(true);
                break;
        }
    }
}
