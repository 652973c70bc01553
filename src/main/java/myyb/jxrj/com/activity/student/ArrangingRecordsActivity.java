/*
 * Shows a student's scheduled course records as a paged list that can be filtered by weekday,
 * course and teacher through three dropdown menus. At start it asks the presenter for the course
 * and teacher choices; the reply fills the menus in onCourseAndTeacherSuccess. Each filter pick,
 * each pull-to-refresh and each onResume reloads page 1 with the current filters. Load-more
 * fetches the next page. onSuccess either replaces the list or appends to it, depending on the
 * page just requested.
 */
package myyb.jxrj.com.activity.student;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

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
import myyb.jxrj.com.adapter.student.StudentArrangAdapter;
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

public class ArrangingRecordsActivity extends BaseActivity implements StudentArrangView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.dm_dropdown3)
    DropdownMenu menu3;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.num)
    TextView num;
    /**
     * The page last requested. onSuccess compares it with 1 to decide between replacing and
     * appending.
     */
    private int currPage = 1;
    /**
     * Empty until a weekday is picked. It holds the day name itself, not an index.
     */
    private String week = "";
    private String courseId = "";
    private String teacherId = "";
    private SwipeMenuCreator swipeMenuCreator1;
    private SwipeMenuItem deleteItem2;
    private String recordId = "";
    private int adapterPosition;
    private StudentArrangPresenter presenter;
    final String[] HEROES = new String[0];
    /**
     * Seven fixed day names, Monday to Sunday. menu1 positions index straight into this list.
     */
    final ArrayList<String> weekList = new ArrayList<String>();//星期
    List<ArrangingBean.ListBean> studentList = new ArrayList<>();
    private SwipeMenuItem deleteItem3;
    private List<StudentArrangBean.ListBean> list = new ArrayList<>();
    private StudentArrangAdapter adapter;
    private List<String> courseList;
    private List<String> teacherList;
    private List<STeacherCourseBean> teacherIdList;
    private List<StudentCourseBean> courseIdList;
    /**
     * Always sent as an empty string from the code here.
     */
    private String inquire = "";
    private int sum;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);//返回按钮
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("排课记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);//标题栏背景颜色
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_arranging_records;
    }

    @Override
    public void initView() {
        presenter = new StudentArrangPresenter(new StudentArrangModelImpl());
        presenter.attachView(this);
        // Requests the filter choices; the reply arrives in onCourseAndTeacherSuccess, where the
        // three menus get their adapters.
        presenter.getCourseByRecord(token, null);
        weekList.add("星期一");
        weekList.add("星期二");
        weekList.add("星期三");
        weekList.add("星期四");
        weekList.add("星期五");
        weekList.add("星期六");
        weekList.add("星期日");
        // The adapter is created here, before any page request can come back. onSuccess relies on
        // it already existing.
        initRV();
    }

    @Override
    public void onTeacherBrachSuccess(List<TeacherBranchBean> list) {
    }

    @Override
    public void onCourseAndTeacherSuccess(CourseAndTeacherBean bean) {
        List<CourseAndTeacherBean.CoursesBean> courses = bean.getCourses();
        // These local lists and the response lists they are built from share positions, so a menu
        // position maps straight to the matching id.
        List<String> courseList = new ArrayList<>();
        // A null course or teacher list from the response leaves that menu with no entries.
        if (courses != null) {
            for (int i = 0; i < courses.size(); i++) {
                courseList.add(courses.get(i).getCourseName());
            }
        }
        List<CourseAndTeacherBean.TeacherBean> teacher = bean.getTeacher();
        List<String> teacherList = new ArrayList<>();
        if (teacher != null) {
            for (int i = 0; i < teacher.size(); i++) {
                teacherList.add(teacher.get(i).getTeacherName());
            }
        }
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_light_item_1line, weekList));
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courseList));
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, teacherList));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each filter pick restarts from page 1, so rows filtered differently are never
                // mixed.
                week = "" + weekList.get(position);
                menu1.setTitle(weekList.get(position) + "");
                selectStudent(true);
            }
        });
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read from the response list at the clicked position, relying on the
                // same order as courseList.
                courseId = courses.get(position).getCourseId() + "";
                menu2.setTitle(courseList.get(position));
                selectStudent(true);
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menu3.setTitle(teacherList.get(position));
                teacherId = teacher.get(position).getTeacherId() + "";
                selectStudent(true);
            }
        });
        // Registers the three menus with MenuManager as one group.
        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again when returning from another screen, so the list always
        // reloads from page 1 with the current filters.
        selectStudent(true);
    }

    public void selectStudent(boolean isRefresh) {
        if (isRefresh) {
            currPage = 1;
        } else {
            // Example: after page 1 has loaded, a load-more request asks for page 2 with the same
            // filters.
            currPage++;
        }
        // Requests 20 rows per page. The two unnamed empty-string arguments are always sent empty
        // from here.
        presenter.StudentCourseRecord(token, currPage + "", "20", "", week, courseId, teacherId, inquire, "", null);
    }

    @Override
    public void onSuccess(StudentArrangBean bean) {
        // Both indicators are stopped whichever action started the request.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = bean.getSum();
        // The total comes from the response, not from the number of rows loaded so far.
        num.setText(sum + "");
        list = bean.getList();
        // Page 1 goes to setNewData and later pages go to addData, so a refresh replaces the rows
        // and a load-more extends them.
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new StudentArrangAdapter(R.layout.item_student_arrang, list);
        adapter.setContext(this);
        // Shown by the adapter when there are no rows, with a message that no schedule exists yet.
        View emptyView = LayoutInflater.from(ArrangingRecordsActivity.this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTextView = emptyView.findViewById(R.id.emptyTV);
        ImageView emptyImageView = emptyView.findViewById(R.id.emptyIv);
        emptyTextView.setText("暂时没有排课，等待管理员添加");
        emptyImageView.setImageResource(R.drawable.paikekong);
        adapter.setEmptyView(emptyView);
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Defines one right-side "查看" action per row, 200 wide and the full row height.
                deleteItem2 = new SwipeMenuItem(ArrangingRecordsActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("查看")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem2);// 在Item右侧添加一个菜单。
            }
        };
        SwipeMenuItemClickListener mItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before navigating, so the row is not left open when the user
                // comes back.
                menuBridge.closeMenu();
                menuBridge.getDirection();// 左侧还是右侧菜单。
                int adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
                int position = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position；

                // Opens the details screen without passing the clicked row, then shows a toast
                // with the row position and the menu position.
                startActivity(new Intent(ArrangingRecordsActivity.this, PaymenyDetailsActivity.class));
                ToastUtils.ToastMessage(ArrangingRecordsActivity.this, "点击了第" + adapterPosition + "的" + position);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mItemClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1; the indicator stops in onSuccess.
                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page. currPage is advanced before the reply arrives.
                selectStudent(false);
            }
        });
    }
}
