/*
 * Lets the user change the cost price of one stock item. The item arrives as a serialized bean
 * under the "bean" extra from InventoryAdapter. initView shows its name and brand, and the save
 * click sends the bean's id with the typed cost through ModelPresenterImpl.updateScot. On success
 * it shows a message and closes a second later, and InventoryAssetsActivity reloads page 1 when it
 * resumes.
 */
package myyb.jxrj.com.activity.educational.goods.inventoryassets;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StockReport;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class RevisePriceActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.cost)
    EditText cost;
    @BindView(R.id.save)
    TextView save;

    @Override
    public int intiLayout() {
        return R.layout.activity_revise_price;
    }

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RevisePriceActivity.this.finish();
            }
        });
        mTitleBar.setTitle("商品信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    private ModelPresenterImpl mModelPresenter;
    private StockReport.ListBean bean;

    @Override
    public void initView() {
        // The "bean" extra must be present; without it the next line fails on null.
        bean = (StockReport.ListBean) getIntent().getSerializableExtra("bean");
        goodsName.setText(bean.getCommodityName());
        condition.setText(bean.getBrand());
        mModelPresenter = new ModelPresenterImpl();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        showLoding("加载中...");
        // The cost text is sent as typed, so an empty field sends an empty string. The request
        // runs on the io scheduler and its callbacks come back on the main thread, where the views
        // and the handler are used.
        mModelPresenter.updateScot(token, bean.getId() + "", cost.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                                   @Override
                                   public void call() {
                                   }
                               }
                ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {

                    @Override
                    public void onNext(Object o) {
                        showResult("修改成功");
                        // The 1000 ms delay leaves the success message on screen before the
                        // activity closes.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open showing the message, so the user can
                        // edit the cost and save again.
                        super.onError(e);
                        Log.d("AskCourseBeanError1", e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
