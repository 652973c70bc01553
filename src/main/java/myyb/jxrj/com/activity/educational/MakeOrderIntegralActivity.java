/*
 * Shows the order-confirmation screen for buying commodities with points, and submits the order.
 * initView reads the student, point balance, both cart lists and the total from the starting
 * intent. It fills a list with a header (name, phone, points, note) and a footer (subtotal and a
 * discount field), and builds parallel lists of commodity ids and quantities. Typing a discount
 * updates the total and discount labels. Tapping the pay button reads the header fields and sends
 * the order; on success it closes this screen and CommodityIntegralSalesActivity.activity after a
 * short delay.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.educational.MakeOrderAdapter2;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.bean.IntegralBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MakeOrderIntegralActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.toPay)
    TextView toPay;
    /**
     * The total, taken from the "money" extra as a string; the discount watcher parses it with
     * BigDecimal, so it must be a plain decimal number.
     */
    private String money;
    @BindView(R.id.yiyouhui)
    TextView yiyouhui;
    private View head, foot;
    /**
     * The counting in initView treats myCarList as holding one entry per unit in the cart, and
     * carList as the commodities the order reports.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList, carList;
    private String studentId = "";
    private IntegralBean.ListBean bean;
    private PopupWindow window;
    private TextView payType;
    /**
     * Parallel with counts: index i of counts is the quantity of the id at index i here. Both
     * lists are sent in List.toString form, e.g. "[3, 7]" and "[2, 1]".
     */
    private List<Integer> commodityIds = new ArrayList();
    private List<Integer> counts = new ArrayList<>();
    private String mode = "";
    private ModelPresenterImpl mModelPresenter;
    /**
     * offerMoney follows the discount field and becomes "0" when that field is emptied.
     */
    private String client = "", contactPhone = "", note = "", offerMoney = "";
    private TextView name;
    private TextView phone;
    private EditText note1;
    private String point;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
         point = intent.getStringExtra("point");
        // Needs the "bean" extra: the next line dereferences it. The loops at the end of this
        // method likewise need both cart-list extras to be present.
        bean = (IntegralBean.ListBean) intent.getSerializableExtra("bean");
        studentId = bean.getStudentId() + "";
        mModelPresenter = new ModelPresenterImpl();
        myCarList = (List<CommodityBean.CommoditiesBean.ListBean>) intent.getSerializableExtra("myCarList");
        carList = (List<CommodityBean.CommoditiesBean.ListBean>) intent.getSerializableExtra("carList");
        money = intent.getStringExtra("money");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        // The adapter gets carList as its rows, and both lists again through the setters below.
        MakeOrderAdapter2 adapter = new MakeOrderAdapter2(R.layout.item_commod_right2, carList);
        // Header and footer are inflated without a parent, then attached to the adapter; their
        // child views are looked up from these two roots below.
        head = LayoutInflater.from(this).inflate(R.layout.make_head1, null);
        foot = LayoutInflater.from(this).inflate(R.layout.make_foot1, null);
        adapter.addHeaderView(head);
        adapter.addFooterView(foot);
        adapter.setmContext(this);
        adapter.setCarList(carList);
        adapter.setMyCarList(myCarList);
        recyclerview.setAdapter(adapter);
        TextView xiaoji = (TextView) foot.findViewById(R.id.xiaoji);
        EditText youhui = (EditText) foot.findViewById(R.id.youhui);
        TextView integral = (TextView) head.findViewById(R.id.integral);
        name = (TextView) head.findViewById(R.id.name);
        phone = (TextView) head.findViewById(R.id.phone);
        note1 = (EditText) head.findViewById(R.id.note);
        name.setText(bean.getName());
        phone.setText(bean.getPhone());
        integral.setText(point);

        // The footer subtotal and the bottom total both start as the full amount in points; the
        // discount watcher rewrites the bottom total on each edit.
        xiaoji.setText(money + "积分");
        moneyTv.setText(money + "积分");
        toPay.setText("确定");
        yiyouhui.setVisibility(View.GONE);
        youhui.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit recomputes the total as money minus the typed amount. For example,
                // money "100" with input "15.5" gives BigDecimal 84.5, shown as ¥84.5 with
                // "已优惠：¥15.5". The text must be a number that BigDecimal accepts.
                if (editable.length() != 0) {
                    Log.d("ocxhvjoxcbhxcb", editable.toString());
                    BigDecimal subtract = (new BigDecimal(money)).subtract(new BigDecimal(editable.toString()));
                    moneyTv.setText("¥" + subtract.toString());
                    yiyouhui.setText("已优惠：¥" + editable.toString());
                    offerMoney = editable.toString();
                } else {
                    moneyTv.setText("¥" + money);
                    yiyouhui.setText("已优惠：¥0");
                    offerMoney = 0 + "";
                }
            }
        });
        // Ids are collected in carList order, so they line up with the counts built next.
        for (int i = 0; i < carList.size(); i++) {
            commodityIds.add(carList.get(i).getId());
        }
        // count how many times each commodity appears in the cart
        for (int i = 0; i < carList.size(); i++) {
            int count = 0;
            for (int k = 0; k < myCarList.size(); k++) {
                // For example, carList ids [3, 7] and myCarList ids [3, 3, 7] give counts [2, 1];
                // a carList id that is absent from myCarList gets a count of 0.
                if (carList.get(i).getId() == myCarList.get(k).getId()) {
                    ++count;
                }
            }
            counts.add(count);
        }
        Log.d("oibcvbvcb", commodityIds.toString() + "      -----     " + counts.toString());
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_make_order;
    }

    /**
     * Reached through the debouncing listener that MakeOrderIntegralActivity_ViewBinding sets on
     * the pay button.
     */
    @OnClick(R.id.toPay)
    public void onViewClicked() {
        toPay();
    }

    private void toPay() {
        // The header fields are read at tap time, so edits to the note since initView are
        // included.
        note = note1.getText().toString();
        client = name.getText().toString();
        contactPhone = phone.getText().toString();
        showLoding("加载中...");
        // The order carries the id and count lists as strings and the undiscounted money. The
        // first subscribeOn puts the request on the io scheduler. The later
        // subscribeOn(mainThread) only decides where the empty doOnSubscribe action runs, and
        // results arrive on the main thread.
        mModelPresenter.addConsumerByIntegral(token, client, contactPhone, studentId, note, commodityIds.toString(), counts.toString(), money)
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
                        // The FilterSubscriber base handling runs first; then the message is
                        // logged and shown.
                        super.onError(e);
                        Log.d("MakeOrderActivityError1", e.toString());
                        showErr(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The 1500 ms delay keeps the success message visible before both screens
                        // close. CommodityIntegralSalesActivity.activity must hold a live instance
                        // by then.
                        showResult("支付成功");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CommodityIntegralSalesActivity.activity.finish();
                                finish();
                            }
                        }, 1500);
                    }
                });
    }
}
