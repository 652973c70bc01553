/*
 * Shows a paged list of records for the current branch, fetched through selectPianoPayment 20 at a
 * time, with a search box, pull-to-refresh, load-more, a swipe action per row and a QR scanner.
 * The fields currPage and inquire are shared state: refresh, search and onResume set currPage to
 * 1, load-more increments it, and each path then calls initData. initData replaces the adapter's
 * rows on page 1 and appends them on later pages. A successful scan sends the decoded text to
 * selPrecisionStudent and opens PracticeCheckingActivity with the returned student.
 */
package myyb.jxrj.com.activity.educational;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.uuzuche.lib_zxing.activity.CodeUtils;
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
import myyb.jxrj.com.adapter.educational.SufficientAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.bean.SufficientBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.CheckPermissionUtils;
import myyb.jxrj.com.widget.TitleBar;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

//充次管理
public class SufficientManageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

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
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.qr)
    ImageView qr;
    @BindView(R.id.emptyView)
    View emptyView;
    /**
     * Made in initView and used for both the list request and the scan lookup.
     */
    private ModelPresenterImpl mModelPresenter;
    /**
     * 1-based page number sent to the server; 1 means the response replaces the rows rather than
     * adding to them.
     */
    private int currPage = 1;
    /**
     * Search term sent with every page request; it changes only when the search button is tapped,
     * so refresh and load-more keep the last search.
     */
    private String inquire = "";
    private SufficientAdapter adapter;
    /**
     * Set from the swiped row just before its item is read for ExtendedDaysActivity.
     */
    private int adapterPosition;
    /**
     * Starts empty so the adapter has rows before the first response, then is reassigned to each
     * response's page.
     */
    private List<SufficientBean.ListBean> list = new ArrayList<>();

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
        mTitleBar.setTitle("充次管理");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);
        // Rows added on the opened screen appear after returning, because onResume reloads page 1.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(SufficientManageActivity.this, AddPracticeCheckingActivity.class));
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sufficient_manage;
    }

    @Override
    public void initView() {
        // The presenter and the adapter from initRV must both exist before initData runs, because
        // onNext writes into the adapter.
        mModelPresenter = new ModelPresenterImpl();
        initPermission();
        initRV();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page whenever the screen comes back to the foreground, so records
        // changed on screens opened from here show up; it keeps the search term.
        currPage = 1;
        initData();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // Arguments are token, branch, search term, page, page size 20 and an empty final filter.
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // views are changed.
        mModelPresenter.selectPianoPayment(token, branch + "", inquire, currPage + "", "20", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
            }
            // 指定主线程
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<SufficientBean>() {

            @Override
            public void onNext(SufficientBean data) {
                // The shown count is the server's total, not the number of rows loaded so far.
                int count = data.getCount();
                hideLoding();
                num.setText(count + "");
                list = data.getList();
                // The empty view is only for an empty first page; an empty later page keeps the
                // list visible, so page 3 with no rows leaves the 40 rows already shown.
                if (currPage == 1 && (list == null || list.isEmpty())) {
                    recyclerview.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                Log.d("getAskManageBean", data.toString());
                // Both spinners are stopped whatever started the load, so one handler serves
                // refresh and load-more.
                easy.getLayout().finishRefresh();
                easy.getLayout().finishLoadMore();
                // Page 1 swaps all rows, for example after a new search; page 2 with 20 rows
                // appends them after the first 20, giving 40.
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
                // On failure a later page rolls the counter back, so a load-more after an error
                // asks for the same page again.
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

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        adapter = new SufficientAdapter(R.layout.item_sufficient, list);


        View emptyMessage = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = emptyMessage.findViewById(R.id.emptyTV);
        ImageView emptyIv = emptyMessage.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有充次记录");
        emptyIv.setImageResource(R.drawable.chongcikong);
        adapter.setmContext(this);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Every row gets the same single right-side item, whatever its position.
                int width = 200;
                SwipeMenuItem right = new SwipeMenuItem(SufficientManageActivity.this)
                        .setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE)
                        .setText("延长天数")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(right);

            }
        };
        recyclerview.setSwipeMenuCreator(creator);
        //点击事件
        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before leaving the screen so the row is not left open on
                // return.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                Intent intent = new Intent(SufficientManageActivity.this, ExtendedDaysActivity.class);
                // The item is sent as Serializable under "sBean" with type 1, so
                // SufficientBean.ListBean must implement Serializable or this cast throws.
                intent.putExtra("sBean", (Serializable) adapter.getItem(adapterPosition));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerview.setAdapter(adapter);

        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page, replacing the rows.
                currPage = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is moved forward before the request; onError moves it back if that page
                // fails.
                currPage++;
                initData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this binds them, so nothing may touch those views
        // before it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.qr, R.id.search})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qr:
                // Request code 2000 is the one onActivityResult checks for a scan result.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                    intent = new Intent(this, CaptureActivity.class);
                    startActivityForResult(intent, 2000);
                } else {
                    // 没有权限申请权限
                    String[] perms = CheckPermissionUtils.checkPermission(this);
                    // The permissions come from CheckPermissionUtils with request code 100; since
                    // onPermissionsGranted is empty, a grant does not open the scanner and the
                    // user must tap again.
                    ActivityCompat.requestPermissions(this, perms, 100);
                }

                break;
            case R.id.search:
                // A new search resets to page 1 so its results replace the old rows.
                inquire = searchEt.getText().toString();
                currPage = 1;
                initData();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial shows the settings dialog, with request code 101; a plain denial
        // does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "当前App需要申请camera权限,需要打开设置页面么?")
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
        //处理扫描结果（在界面上显示）
        if (requestCode == 2000 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // On success the decoded text is passed unchanged as the lookup key for the student.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                Log.d("解析结果:", result);
                mModelPresenter.selPrecisionStudent(token, result).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                    // 指定主线程
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<StudentTopupBean>() {

                    @Override
                    public void onNext(StudentTopupBean data) {
                        hideLoding();
                        Log.d("ouicxbvoixucb", data.toString());
                        Intent intent = new Intent(SufficientManageActivity.this, PracticeCheckingActivity.class);
                        // The returned student is passed whole under "bean" to the check-in
                        // screen.
                        intent.putExtra("bean", data);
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
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                // A failed decode is only logged; the user sees nothing.
                Log.d("解析二维码失败:", "");
            }
        }
    }


}
