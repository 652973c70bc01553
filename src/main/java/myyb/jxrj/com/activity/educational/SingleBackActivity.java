/*
 * Lets the user record a refund for one order passed in by the caller. initView reads the order
 * from the intent and lists its items in a RecyclerView, with a header of customer details and a
 * footer holding the amounts, the refund amount entry and the refund-method picker. The picker
 * sets the mode code, and the save button checks that both an amount and a mode are present.
 * tuidan then sends the return to the server. On success the screen reports result code 1 to its
 * caller and closes.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;

import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.SingleAdapter;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.ConsumerBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.DateTools;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SingleBackActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.save)
    TextView save;
    /**
     * Item rows of the passed order; the same list backs the adapter.
     */
    private List<ConsumerBean.ListBeanX.ListBean> list;
    SingleAdapter adapter;
    private ModelPresenterImpl mModelPresenter;
    /**
     * The order being returned, read from the "bean" intent extra; every value shown on screen and
     * every request argument comes from it.
     */
    private ConsumerBean.ListBeanX bean;
    /**
     * refundMoney, backPayType and note live in the adapter's footer and header views, not in the
     * bound layout, so initView looks them up and they are kept here for the save path.
     */
    private EditText refundMoney;
    private TextView backPayType;
    private TextView note;
    /**
     * Refund method code sent to the server, "0" to "5" in the order of the picker's items; it
     * stays empty until an item is chosen, and the save handler rejects that empty value.
     */
    private String mode="";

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

        mTitleBar.setTitleSize(18);//设置标题大小
        mTitleBar.setTitle("退单信息");//设置标题内容
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));//设置标题颜色
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        mModelPresenter=new ModelPresenterImpl();
        // The caller must put a ConsumerBean.ListBeanX under "bean"; without it bean is null and
        // the next line throws NullPointerException.
        bean = (ConsumerBean.ListBeanX) getIntent().getSerializableExtra("bean");
        list = bean.getList();
        adapter=new SingleAdapter(R.layout.item_singleback,list);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        // The header and footer are inflated without a parent and added to the adapter, so they
        // scroll with the item rows above and below them.
        View headView = LayoutInflater.from(this).inflate(R.layout.single_head, null);
        View footView = LayoutInflater.from(this).inflate(R.layout.single_foot, null);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);

        TextView name=(TextView)headView.findViewById(R.id.name);
        TextView phone=(TextView)headView.findViewById(R.id.phone);
        TextView payType=(TextView)headView.findViewById(R.id.payType);
        note=(TextView)headView.findViewById(R.id.note);


        TextView xiaoji=(TextView)footView.findViewById(R.id.xiaoji);
        TextView youhui=(TextView)footView.findViewById(R.id.youhui);
        TextView money=(TextView)footView.findViewById(R.id.money);

        refundMoney = (EditText) footView.findViewById(R.id.refundMoney);
        backPayType = (TextView) footView.findViewById(R.id.backPayType);
        TextView operator=(TextView)footView.findViewById(R.id.operator);
        TextView backTime=(TextView)footView.findViewById(R.id.backTime);

        name.setText(bean.getClient());
        phone.setText(bean.getContactPhone());
        payType.setText(DateTools.getPayType(bean.getPayType()));
        // A missing note shows as empty text, and whatever this view holds is what tuidan later
        // sends as the note.
        note.setText(bean.getNote()==null?"":bean.getNote().toString());
        xiaoji.setText("小计：¥"+bean.getMoney());
        youhui.setText("优惠金额：¥"+bean.getOfferMoney());
        // The footer shows the order's subtotal, discount and handled amount; the refund amount is
        // typed in separately and is not filled from these values.
        money.setText(""+bean.getHandleMoney());
        // The operator is the signed-in user from the app instance, and the return time is the
        // current time when the screen opens, not when it is saved.
        operator.setText("操作员："+App.getInstance().getUserInfo().getName());
        backTime.setText("退单时间："+DateTools.getCurrTime());


        backPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPayType();
            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_single_back;
    }



    /**
     * Each sheet item sets the visible label and the matching mode code together; choosing 微信, for
     * example, shows 微信 and sets mode to "2". The dialog cannot be dismissed with the back key or
     * by a touch outside it.
     */
    private void selectPayType() {
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                backPayType.setText("现金");
                                mode="0";
                            }
                        })
                .addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                backPayType.setText("支付宝");
                                mode="1";
                            }
                        }).addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        backPayType.setText("微信");
                        mode="2";
                    }
                }).addSheetItem("银联POS", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        backPayType.setText("银联POS");
                        mode="3";
                    }
                }).addSheetItem("网银转账", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        backPayType.setText("网银转账");
                        mode="4";
                    }
                }).addSheetItem("其他方式", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        backPayType.setText("其他方式");
                        mode="5";
                    }
                }).show();
    }

    /**
     * Sends the return with the inherited session token, the customer name and phone, the note
     * text, the order number, the typed refund amount and the mode code, all taken from what the
     * screen holds at that moment.
     */
    private void tuidan(){
        showLoding("加载中...");

        // The request runs on an io thread because the subscribeOn nearest the source takes
        // effect, and results arrive on the main thread so the callbacks can touch views.
        mModelPresenter.addSalesReturn(token,bean.getClient(),bean.getContactPhone(),
                note.getText().toString(),bean.getOrderNo(),refundMoney.getText().toString(),mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber< Object>() {
                    @Override
                    public void onNext(Object o) {
                        showResult("退款成功");
                        Intent intent=new Intent();
                        setResult(1,intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("AddArrangImplError1", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }

                });


    }
    @OnClick(R.id.save)
    public void onViewClicked() {

        // Both checks must pass before any request is made. The amount is only tested for
        // emptiness and is sent as typed, so "50" with mode "0" sends a cash refund carrying that
        // text.
        if(refundMoney.getText().toString().isEmpty()){

            showErr("请输入退款金额");
            return;
        }

        if(mode.isEmpty()){

            showErr("请选择退款方式");
            return;
        }


        tuidan();
    }
}
