/*
 * Shows one student's course-scheduling records as a paged list with pull-to-refresh and
 * load-more, and hands the record the user taps back to the calling screen. initView reads the
 * student id from the "studentId" intent extra, creates the presenter and wires the list before
 * any request is made. Refresh, load-more and every onResume all go through getData and share the
 * currpage counter with it: refresh and resume reset it to 1, load-more raises it, and the
 * response handler reads it to decide between replacing and appending rows.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.LookArrangingAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StudentCourseListBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 查看排课记录
 */

public class LookArrangingActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.num)
    TextView num;

    private ModelPresenterImpl mModelPresenter;
    /**
     * Page number sent to the server, starting at 1; getData reads it once to build the request
     * and again when the response arrives, to choose between replacing and appending rows.
     */
    private int currpage = 1;
    /**
     * Backing list given to the adapter when it is built; each response later reassigns this field
     * to that page's list rather than filling it in place.
     */
    private List<StudentCourseListBean.ListBean> list = new ArrayList<>();
    private LookArrangingAdapter adapter;
    private String studentId;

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
        mTitleBar.setTitle("查看排课记录");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_look_arranging;
    }

    @Override
    public void initView() {
        studentId = getIntent().getStringExtra("studentId");

        mModelPresenter = new ModelPresenterImpl();

        initRV();
    }

    @Override
    public void initData() {
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        // The adapter starts from the empty list field, so rows appear only once getData delivers
        // its first page.
        adapter = new LookArrangingAdapter(R.layout.item_arranging, list);
        adapter.setmContext(this);
        recyclerview.setAdapter(adapter);

        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currpage = 1;
                getData();
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; a failed load-more rolls the counter back.
                currpage++;
                getData();
            }
        });

        // Tapping a row ends the screen with result code 1 and the tapped record under the "bean"
        // extra; the cast requires the adapter's items to be Serializable, otherwise it throws
        // ClassCastException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) adapter.getItem(position));
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * Fetches on every resume, not just the first, starting again from page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currpage = 1;
        getData();
    }

    private void getData() {
        // Requests page currpage with a page size of "10" for this student; observeOn delivers the
        // callbacks on the main thread so they can update views.
        mModelPresenter.getRecordByStudentId(token, studentId, currpage + "", "10", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<StudentCourseListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The floor of 1 keeps a failed first page from dropping the counter to 0;
                        // for example, a failed load of page 3 leaves currpage at 2, so the next
                        // load-more asks for page 3 again.
                        if (currpage > 1) {
                            currpage--;
                        }

                        // Both indicators are stopped because the same handler serves refresh and
                        // load-more, and either one may be running.
                        easy.getLayout().finishLoadMore();
                        easy.getLayout().finishRefresh();

                        Log.d("LookArrangingError",e.toString());
                    }

                    @Override
                    public void onNext(StudentCourseListBean bean) {

                        Log.d("LookArrangingNext",bean.toString());

                        easy.getLayout().finishLoadMore();
                        easy.getLayout().finishRefresh();

                        // The count shown comes from the response's sum field, not from the number
                        // of rows loaded so far.
                        num.setText(bean.getSum() + "");

                        list = bean.getList();
                        // Page 1 replaces all rows and later pages append: after a refresh shows
                        // 10 rows, one load-more that brings 10 more leaves 20.
                        if (currpage == 1) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                    }
                });
    }
}
