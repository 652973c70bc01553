/*
 * Lets the user change the quantity of one stock item and send it to the server. initView fills
 * the screen from a StockBean.ListBean passed in the launching Intent and keeps the item's id and
 * number as strings for the request. Tapping mode opens an action sheet that stores a mode code.
 * Tapping save checks the typed quantity before onSave sends id, number, mode, note and quantity
 * through ModelPresenterImpl. On success the screen hands result code 1 back to its caller and
 * closes; on failure it stays open and shows the error.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.StockBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 数量调整
 */
public class TheNumberActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.arr)
    ImageView arr;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.newNum)
    EditText newNum;
    @BindView(R.id.mode)
    TextView mode;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.operator)
    TextView operator;
    @BindView(R.id.time)
    TextView time;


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

        mTitleBar.setTitle("数量调整");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }


    /**
     * Mode code set by selectType to "0", "1" or "2"; it stays empty, and is sent empty, if the
     * user never picks from the sheet.
     */
    private String sMode = "";
    private String commodityId = "";
    private String commodityNo = "";
    private String sNote = "";
    /**
     * Quantity text that passed the save check, e.g. "12" or "-3", passed unchanged to
     * updateStockAmount.
     */
    private String count = "";

    @BindView(R.id.save)
    TextView save;
    private StockBean.ListBean bean;
    private ModelPresenterImpl mModelPresenter;

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        // The launching screen must put a StockBean.ListBean under the key "bean"; without it bean
        // is null and the getId call below throws a NullPointerException.
        bean = (StockBean.ListBean) this.getIntent().getSerializableExtra("bean");
        // Concatenating with "" turns the id into the String that updateStockAmount takes, e.g. 37
        // becomes "37".
        commodityId = bean.getId() + "";
        commodityNo = bean.getCommodityNo();
        name.setText(bean.getCommodityName());
        type.setText(bean.getTypeName());
        num.setText(bean.getAmount());
        // The time shown is when the screen opened, not when save is tapped, and it is only
        // displayed, never sent.
        time.setText("调整时间：" + DateTools.stampToDate(System.currentTimeMillis() + ""));
        operator.setText("操作员：" + App.getInstance().getUserInfo().getName());

    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_the_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.type, R.id.mode, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mode:
                selectType();
                break;
            case R.id.save:
                String s = newNum.getText().toString();
                // 负号只允许出现在开头
                if (s.isEmpty() || s.contains("-")) {
                    // Reached for empty text or any text containing a minus: "" fails because it
                    // does not start with "-", "-5" passes because its only minus is at index 0,
                    // and "5-" or "--5" fail; any other non-empty text without a minus, such as
                    // "12", goes to the else branch and is sent as typed.
                    if (s.startsWith("-") && s.lastIndexOf("-") == 0) {
                        count = s;
                        onSave();
                    } else {
                        showErr("请输入正确的库存");
                    }
                } else {
                    count = s;
                    onSave();
                }

                break;
        }
    }

    // 模式选择  0、入库盘点 1、采购入库 2、数量调整
    private void selectType() {
        // Each sheet item sets both the code sent to the server and the label shown in mode, so
        // the two always match; setCancelable(false) and setCanceledOnTouchOutside(false) keep
        // back presses and outside taps from closing the sheet.
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("入库盘点", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sMode = "0";
                                mode.setText("入库盘点");

                            }
                        })
                .addSheetItem("采购入库", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sMode = "1";
                                mode.setText("采购入库");
                            }
                        })
                .addSheetItem("数量调整", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                sMode = "2";
                                mode.setText("数量调整");
                            }
                        }).show();
    }

    private void onSave() {
        // The note is read only when save is tapped, so the request carries whatever text is in
        // the field at that moment.
        sNote = note.getText().toString();

        showLoding("加载中>...");
        // The subscribeOn(io) nearest the source decides that the request runs on an io thread;
        // the later subscribeOn(mainThread) only moves the doOnSubscribe action onto the main
        // thread, and observeOn(mainThread) delivers onNext and onError there so they can update
        // views.
        mModelPresenter.updateStockAmount(token, commodityId, commodityNo, sMode, sNote, count)
                .subscribeOn(Schedulers.io())                //1  在IO线程进行请求网络，请求数据
                .observeOn(AndroidSchedulers.mainThread())   //2  在主线程显示请求数据
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {//可以做一些初始化操作
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) //3  重新声明一次调度器
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object result) {
                        showResult("调整成功");
                        Intent intent = new Intent();
                        // Result code 1 with an empty Intent tells the caller the adjustment
                        // succeeded; no data comes back with it.
                        setResult(1, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent handler runs first, then the message is shown and logged; the
                        // screen is not finished, so the user can correct the input and save
                        // again.
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("TheNumberActivityError", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }
}
