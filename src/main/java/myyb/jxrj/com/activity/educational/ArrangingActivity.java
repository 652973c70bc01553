/*
 * Lists class schedule records in a paged, swipeable list that can be filtered by weekday, course,
 * teacher and search text. initView sets up the list, creates the presenter, asks it for the
 * course and teacher options, and then wires the three dropdown menus. onResume asks for page 1.
 * Every query goes through selectStudent, which moves currPage and sends all current filters to
 * the presenter. The presenter replies through the onSuccess overloads, onSuccessT,
 * onDeleteSuccess or showErr. The filters, currPage, loadingMore and adapterPosition are shared
 * between these callbacks.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adorkable.iosdialog.AlertDialog;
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

import myyb.jxrj.com.Presenter.ArrangingPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.ArrangManageView;
import myyb.jxrj.com.adapter.educational.ArrangingAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentCourseBean;
import myyb.jxrj.com.model.ArrangingModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class ArrangingActivity extends BaseActivity implements ArrangManageView {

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
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * Builds the right-side swipe menu for each row; it is set on the list in initRv.
     */
    private SwipeMenuCreator swipeMenuCreator1;
    private ArrangingAdapter adapter;
    private ArrangingPresenter presenter;
    /**
     * The row of the last swipe-menu tap. The delete dialog and onDeleteSuccess read it later, so
     * it has to outlive the click callback.
     */
    private int adapterPosition;
    private int currPage = 1;            //当前页
    /** True while a load-more is unanswered, so only its failure steps currPage back. */
    private boolean loadingMore;
    /**
     * Each filter starts empty and is sent unchanged on every query, so choosing one menu keeps
     * the values picked in the others.
     */
    private String week = ""; //周
    private String inquire = ""; //查询
    private String courseId = ""; //课程id
    private String teacherId = ""; //老师id
    private String recordId = "";
    /**
     * Kept in the same order as the names shown in menu3, so a menu position is also an index into
     * this list.
     */
    private List<STeacherCourseBean> teacherIdList;
    /**
     * Kept in the same order as the names shown in menu2, so a menu position is also an index into
     * this list.
     */
    private List<StudentCourseBean> courseIdList;
    private List<String> courseList;
    private List<String> teacherList;
    private SwipeMenuItem deleteItem2;
    private SwipeMenuItem deleteItem3;
    final String[] HEROES = new String[]{

    };

    /**
     * Each label is both the menu1 entry and the week value sent to the server.
     */
    final String[] weekList = new String[]{
            "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"

    };
    /**
     * The total count reported by the server; onDeleteSuccess lowers it locally after each
     * deletion.
     */
    private int sum;
    /**
     * Starts as an empty list handed to the adapter; each page response replaces the reference.
     */
    List<ArrangingBean.ListBean> studentList = new ArrayList<>();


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
        mTitleBar.setTitle("排课管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }


    @Override
    public void initView() {
        // The list and its adapter must exist before any presenter reply arrives, because
        // onSuccess writes straight into the adapter.
        initRv();
        presenter = new ArrangingPresenter(new ArrangingModelImpl());
        presenter.attachView(this);
        // The reply arrives in onSuccess(List), which fills menu2; until then menu2 has no
        // entries.
        presenter.getCoureByStudent(SpfsUtils.readString(this, "token"), "", null);
        // The reply arrives in onSuccessT, which fills menu3.
        presenter.getTeacherByStudent(SpfsUtils.readString(this, "token"), branch, null);
        initmenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //分页查询
        selectStudent(true);
    }


    @Override
    public void onSuccess(ArrangingBean bean) {
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        loadingMore = false;
        sum = bean.getSum();
        studentList = bean.getList();
        num.setText(sum + "");
        //空白页面
        if (sum == 0) {
            recyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        Log.d("排课管理", bean.toString());
        if (currPage == 1) {
            adapter.setNewData(studentList);
        } else {
            adapter.addData(studentList);
        }
    }

    @Override
    public void onSuccess(List<StudentCourseBean> data) {
        // A null list returns early and leaves the previous menu contents in place.
        if (null == data) {
            return;
        }
        courseIdList = data;
        courseList = new ArrayList<>();
        // The names are copied in order, so menu2 position i maps to courseIdList index i in the
        // click listener.
        for (int i = 0; i < courseIdList.size(); i++) {
            courseList.add(courseIdList.get(i).getCourseName());
        }
        Log.d("asfjaspfjas", courseList.toString());
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courseList));
    }

    @Override
    public void onSuccessT(List<STeacherCourseBean> data) {
        // A null list returns early and leaves the previous teacher menu in place.
        if (null == data) {
            return;
        }
        teacherIdList = data;
        teacherList = new ArrayList<>();
        for (int i = 0; i < teacherIdList.size(); i++) {
            teacherList.add(teacherIdList.get(i).getName());
        }
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, teacherList));
    }


    @Override
    public void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);//设置布局管理器
        adapter = new ArrangingAdapter(R.layout.item_arranging, studentList);
        adapter.setmContext(this);
        View emtyp = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = emtyp.findViewById(R.id.emptyTV);
        ImageView emptyIv = emtyp.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有排课，马上添加吧");
        emptyIv.setImageResource(R.drawable.paikekong);
        swipeMenuCreator1 = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                deleteItem2 = new SwipeMenuItem(ArrangingActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("修改")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem3 = new SwipeMenuItem(ArrangingActivity.this)
                        .setBackground(R.color.red)
                        .setTextColor(Color.WHITE)
                        .setText("删除")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem2);
                swipeRightMenu.addMenuItem(deleteItem3);
            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        SwipeMenuItemClickListener mItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                menuBridge.getDirection(); // 左侧还是右侧菜单。
                // Stored in a field because the delete dialog callback and onDeleteSuccess run
                // later and need the same row.
                adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                if (menuPosition == 0) {
                    Intent intent = new Intent(ArrangingActivity.this, UpDataArrangingManageActivity.class);
                    // The row's bean is passed as the Serializable extra "bean" to the edit
                    // screen.
                    intent.putExtra("bean", (Serializable) adapter.getItem(adapterPosition));
                    startActivity(intent);
                } else if (menuPosition == 1) {
                    // setCancelable(false) keeps the confirm dialog open until one of its buttons
                    // is pressed.
                    new AlertDialog(mActivity).builder().setTitle("删除").setCancelable(false)
                            .setMsg("是否要删除该信息?")
                            .setPositiveButton("确认", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    //删除
                                    presenter.deleteCourseRecord(SpfsUtils.readString(ArrangingActivity.this, "token"), adapter.getItem(adapterPosition).getId() + "", null);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mItemClickListener);
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh starts again from page 1.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                selectStudent(true);
            }
        });
        // Load-more asks for the next page, which onSuccess appends.
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                selectStudent(false);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_arranging;
    }

    @Override
    public void initmenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE); //单选
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_light_item_1line, weekList));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label becomes both the menu title and the week filter, and the query
                // restarts at page 1.
                menu1.setTitle(weekList[position]);
                week = weekList[position];
                //分页查询
                selectStudent(true);
            }
        });
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Depends on courseIdList having been filled by onSuccess(List); the menu position
                // indexes straight into it.
                courseId = courseIdList.get(position).getId() + "";
                menu2.setTitle(courseIdList.get(position).getCourseName() + "");
                //分页查询
                selectStudent(true);
            }
        });
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Depends on teacherIdList having been filled by onSuccessT; the menu position
                // indexes straight into it.
                teacherId = teacherIdList.get(position).getId() + "";
                menu3.setTitle(teacherIdList.get(position).getName() + "");
                //分页查询
                selectStudent(true);
            }
        });

        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    public void selectStudent(boolean lord) {
        if (lord) {
            currPage = 1;
        } else {
            currPage++;
            loadingMore = true;
        }
        // Requests pages of 20 and sends every current filter each time.
        presenter.selectCourseRecord(SpfsUtils.readString(this, "token"), currPage + "", "20", "",
                branch, inquire, week, "", courseId, teacherId, recordId, null);
    }

    @Override
    public void onDeleteSuccess() {
        showResult("删除成功");
        adapter.remove(adapterPosition);
        sum--;
        num.setText(sum + "");
    }


    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // Only an unanswered load-more steps back one page, and the page never drops below 1. A
        // failed refresh keeps page 1.
        if (loadingMore && currPage > 1) {
            currPage--;
        }
        loadingMore = false;
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text is read only when the button is tapped, then the query restarts at page
        // 1.
        inquire = searchEt.getText().toString();
        //分页查询
        selectStudent(true);
    }
}
