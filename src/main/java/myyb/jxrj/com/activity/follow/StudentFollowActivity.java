/*
 * Shows follow-up records for potential students one student at a time. initData sends the search
 * text to the presenter and gets back a list of per-student groups, each holding a name, a phone
 * number and that student's follow-up records. The first group is shown, and the left and right
 * buttons move currNum through the stored groups, changing the list, name and phone together. A
 * new search resets paging to the first student.
 */
package myyb.jxrj.com.activity.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.FollowBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class StudentFollowActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.all)
    ImageView all;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.right)
    ImageView right;
    private FollowAdapter adapter;
    private String inquire = "";
    private List<FollowBean.ListBean> list = new ArrayList<>();
    private ModelPresenterImpl mModelPresenter;
    /**
     * Groups from the latest successful response; the left and right buttons read from it by
     * index.
     */
    private List<FollowBean> dataList = new ArrayList<>();
    /**
     * Index into dataList of the student on screen; it stays within 0 to dataList.size() - 1 when
     * the list is not empty.
     */
    private int currNum = 0;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(0xffffffff);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setTitle("潜在学生跟进");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top); //设置背景
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the required view lookups fail unless the layout
        // is already set by then.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_student_follow;
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        LayoutInflater.from(this).inflate(R.layout.emtyp_msg, null, false);
        // The adapter shares the initially empty list field; later results replace its data
        // through setNewData.
        adapter = new FollowAdapter(R.layout.item_follow_1, list);

        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // The query runs on an io thread and its result is delivered on the main thread, so onNext
        // can update the adapter and text views directly.
        mModelPresenter
                .selectFollowByStudent(token, branch, inquire)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<FollowBean>>() {
                    @Override
                    public void onNext(List<FollowBean> list) {
                        hideLoding();
                        // a new result always starts at its first student
                        currNum = 0;
                        // With results, the first group's records, name and phone are shown. With
                        // none, dataList is cleared and the list, name and phone are emptied, so
                        // paging cannot show an earlier result.
                        if (list.size() != 0) {
                            dataList = list;
                            FollowBean followBean = list.get(0);
                            adapter.setNewData(followBean.getList());
                            name.setText(followBean.getStudentName());
                            phone.setText(followBean.getStudentPhone());
                        } else {
                            showErr("暂无记录");
                            // Clearing keeps dataList.size() at 0, so the right button stops at
                            // its bound check and the left button stops at currNum 0.
                            dataList.clear();
                            adapter.setNewData(null);
                            name.setText("");
                            phone.setText("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("StudentFollowError", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }



    @OnClick({R.id.search, R.id.left, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // A search replaces the filter text and reloads; paging starts again at the first
                // student in onNext.
                inquire = searchEt.getText().toString();
                initData();
                break;
            case R.id.left:
                // Left is refused at index 0; otherwise it steps back one group and shows that
                // student's records, name and phone.
                if (currNum == 0) {
                    showErr("没有上一个");
                } else {
                    currNum--;
                    FollowBean followBean = dataList.get(currNum);
                    adapter.setNewData(followBean.getList());
                    name.setText(followBean.getStudentName());
                    phone.setText(followBean.getStudentPhone());
                }
                break;
            case R.id.right:
                // Right is refused when currNum is already the last index. For example, with 3
                // groups and currNum 2, 3 - 1 <= 2 holds and the warning is shown; with currNum 1
                // it moves to 2.
                if (dataList.size() - 1 <= currNum) {
                    showErr("没有下一个");
                } else {
                    currNum++;
                    Log.d("asoiufhasoiu",dataList.size()+"     "+currNum);
                    FollowBean followBean = dataList.get(currNum);

                    adapter.setNewData(followBean.getList());
                    name.setText(followBean.getStudentName());
                    phone.setText(followBean.getStudentPhone());
                }
                break;
        }
    }
}
