/*
 * Shows a teacher's lesson records as a paged list with swipe actions, filtered by a time range, a
 * course, a branch and a search term, all kept in fields. Each filter change, pull-to-refresh and
 * onResume calls selectStudent(true), which resets the page to 1. Load-more calls
 * selectStudent(false) to fetch the next page, and onSuccess then replaces or appends rows
 * depending on currPage. The course and branch dropdowns are filled only when the presenter's
 * onCourseAndTeacherSuccess and onTeacherBrachSuccess callbacks arrive. Swipe-delete and the
 * review popup report back through onDeteleSuccess and onReviewSuccess, which update the count or
 * reload the list.
 */
package myyb.jxrj.com.activity.teacher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import myyb.jxrj.com.Presenter.ClassRecordPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.ClassRecordView;
import myyb.jxrj.com.adapter.teacher.ClassRecordAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClassRecordBean;
import myyb.jxrj.com.bean.CourseAndTeacherBean;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.model.ClassRecordModelImpl;
import myyb.jxrj.com.utils.Tools;
import myyb.jxrj.com.widget.TitleBar;
import myyb.jxrj.com.widget.selecttime.DateScrollerDialog;
import myyb.jxrj.com.widget.selecttime.data.Type;
import myyb.jxrj.com.widget.selecttime.listener.OnDateSetListener;

/**
 * 上课记录查询
 */

public class ClassRecordActivity extends BaseActivity implements ClassRecordView {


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
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.money)
    TextView money;
    /**
     * Page number of the last request: 1 means the next onSuccess replaces the list, and anything
     * higher means it appends.
     */
    private int currPage = 1;
    /**
     * Empty until a course is picked in the second dropdown; it is sent unchanged with every
     * request.
     */
    private String courseId = "";
    private String teacherId = "";
    /**
     * Time-range value sent with each request, either the index of a preset in week or a start=end
     * date pair. The default "2" is the index of 本月, which matches the title menu1 is given in
     * onCourseAndTeacherSuccess.
     */
    private String time = "2";
    /**
     * Search text, copied from searchEt only when the search button is tapped, not while typing.
     */
    private String inquire = "";
    /**
     * Branch filter; picking 全部 resets it to the empty string it starts with.
     */
    private String branch = "";
    /**
     * Total record count from the last response, shown in num and decremented locally after each
     * successful delete.
     */
    private int sum;
    /**
     * Row chosen for deletion. onDeteleSuccess removes this position, so it must still refer to
     * the same row when the callback arrives.
     */
    private int adapterPosition;
    /**
     * Review popup from the latest look() call; onReviewSuccess dismisses it.
     */
    private PopupWindow window;

    private ClassRecordPresenter presenter;

    private ClassRecordAdapter adapter;
    private SwipeMenuCreator swipeMenuCreator1;
    private SwipeMenuItem deleteItem2;

    final String[] HEROES = {"收入", "支出"};
    final String[] COLORS = {"现金", "支付宝", "微信", "POS机刷卡", "银联转账"};

    private TimePickerView pvTime;
    private FruitAdapter myAdapter;
    private static boolean SELECT_TYPE = false;
    private static final long ONE_YEAR = 31536000000L;

    /**
     * Shared formatter for getDateToString; its output feeds both the time filter and the
     * date-range labels.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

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
        mTitleBar.setTitle("上课记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_class_record2;
    }

    @Override
    public void initView() {

        // The presenter is attached before any request so its callbacks can reach this view. The
        // course and branch lists are requested once here, while the records themselves are first
        // loaded from onResume.
        presenter = new ClassRecordPresenter(new ClassRecordModelImpl());
        presenter.attachView(this);
        presenter.getCourseByClassReg(token,null);
        presenter.getTeacherBranch(token,null);
        initRV();

    }

    /**
     * Backing list handed to the adapter; onSuccess later reassigns this field to each response
     * page.
     */
    private List<ClassRecordBean.ListBean> list = new ArrayList<>();

    private void initRV() {
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new ClassRecordAdapter(R.layout.item_student_record, list);
        adapter.setContext(this);
        View loadEmptyMsg = LayoutInflater.from(this).inflate(R.layout.emtyp_msg,null,false);
        TextView emptyTV = (TextView) loadEmptyMsg.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) loadEmptyMsg.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有上课记录");
        emptyIv.setImageResource(R.drawable.shangkekong);
        adapter.setEmptyView(loadEmptyMsg);

        //创建菜单
        swipeMenuCreator1 = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(final SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Only the row at adapter position 0 gets the red delete item; other rows get no
                // swipe menu.
                if (position == 0) {
                    //创建当前菜单项的内容
                    deleteItem2 = new SwipeMenuItem(ClassRecordActivity.this)
                            .setBackground(R.color.text_red3)
                            .setTextColor(Color.WHITE)
                            .setText("删除")
                            .setWidth(200)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(deleteItem2);
                }
            }
        };
        recyclerview.setSwipeMenuCreator(swipeMenuCreator1);
        //给右边添加一个条目的点击事件
        SwipeMenuItemClickListener deleteClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                //关闭菜单
                swipeMenuBridge.closeMenu();
                //获取点击的是哪个方向的菜单(左侧还是右侧)
                int direction = swipeMenuBridge.getDirection();
                //获取点击的是第几个条目
                adapterPosition = swipeMenuBridge.getAdapterPosition(); //当前条目的位置

                //获取当前点击的是第几个菜单
                int position = swipeMenuBridge.getPosition();
                //删除该条上课记录
                presenter.deleteClassReg(token, ""+adapter.getItem(adapterPosition).getId(), null);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(deleteClickListener);
        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Pull-to-refresh restarts at page 1.
                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the page after currPage.
                selectStudent(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassRecordBean.ListBean item = (ClassRecordBean.ListBean) adapter.getItem(position);
                look(item);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 on every return to the screen, including the first start, so the first
        // request uses the default filters.
        selectStudent(true);

    }

    /**
     * Sends one request with all current filters and a fixed page size of 20. For example, after
     * two load-mores currPage is 3 and page "3" is requested.
     */
    public void selectStudent(boolean isRefresh) {

        if (isRefresh) {
            currPage = 1;
        } else {
            currPage++;
        }
        presenter.getStudentClassReg(token, "" + currPage, "20", "", courseId, teacherId, time, inquire, branch, null);
    }

    @Override
    public void onSuccess(ClassRecordBean bean) {
        // Both are finished because the response may answer either a refresh or a load-more.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        sum = bean.getSum();
        num.setText("" + sum);
        money.setText("" + bean.getCommission());
        list = bean.getList();
        // When currPage is 1 the query is fresh, so the old rows are replaced; any later page is
        // appended.
        if (currPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }


    @Override
    public void onCourseAndTeacherSuccess(CourseAndTeacherBean bean) {

        List<CourseAndTeacherBean.CoursesBean> courses = bean.getCourses();

        // Course names are kept in the same order as courses, so a menu2 position maps straight
        // back to its course.
        List<String> list = new ArrayList<>();
        if (courses != null) {
            for (int i = 0; i < courses.size(); i++) {
                list.add(courses.get(i).getCourseName());
            }
        }

        List<CourseAndTeacherBean.TeacherBean> teacher = bean.getTeacher();

        final List<String> teacherList = new ArrayList<>();
        if (teacher != null) {
            for (int i = 0; i < teacher.size(); i++) {
                teacherList.add(teacher.get(i).getTeacherName());
            }
        }

        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Presets for the time menu. The index of each is what gets sent as time, and the last
        // entry is drawn as the date-range row instead of text.
        week = new ArrayList<>();
        week.add("本日");
        week.add("本周");
        week.add("本月");
        week.add("近三月");
        week.add("近六月");
        week.add("选择日期");
        myAdapter = new FruitAdapter(this, R.layout.item_test, week);
        menu1.setAdapter(myAdapter);
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, list));
        // Matches the default time value "2", the index of 本月.
        menu1.setTitle("本月");
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Uses the clicked position as an index into courses, which relies on list having
                // been built in the same order.
                courseId = "" + courses.get(position).getCourseId();
                menu2.setTitle(courses.get(position).getCourseName());
                selectStudent(true);
            }
        });
        MenuManager.group(menu1, menu2, menu3);
    }

    @Override
    public void onDeteleSuccess() {
        // Updates the total and removes the saved row locally instead of reloading the list.
        sum--;
        num.setText("" + sum);
        adapter.remove(adapterPosition);
        showResult("删除成功");
    }

    @Override
    public void onReviewSuccess() {
        // Dismissing the popup also runs its dismiss listener, which restores full window opacity;
        // page 1 is then reloaded so the new review shows.
        window.dismiss();
        selectStudent(true);
    }

    @Override
    public void onTeacherBrachSuccess(List<TeacherBranchBean> list) {
        final List<String> branchList = new ArrayList<>();
        // 全部 is inserted at position 0, ahead of the returned branches, so each branch sits one
        // index later in branchList than in list.
        branchList.add("全部");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                branchList.add(list.get(i).getBranch());
            }
        }
        menu3.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, branchList));
        menu3.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The 全部 entry maps to an empty branch; any other entry is sent by its name.
                branch = "全部".equals(branchList.get(position)) ? "" : branchList.get(position);
                menu3.setTitle(branchList.get(position));
                selectStudent(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the search click handler to this activity.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.search_et, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the search button triggers a query; a click on the search field matches no case
            // and does nothing.
            case R.id.search:
                inquire = searchEt.getText().toString();
                selectStudent(true);
                break;
        }
    }


    // 日期
    private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(DateScrollerDialog timePickerView, long startMinutes,
                              long endMinutes) {
            // The chosen range is remembered so the next dialog opens on it and the time menu's
            // date-range row shows it.
            mLastTime = startMinutes;
            mLastFinishTime = endMinutes;
            String startTime = getDateToString(startMinutes);
            String endTime = getDateToString(endMinutes);
            menu1.setTitle("选定日期");
            // Custom ranges are sent as start and end dates in yyyy-MM-dd form joined by '=',
            // replacing any preset index held in time.
            time = startTime + "=" + endTime;
            selectStudent(true);
        }
    };

    private long mLastTime = System.currentTimeMillis();
    private long mLastFinishTime = System.currentTimeMillis();

    public void showDate() {
        // Dates from Tools.get2010Data() up to now can be picked, and the dialog starts on the
        // last chosen range.
        DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(Tools.get2010Data())
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime, mLastFinishTime)
                .setCallback(mOnDateSetListener)
                .build();


        if (dialog != null && !dialog.isAdded()) {
            dialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }


    /**
     * 根据毫秒数获取日期字符串
     */
    public String getDateToString(long time) {
        // The millisecond value is formatted with sf's yyyy-MM-dd pattern in the device's default
        // time zone.
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * 查看和点评
     */
    public void look(final ClassRecordBean.ListBean bean) {

        LayoutInflater listContainer = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = listContainer.inflate(R.layout.pop_review2, null);
        int popupWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        int popupHeight = LinearLayout.LayoutParams.WRAP_CONTENT;

        // A new popup is built on each tap and stored in window, replacing any earlier reference.
        window = new PopupWindow(contentView, popupWidth, popupHeight);

        // Focusable so the EditText inside the popup can take keyboard input.
        window.setFocusable(true);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(drawable);

        window.setOutsideTouchable(false);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        window.showAtLocation(contentView, Gravity.CENTER, 0, 40);


        final EditText content = (EditText) contentView.findViewById(R.id.content);
        View review = contentView.findViewById(R.id.review);
        // Prefills any existing review; getReview returns an Object, so it is shown through
        // toString().
        Object review1 = bean.getReview();
        if (review1 != null) {
            content.setText(review1.toString());
        }
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = content.getText().toString();
                // An empty review is rejected locally and never sent.
                if (s.isEmpty()) {
                    showErr("请填写点评内容");
                } else {
                    presenter.addReview(token, "" + bean.getId(), s, null);
                }
            }
        });

        // Undoes the 0.5 dimming set above; any dismissal, including the one in onReviewSuccess,
        // restores full opacity.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * Adapter for the time menu that draws presets as tappable text and the final entry as a
     * date-range row. Its click handlers set menu1's title and the time filter and reload the list
     * directly.
     */
    public class FruitAdapter extends ArrayAdapter implements DropdownAdapter {
        private final int resourceId;
        private List<String> list;

        public FruitAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            list = objects;
        }

        @Override
        public String getTitleString(int position) {
            return null;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String fruit = (String) getItem(position);
            View view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            final TextView fruitName = (TextView) view.findViewById(R.id.tv);
            final View ll = view.findViewById(R.id.ll);

            final TextView startTime = (TextView) view.findViewById(R.id.startTime);
            final TextView endTime = (TextView) view.findViewById(R.id.endTime);

            // Both range labels are filled on every row, though only the last row shows them. They
            // reflect mLastTime and mLastFinishTime, which start at the current time.
            startTime.setText("" + getDateToString(mLastTime));
            endTime.setText("" + getDateToString(mLastFinishTime));

            // 最后一项为自选日期区间
            if (position == list.size() - 1) {
                ll.setVisibility(View.VISIBLE);
                fruitName.setVisibility(View.GONE);
            } else {
                fruitName.setText(list.get(position));
                ll.setVisibility(View.GONE);
                fruitName.setVisibility(View.VISIBLE);
            }
            // Tapping a preset sends its index as time and restarts at page 1; for example, 近三月 at
            // position 3 gives "3".
            fruitName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.setTitle(list.get(position));
                    menu1.collapse();
                    time = "" + position;
                    selectStudent(true);
                }
            });
            // The date-range row only opens the dialog; time changes later in onDateSet, and only
            // if a range is confirmed.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu1.collapse();
                    showDate();
                }
            });
            return view;
        }
    }

    private ArrayList<String> week;

}
