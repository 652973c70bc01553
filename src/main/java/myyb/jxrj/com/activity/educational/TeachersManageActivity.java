/*
 * Lists teachers in a paged, pull-to-refresh list backed by TeacherManagePresenter, which reports
 * back through the TeacherManageView methods. initView creates the presenter, adapter, swipe menu
 * and listeners. Every reload path (refresh, the switch, search, the all button, onResume) resets
 * currentPage to 1 and calls initData, while load-more increments it. onSuccess(TeacherBean)
 * replaces the adapter data on page 1 and appends on later pages. Each row's swipe menu offers
 * edit, which opens AddTeachersActivity with the row's bean, and delete, which asks for
 * confirmation, sends the request, and on the no-argument onSuccess removes the row and lowers the
 * shown total.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.AlertDialog;
import com.kyleduo.switchbutton.SwitchButton;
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

import myyb.jxrj.com.Presenter.TeacherManagePresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.TeacherManageView;
import myyb.jxrj.com.adapter.educational.TeacherManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.TeacherBean;
import myyb.jxrj.com.model.TeacherManageModelImpl;
import myyb.jxrj.com.utils.SpfsUtils;
import myyb.jxrj.com.widget.TitleBar;

public class TeachersManageActivity extends BaseActivity implements TeacherManageView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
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
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.sb_text)
    SwitchButton sbText;
    private TeacherManageAdapter adapter;
    private TeacherManagePresenter presenter;
    /**
     * Per instance, so each new screen starts at "0" to match the switch's initial off state.
     * "0" is sent while the switch is off; an empty string is sent when it is on or after the all
     * button is tapped.
     */
    private String status = "0";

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
        mTitleBar.setTitle("教师管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        // The add action opens AddTeachersActivity with no extras; onResume reloads page 1 when
        // the user comes back.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(TeachersManageActivity.this, AddTeachersActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_teachers_manage;
    }

    @Override
    public void initView() {
        // The presenter must exist before any initData call, because initData uses it directly.
        presenter = new TeacherManagePresenter(new TeacherManageModelImpl());
        presenter.attachView(this);
        currentPage = 1;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The adapter starts on the list field; later pages are swapped in or appended through
        // setNewData and addData.
        adapter = new TeacherManageAdapter(R.layout.item_teachers, list);
        adapter.setmContext(this);
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTextView = (TextView) view.findViewById(R.id.emptyTV);
        ImageView emptyImageView = (ImageView) view.findViewById(R.id.emptyIv);
        emptyTextView.setText("暂时没有教师，马上添加吧");
        emptyImageView.setImageResource(R.drawable.jiaoshikong);
        // The adapter shows this view whenever its data is empty.
        adapter.setEmptyView(view);
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Items are added only when the passed position is 0; for any other value the row
                // gets no swipe menu. Items are indexed in the order they are added, so edit is 0
                // and delete is 1.
                if (position == 0) {
                    SwipeMenuItem item = new SwipeMenuItem(TeachersManageActivity.this).setBackground(R.color.text_yellow).setTextColor(Color.WHITE).setText("修改").setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    SwipeMenuItem item1 = new SwipeMenuItem(TeachersManageActivity.this).setBackground(R.color.red).setTextColor(Color.WHITE).setText("删除").setWidth(200).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                    rightMenu.addMenuItem(item);
                    rightMenu.addMenuItem(item1);
                }
            }
        };
        recyclerview.setSwipeMenuCreator(menuCreator);
        SwipeMenuItemClickListener itemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
                // Kept in a field because the dialog callback reads it after this method returns.
                adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                // Index 1 is the delete item; any other index is treated as edit.
                if (menuBridge.getPosition() == 1) {
                    new AlertDialog(mActivity).builder()
                            .setTitle("删除").setCancelable(false)
                            .setMsg("确定删除该教师?")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This only sends the request; the row is removed in
                                    // onSuccess() once the presenter reports success.
                                    deletingTeacher = adapter.getItem(adapterPosition);
                                    presenter.delTeacher(SpfsUtils.readString(TeachersManageActivity.this, "token")
                                            , "" + deletingTeacher.getId(), null);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(TeachersManageActivity.this, AddTeachersActivity.class);
                    // Passes the row bean under the teacher key; the cast requires ListBean to be
                    // Serializable at runtime.
                    intent.putExtra("teacher", (Serializable) adapter.getItem(adapterPosition));
                    startActivity(intent);
                }
            }
        };
        recyclerview.setSwipeMenuItemClickListener(itemClickListener);


        recyclerview.setAdapter(adapter);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts from page 1, so onSuccess replaces the rows rather
                // than appending them.
                currentPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page. For example, from page 1 the next request asks for
                // page 2, and its rows are appended.
                currentPage++;
                loadingMore = true;
                initData();
            }
        });
        sbText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked clears the status filter and unchecked restores "0"; either way the list
                // restarts from page 1.
                if (b) {
                    status = "";
                } else {
                    status = "0";
                }
                currentPage = 1;
                initData();
            }
        });

    }

    /**
     * Row index of the last swipe-menu tap, shared by the menu listener and the delete dialog.
     */
    private int adapterPosition;
    /**
     * Teacher whose delete request is awaiting its reply; onSuccess() removes this entry.
     */
    private TeacherBean.ListBean deletingTeacher;

    /**
     * 1-based page number sent to the presenter; onSuccess uses it to decide whether results
     * replace or extend the list.
     */
    private int currentPage;
    /** True while a load-more is unanswered, so only its failure steps currentPage back. */
    private boolean loadingMore;

    @Override
    public void initData() {
        // Requests page currentPage with 20 rows, filtered by the search box text and by status.
        // The token is read through SpfsUtils under the key token, and the empty strings fill the
        // remaining filter slots.
        presenter.selTeacher(SpfsUtils.readString(TeachersManageActivity.this, "token"),
                currentPage + "", 20 + "", "", "", searchEt.getText().toString(),
                "", "" + status, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is null until initView has run, so the reload is skipped in that case.
        // Otherwise, returning from add or edit reloads page 1.
        if (presenter != null) {
            currentPage = 1;
            initData();
        }
    }

    List<TeacherBean.ListBean> list = new ArrayList<>();

    @Override
    public void onSuccess(TeacherBean teacherBean) {
        // Both finish calls are made so the refresh and load-more indicators stop, whichever one
        // triggered this load.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        loadingMore = false;
        // The total is kept in sum so a delete can adjust the shown count without another request.
        sum = teacherBean.getSum();
        num.setText(teacherBean.getSum() + "");
        // This local list shadows the field; the adapter receives the response list directly.
        List<TeacherBean.ListBean> list = teacherBean.getList();
        if (currentPage == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    private int sum;

    /**
     * Removes the deleted teacher's row and lowers the count by one; for example, sum 12 becomes
     * 11. If a reload has replaced the rows meanwhile, page 1 is reloaded instead.
     */
    @Override
    public void onSuccess() {
        showResult("删除成功");
        int index = adapter.getData().indexOf(deletingTeacher);
        if (index >= 0) {
            adapter.remove(index);
            sum--;
            num.setText(sum + "");
        } else {
            currentPage = 1;
            initData();
        }
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed request closes the spinners too, and a failed load-more asks for the same page
        // again.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        if (loadingMore && currentPage > 1) {
            currentPage--;
        }
        loadingMore = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the search/all click handler through
        // TeachersManageActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.search, R.id.all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                currentPage = 1;
                initData();
                break;
            case R.id.all:
                currentPage = 1;
                // Clears status so this request has no status filter, whatever the switch position
                // is.
                status = "";
                initData();
                break;
        }
    }
}
