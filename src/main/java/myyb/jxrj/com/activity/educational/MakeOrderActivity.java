/*
 * Confirms a cart order: it lists the chosen goods, takes customer details and a discount, picks a
 * payment method in a bottom popup, and submits the order. initView reads the cart from intent
 * extras and turns it into three index-aligned lists of ids, unit prices and quantities, which
 * toPay later sends as text. The discount watcher keeps the shown payable amount and offerMoney
 * current, working opens the payment popup, selectPayType sets mode, and toPay runs only when mode
 * is non-empty. A successful submission empties the cart list, posts it on EventBus and closes the
 * screen.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.ActionSheetDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.MakeOrderAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 确认订单
 */
public class MakeOrderActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.yiyouhui)
    TextView yiyouhui;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.toPay)
    TextView toPay;

    private ModelPresenterImpl mModelPresenter;
    /**
     * Goods shown as rows; each entry yields one id, one price and one count at the same index in
     * the parallel lists.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> carList;
    /**
     * Cart entries from which quantities are derived: a product's count is how many entries here
     * share its id.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList;
    /**
     * Order total as text from the "money" extra; it must parse as a BigDecimal for the discount
     * arithmetic and is sent unchanged as the total in toPay.
     */
    private String money;
    private View head, foot;
    private EditText name,phone,note1;
    private TextView payType;
    private PopupWindow window;

    private List<Integer> commodityIds=new ArrayList<>();//商品id
    private List<Integer> counts=new ArrayList<>();//商品数量
    private List<String> prices=new ArrayList<>();//商品单价

    /**
     * An empty string means no method is chosen yet; selectPayType sets a code from "0" to "5",
     * and the confirm button refuses to submit while it is empty.
     */
    private String mode="";//支付方式
    private String client="";//客户
    private String contactPhone="";//电话
    private String note="";//备注
    /**
     * Stays empty until the discount field is first edited, then holds the typed text, or "0" once
     * the field is cleared.
     */
    private String offerMoney="";//优惠金额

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
        mTitleBar.setTitle("确认订单");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_make_order;
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();

        Intent intent = getIntent();
        myCarList = (List<CommodityBean.CommoditiesBean.ListBean>) intent.getSerializableExtra("myCarList");
        carList = (List<CommodityBean.CommoditiesBean.ListBean>) intent.getSerializableExtra("carList");
        money = intent.getStringExtra("money");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        MakeOrderAdapter adapter = new MakeOrderAdapter(R.layout.item_commod_right2, carList);

        // The header holds the customer name, phone and note inputs, and the footer holds the
        // subtotal and discount fields; both are inflated without a parent and attached to the
        // adapter.
        head = LayoutInflater.from(this).inflate(R.layout.make_head, null);
        foot = LayoutInflater.from(this).inflate(R.layout.make_foot, null);
        adapter.addHeaderView(head);
        adapter.addFooterView(foot);
        adapter.setmContext(this);
        adapter.setCarList(carList);
        adapter.setMyCarList(myCarList);
        recyclerview.setAdapter(adapter);

        TextView xiaojiTv = foot.findViewById(R.id.xiaoji);
        EditText youhuiEt = foot.findViewById(R.id.youhui);

        name = head.findViewById(R.id.name);
        phone = head.findViewById(R.id.phone);
        note1 = head.findViewById(R.id.note);

        // Both totals start at the full amount; only moneyTv is later reduced by the discount,
        // while the footer subtotal keeps the undiscounted figure.
        xiaojiTv.setText("¥" + money);
        moneyTv.setText("¥" + money);

        youhuiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." (a discount begun with its decimal point) counts as no discount yet.
                if (editable.length() != 0 && !".".contentEquals(editable)) {
                    Log.d("ocxhvjoxcbhxcb", editable.toString());

                    // BigDecimal keeps money exact: "100.50" minus "20" shows 80.50.
                    BigDecimal subtract = new BigDecimal(money).subtract(new BigDecimal(editable.toString()));
                    moneyTv.setText("¥" + subtract.toString() + "");

                    yiyouhui.setText("已优惠：¥" + editable.toString() + "");

                    // The typed text is kept rather than the computed amount, so the server gets
                    // the discount exactly as entered, for example "20".
                    offerMoney=editable.toString();
                } else {
                    // An empty field or a lone "." puts the full amount back on display and
                    // records a discount of "0".
                    moneyTv.setText("¥" + money);

                    yiyouhui.setText("已优惠：¥" + 0 + "");

                    offerMoney="0";
                }
            }
        });

        // Ids and prices are collected in carList order, so index i of commodityIds, prices and
        // counts all describe carList.get(i).
        for (int i = 0; i < carList.size(); i++) {
            commodityIds.add(carList.get(i).getId());
            prices.add(carList.get(i).getPrice());
        }

        // Each row's quantity is the number of myCarList entries with the same id: carList ids [3,
        // 7] against myCarList ids [3, 3, 7] give counts [2, 1].
        for (int i = 0; i < carList.size(); i++) {
            int num=0;
            for (int j = 0; j < myCarList.size(); j++) {
                if (carList.get(i).getId()==myCarList.get(j).getId())
                    num++;
            }
            counts.add(num);
        }

        Log.d("oibcvbvcb",commodityIds.toString()+"      -----     "+counts.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Clears any earlier choice so every opening of the popup needs a fresh payment method; the
     * popup's label is newly inflated as well.
     */
    @OnClick(R.id.toPay)
    public void onViewClicked() {

        mode="";
        working();
    }


    /**
     * Builds a new bottom popup on each call and dims the activity window to half opacity while it
     * shows; its dismiss listener restores full opacity, so closing it with the close button or
     * after a successful order both undo the dimming.
     */
    public void working() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.pay_type, null);

        window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.AnimationPicker);

        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        window.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        TextView payMoneyTv = (TextView) layout.findViewById(R.id.payMoney);
        TextView goTv = layout.findViewById(R.id.go);
        payType = layout.findViewById(R.id.payType);
        // The popup copies moneyTv's current text, including the "¥" sign, so it reflects any
        // discount already typed.
        payMoneyTv.setText(moneyTv.getText().toString());

        //设置关闭
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                // 恢复背景亮度
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        payType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPayType();
            }
        });

        goTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submission is blocked until a method is picked; the header fields are read only
                // at this point, so whatever they hold when confirm is pressed is what gets sent.
                if (mode.isEmpty()){
                    showErr("请选择支付方式");
                }else{
                    client=name.getText().toString();
                    contactPhone=phone.getText().toString();
                    note=note1.getText().toString();
                    toPay();
                }
            }
        });
    }

    /**
     * The dialog is built non-cancelable; its six items each set the popup label and a mode code,
     * "0" through "5" in the order listed.
     */
    private void selectPayType() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("现金", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付方式：现金");
                                mode="0";
                            }
                        }).addSheetItem("支付宝", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付方式：支付宝");
                                mode="1";
                            }
                        }).addSheetItem("微信", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付方式：微信");
                                mode="2";
                            }
                        }).addSheetItem("银联POS", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付方式：银联POS");
                                mode="3";
                            }
                        }).addSheetItem("网银转账", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付方式：网银转账");
                                mode="4";
                            }
                        }).addSheetItem("其他方式", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                payType.setText("支付方式：其他方式");
                                mode="5";
                            }
                        });
        dialog.show();
    }

    private void toPay() {
        showLoding("加载中...");
        // The three parallel lists are sent as their List.toString text, for example "[3, 7]" for
        // ids and "[2, 1]" for counts; money is the undiscounted total and offerMoney the discount
        // as typed.
        mModelPresenter.addConsumer(token,client,contactPhone,note,commodityIds.toString(),prices.toString(),counts.toString(),offerMoney,money,mode)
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Log.d("MakeOrderActivityError1",e.toString());

                        // On failure the popup stays open and the cart is kept, so the user can
                        // retry with the same choices.
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {

                        // The popup is dismissed before finishing so its dismiss listener restores
                        // the window opacity.
                        showResult("支付成功");

                        window.dismiss();

                        // The received cart list is cleared in place, and that same emptied list
                        // is posted on the default EventBus, so subscribers to that event type
                        // receive an empty cart.
                        myCarList.clear();
                        EventBus.getDefault().post(myCarList);

                        finish();
                    }
                });
    }
}
