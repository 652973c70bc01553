/*
 * Shows and edits two on/off deduction flags, isLeave and isAbsentee, each drawn as a yes1 or no1
 * icon beside its row. initData loads the current setting with selectDeduction for the token and
 * branch, and copies the first returned entry into the flags and deId. Tapping a row flips its
 * flag and icon locally. save sends both flags with deId to addDeduction and closes the screen
 * after a success message, which differs depending on whether deId is empty.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.DeductionBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LeaveSetActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.qingjiaIv)
    ImageView qingjiaIv;
    @BindView(R.id.qingjia)
    LinearLayout qingjia;
    @BindView(R.id.kuangkeIv)
    ImageView kuangkeIv;
    @BindView(R.id.kuangke)
    LinearLayout kuangke;


    private ModelPresenterImpl mModelPresenter;

    /**
     * Flags hold only 0 or 1. They start at 0 and stay there if the server returns an empty list.
     */
    private int isLeave = 0;
    private int isAbsentee = 0;
    /**
     * Id of the loaded entry as text. It stays empty when no entry came back, and that empty value
     * decides which success message save shows.
     */
    private String deId = "";
    @BindView(R.id.save)
    TextView save;

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveSetActivity.this.finish();
            }
        });
        mTitleBar.setTitle("请假旷课扣费设置");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        // Only the presenter is created here; the network load happens in initData.
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // Queries on the io scheduler and delivers results on the main thread, where the icons can
        // be changed.
        mModelPresenter.selectDeduction(token, branch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<DeductionBean>>() {

                    @Override
                    public void onNext(List<DeductionBean> deductionBeans) {
                        hideLoding();
                        // Only the first entry is read. An empty list leaves both flags at 0 and
                        // deId empty, so a later save goes out without an id.
                        if (deductionBeans.size() != 0) {
                            isLeave = deductionBeans.get(0).getIsLeave();
                            isAbsentee = deductionBeans.get(0).getIsAbsentee();
                            deId = deductionBeans.get(0).getId() + "";
                            // Any nonzero server value becomes 1, so the toggles below, which test
                            // for exactly 1, stay two-state. For example, a value of 2 becomes 1
                            // and shows yes1.
                            if (isAbsentee == 0) {
                                isAbsentee = 0;
                                kuangkeIv.setImageResource(R.drawable.no1);
                            } else {
                                isAbsentee = 1;
                                kuangkeIv.setImageResource(R.drawable.yes1);
                            }
                            if (isLeave == 0) {
                                isLeave = 0;
                                qingjiaIv.setImageResource(R.drawable.no1);
                            } else {
                                isLeave = 1;
                                qingjiaIv.setImageResource(R.drawable.yes1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("selectConversionError1", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_leave_set;
    }

    @OnClick({R.id.kuangke, R.id.qingjia, R.id.save})
    public void onViewClicked(View view) {
        // kuangke, qingjia and save share this handler; the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.kuangke:
                // Toggling flips 1 to 0 and anything else to 1 and swaps the icon; nothing is sent
                // until save.
                if (isAbsentee == 1) {
                    isAbsentee = 0;
                    kuangkeIv.setImageResource(R.drawable.no1);
                } else {
                    isAbsentee = 1;
                    kuangkeIv.setImageResource(R.drawable.yes1);
                }
                break;
            case R.id.qingjia:
                if (isLeave == 1) {
                    isLeave = 0;
                    qingjiaIv.setImageResource(R.drawable.no1);
                } else {
                    isLeave = 1;
                    qingjiaIv.setImageResource(R.drawable.yes1);
                }
                break;
            case R.id.save:
                showLoding("加载中...");
                // Flags go out as "0" or "1" strings, with an empty third argument and deId last.
                mModelPresenter.addDeduction(token, isLeave + "", isAbsentee + "", "", deId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FilterSubscriber<Object>() {

                            @Override
                            public void onNext(Object o) {
                                hideLoding();
                                // An empty deId gives the first message and a loaded id gives the
                                // second.
                                showResult(deId.isEmpty() ? "添加成功" : "修改成功");
                                // handler is not declared in this class; the screen closes 1.5
                                // seconds after the message.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LeaveSetActivity.this.finish();
                                    }
                                }, 1500);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the screen stays open, with the flags as the user
                                // left them.
                                super.onError(e);
                                showErr(e.getMessage());
                                Log.d("selectConversionError1", e.toString());
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                break;
        }
    }
}
