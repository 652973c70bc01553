/*
 * Lists the records from selectPianoTime in pages of 20 for the current token and branch. Text
 * search, pull-to-refresh and load-more all feed initData through the shared currPage and inquire
 * fields. Each row has one right-side swipe action that opens ExtendedDaysActivity for that
 * record, and the title bar's add button opens AddPracticeActivity. A QR scan, gated by the camera
 * permission, looks up a student from the scanned text and opens PracticeActivity. The list
 * reloads from page 1 on every resume, so changes made on the opened screens show on return.
 */
package myyb.jxrj.com.activity.educational;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.WhenManageAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.PianoTimeBean;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.widget.TitleBar;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class WhenManageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.emptyTV)
    TextView emptyTV;
    @BindView(R.id.emptyIv)
    ImageView emptyIv;
    @BindView(R.id.emptyView)
    View emptyView;
    private ModelPresenterImpl mModelPresenter;
    /**
     * Page number for initData, counted from 1. Resume, refresh and search reset it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int currPage = 1;
    /**
     * Search text sent with every page request. It is empty until the search button stores the
     * field's text, then kept for later refreshes and pages.
     */
    private String inquire = "";
    /**
     * Handed to the adapter in initRV and then replaced by each response's list. The adapter
     * itself is updated through setNewData or addData.
     */
    private List<PianoTimeBean.ListBean> list = new ArrayList<>();
    private WhenManageAdapter adapter;
    /**
     * Row of the last swipe-menu click, used to pick the record sent to ExtendedDaysActivity.
     */
    private int adapterPosition;


    @Override
    public int intiLayout() {
        return R.layout.activity_sufficient_manage;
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
        mTitleBar.setTitle("充时管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(WhenManageActivity.this, AddPracticeActivity.class));
            }
        });
    }

    /**
     * Permissions are requested and the list is built here, but loading waits for onResume.
     */
    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        emptyTV.setText("暂时没有充时记录");
        emptyIv.setImageResource(R.drawable.chongshikong);
        initPermission();
        initRV();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the first page and drops any appended pages.
        currPage = 1;
        initData();
    }

    /**
     * Requests one page of 20 with the current inquire and currPage. Page 1 replaces the adapter
     * data and decides the empty view, while later pages are appended. Both the refresh and
     * load-more indicators are finished on success and on failure, so neither spinner keeps
     * running.
     */
    @Override
    public void initData() {
        showLoding("加载中...");
        mModelPresenter.selectPianoTime(token, branch, inquire,
                "" + currPage, "20", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<PianoTimeBean>() {
                    @Override
                    public void onNext(PianoTimeBean beanbean) {
                        int count = beanbean.getCount();
                        hideLoding();
                        // The server's count is shown in num as given, whatever the number of rows
                        // on this page.
                        num.setText("" + count);
                        list = beanbean.getList();
                        // The empty view is decided on page 1 only. An empty later page, such as
                        // page 3 with no rows, keeps the list visible with the rows already
                        // loaded.
                        if (currPage == 1 && (list == null || list.isEmpty())) {
                            recyclerview.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }

                        Log.d("getAskManageBean", beanbean.toString());
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        if (currPage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("AskManageBeanError1", e.toString());
                        // Undoes the load-more increment, so the next load-more asks for the same
                        // page again; page 1 stays 1.
                        if (currPage > 1) {
                            currPage--;
                        }

                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sets up a linear layout, an adapter with its own inflated empty view, one right swipe item
     * per row, and the refresh and load-more listeners. The adapter must exist before initData's
     * first reply, because onNext writes into it.
     */
    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new WhenManageAdapter(R.layout.item_sufficient, list);
        View view = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = (TextView) view.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) view.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有充时记录");
        emptyIv.setImageResource(R.drawable.chongshikong);

        adapter.setEmptyView(view);

        adapter.setmContext(this);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // A single right-side item, 200 wide and as tall as the row, built the same way
                // for every view type.
                SwipeMenuItem deleteItem = new SwipeMenuItem(WhenManageActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("延长天数")
                        .setWidth(200)
                        .setHeight(ActionBar.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        };
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closed first, so the row is back in place when the user returns from the next
                // screen.
                menuBridge.closeMenu();

                int direction = menuBridge.getDirection(); // 左侧还是右侧菜单
                adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。


                Intent intent = new Intent(WhenManageActivity.this, ExtendedDaysActivity.class);
                // The record at adapterPosition in the adapter's current data is sent as a
                // Serializable extra, together with type 2.
                intent.putExtra("pBean", (Serializable) adapter.getItem(adapterPosition));
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        // Refresh restarts at page 1 and replaces the data; load-more moves one page on and
        // appends.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currPage++;
                initData();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The qr button opens the scanner only if the camera is already granted. Otherwise it requests
     * the permissions from CheckPermissionUtils with request code 100, and since
     * onPermissionsGranted does nothing, the user taps again after granting.
     */
    @OnClick({R.id.qr, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr:
                if (EasyPermissions.hasPermissions(WhenManageActivity.this, Manifest.permission.CAMERA)) {
                    // 有权限,然后去做你希望做的事情
                    //二维码，
                    Intent intent = new Intent(WhenManageActivity.this, CaptureActivity.class);
                    // Request code 2000 is the one onActivityResult checks for the scan result.
                    startActivityForResult(intent, 2000);
                } else {
                    ActivityCompat.requestPermissions(WhenManageActivity.this, CheckPermissionUtils.checkPermission(WhenManageActivity.this), 100);
                }

                break;

            case R.id.search:

                // The search text replaces inquire and the list restarts at page 1. Searching
                // after loading page 3 therefore shows only the first 20 matches.
                inquire = searchEt.getText().toString();
                currPage = 1;
                initData();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so EasyPermissions can call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // （可选的）检测用户是否拒绝了任何权限并选中了“永不询问”。
        // 此时,你可以引导用户到设置中去手动打开权限.
        if (EasyPermissions.somePermissionPermanentlyDenied(WhenManageActivity.this, perms)) {
            new AppSettingsDialog.Builder(WhenManageActivity.this, "当前App需要申请camera权限,需要打开设置页面么?")
                    .setTitle("权限申请")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消", null /* click listener */)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理二维码扫描结果
        if (requestCode == 2000) {
            // Without returned data or extras nothing happens.
            if (null != data) {

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the decoded text in result_string; 2 marks a failed decode
                // and is only logged.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Log.d("解析结果:", result);
                    // The decoded text is sent with the token as the student lookup key. A match
                    // opens PracticeActivity with the returned bean, and an error is shown through
                    // showErr.
                    mModelPresenter.selPrecisionStudent(token, result).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(new Action0() {
                                @Override
                                public void call() {
                                }
                            })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FilterSubscriber<StudentTopupBean>() {
                                @Override
                                public void onNext(StudentTopupBean bean) {
                                    hideLoding();
                                    Log.d("ouicxbvoixucb", bean.toString());
                                    Intent intent = new Intent(WhenManageActivity.this, PracticeActivity.class);
                                    intent.putExtra("bean", bean);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    showErr(e.getMessage());
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
                } else if (bundle.getInt("result_type") == 2) {

                    Log.d("解析二维码失败:", "");
                }
            }
        }
    }
}
