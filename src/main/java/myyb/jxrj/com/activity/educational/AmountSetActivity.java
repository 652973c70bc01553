/*
 * Reads the branch's arrears setting when the screen opens and writes the typed amount back on
 * save. Both requests are ModelPresenterImpl Rx calls that run on the io scheduler and are
 * observed on the main thread. The two calls share arrearsId: initData sets it from the loaded
 * setting, and save sends it so the server can tell a create from an update. A loading dialog is
 * shown before each call, the load closes it on success, and failures are logged and shown with
 * showErr.
 */
package myyb.jxrj.com.activity.educational;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ArrearsBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The branch's arrears (欠费) setting from the system settings menu: loads it and saves the amount;
 * the first save creates it, later ones update it by arrearsId.
 */
public class AmountSetActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private EditText money;
    /**
     * Stays "" until initData finds a setting. A save made before the load returns, or after it
     * fails or finds nothing, therefore creates a new one.
     */
    private String arrearsId = "";
    private ModelPresenterImpl mModelPresenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_amount_set;
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
        money = (EditText) findViewById(R.id.money);
        mModelPresenter = new ModelPresenterImpl();
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // token and branch are inherited from BaseActivity; the last argument is sent empty.
        mModelPresenter.selectArrears(token, branch, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<ArrearsBean>>() {
                    @Override
                    public void onNext(List<ArrearsBean> list) {
                        hideLoding();
                        // A null or empty list leaves arrearsId "" and the field blank; when there
                        // are several entries only the first is used.
                        if (list != null && !list.isEmpty()) {
                            // The numeric id becomes text, for example 7 becomes "7", which turns
                            // later saves into updates.
                            arrearsId = list.get(0).getId() + "";
                            money.setText(list.get(0).getMoney());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("selectArrearsError", e.toString());
                        showErr(error);
                    }
                });
    }

    private void save() {
        showLoding("加载中...");
        // The amount goes as typed with no check here, so it may be empty.
        mModelPresenter.addArrears(token, money.getText().toString(), arrearsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The message follows arrearsId: "" means a new setting was created,
                        // anything else means an existing one was updated.
                        showResult(arrearsId.isEmpty() ? "添加成功" : "修改成功");
                        onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("addArrearsError", e.toString());
                        showErr(error);
                    }
                });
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
        mTitleBar.setTitle("欠费设置");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }
}
