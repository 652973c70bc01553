/*
 * Shows a paged list of students' course fees and a total balance, filtered by course, by one of
 * two fee conditions and by search text. initView creates the presenter, asks it for the course
 * list that fills the first dropdown, and wires refresh and load-more. Every filter change,
 * search, refresh and load-more sets pageNo and calls initData, which sends the current filter
 * fields to the presenter. Results come back through the two onSuccess overloads or showErr. The
 * filter fields persist between requests, so each request carries every filter chosen so far.
 */
package myyb.jxrj.com.activity.educational.coursefee;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.CourseFeePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.CourseFeeView;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CourseFeeBean;
import myyb.jxrj.com.bean.PayCostCourseBean;
import myyb.jxrj.com.model.CourseFeeModelImpl;
import myyb.jxrj.com.widget.TitleBar;

public class CourseFeeActivity extends BaseActivity implements CourseFeeView {

    private CourseFeeAdapter adapter;
    private List<PayCostCourseBean> courseList;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    private CourseFeePresenter presenter;
    /**
     * Labels for the second menu; the chosen position, 0 or 1, is what gets sent as mode.
     */
    final String[] HEROES = { "课费不足200元学费", "7天内课费到期学员" };

    /**
     * Course names in the same order as courseList, so one menu position indexes both lists.
     */
    private List<String> courses = new ArrayList<>();
    /**
     * These three filters start empty and are sent exactly as stored until a menu or the search
     * button sets them.
     */
    private String inquire = "";
    private String courseId = "";
    private String mode = "";
    /**
     * One-based page number; the value 1 tells onSuccess to replace the list instead of appending.
     */
    private int pageNo=1;
    private String pageSize="20";
    private String isPage="";
    /**
     * The adapter starts on this empty list; onSuccess later repoints the field at each returned
     * page.
     */
    private List<CourseFeeBean.ListBean> list=new ArrayList<>();
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.money)
    TextView money;
    @Override
    public int intiLayout() {
        return R.layout.activity_course_fee;
    }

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
        mTitleBar.setTitle("学生课费明细");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        presenter = new CourseFeePresenter(new CourseFeeModelImpl());
        presenter.attachView(this);
        // Answered by onSuccess(List), which fills the course menu.
        presenter.getCourseByPay(token, "", null);
        initMenu();
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        // Inflated with no parent; the adapter shows it whenever its data is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        adapter = new CourseFeeAdapter(R.layout.item_course_fee,list);
        adapter.setContext(this);
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(inflate);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull to refresh always returns to page 1, so the result replaces whatever was
                // loaded.
                pageNo=1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, after page 1 this asks for page 2, whose rows are appended; showErr
                // steps pageNo back if the request fails.
                pageNo=pageNo+1;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // The page number goes out as a string, for example 2 becomes "2", next to the fixed page
        // size of "20".
        presenter.getPaymentTotal(token, branch, inquire, courseId, mode, pageNo+"", pageSize,isPage,null);

    }

    @Override
    public void onSuccess(CourseFeeBean bean) {
        // Both spinners are closed because either refresh or load-more may have started this
        // request.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        this.list=bean.getList();
        this.money.setText(bean.getBalance()+"");
        // For example, a search sets pageNo to 1 and its rows replace the list, while a load-more
        // to page 3 adds its rows after the first two pages.
        if (pageNo==1){
            adapter.setNewData(list);
        }else {
            adapter.addData(list);
        }

    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onSuccess(List<PayCostCourseBean> result) {
        // The course names are shown; the menu stays empty when no result is present.
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courses));
        if (result != null) {
            this.courseList = result;
            // Names are added in result order, keeping courses aligned with courseList position by
            // position.
            for (int i=0;i<result.size();i++){
                courses.add(result.get(i).getCourseName());
            }
            menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, courses));
        }
    }

    @Override
    public void initMenu() {
        menu1.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, HEROES));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Maps the tapped position to a course id through courseList, for example position
                // 0 becomes the first course's id as a string.
                courseId= courseList.get(position).getCourseId()+"";
                menu1.setTitle(courses.get(position));
                pageNo=1;
                initData();
            }
        });
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                menu2.setTitle(HEROES[position]);
                // The first label sends "0" and the second sends "1".
                mode=position+"";

                pageNo=1;
                initData();
            }
        });
        MenuManager.group(menu1, menu2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text persists as inquire and is combined with the current course and mode
        // filters; the list restarts at page 1.
        inquire=searchEt.getText().toString();
        pageNo=1;
        initData();
    }
}
