/*
 * Lists course fee records ten per page and shows the fee total in num. The total starts from the
 * "outMoney" intent extra and is replaced by the server's value after each response. Pull-down
 * resets currPageNo to 1 and pull-up raises it, and both call initData. initData runs the request
 * on the io scheduler and handles results on the main thread. onNext replaces or appends adapter
 * data by page, and onError steps the page back.
 */
package myyb.jxrj.com.activity.student;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.student.FeeDetailsAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ClassMoneyBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CourseFeeQueryActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;
    private FeeDetailsAdapter adapter;
    private List<ClassMoneyBean.ListBean> list = new ArrayList<>();
    private int currPageNo = 1;
    private ModelPresenterImpl mModelPresenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_course_fee_query;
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
        mTitleBar.setTitle("课费查询");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        // The extra may be absent; the header then shows "null" until the first response arrives.
        String outMoney = getIntent().getStringExtra("outMoney");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new FeeDetailsAdapter(R.layout.item_fee, list);
        adapter.setmContext(this);
        recyclerview.setAdapter(adapter);
        num.setText(outMoney + "");
        View emptyView = LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        TextView emptyTV = (TextView) emptyView.findViewById(R.id.emptyTV);
        ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.emptyIv);
        emptyTV.setText("暂时没有课费信息");
        emptyIv.setImageResource(R.drawable.kefeikong);
        adapter.setEmptyView(emptyView);
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onNext replace the list instead of appending to it.
                currPageNo = 1;
                initData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request and rolled back on error, so a
                // failed load-more asks for that page again on the next try.
                currPageNo += 1;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Requests page currPageNo with page size 10. The network call runs on the io scheduler,
        // and the callbacks run on the main thread.
        mModelPresenter.getStudentPaymentTotal(token, currPageNo + "", "10", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<ClassMoneyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The page is lowered only above 1, so it never drops below 1. This check
                        // pairs with the raise in the load-more listener.
                        if (currPageNo > 1) {
                            currPageNo -= 1;
                        }
                        // Both spinners are stopped on failure too, so a failed gesture does not
                        // stay stuck loading.
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        Log.d("addCourseRecordError1", e + "");
                    }

                    @Override
                    public void onNext(ClassMoneyBean bean) {
                        easy.getLayout().finishRefresh();
                        easy.getLayout().finishLoadMore();
                        // A null money value is shown as "0".
                        num.setText((bean.getMoney() == null ? "0" : bean.getMoney()) + "");
                        list = bean.getList();
                        // Page 1 replaces the shown rows; later pages are appended below them.
                        if (currPageNo == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                });
    }
}
