/*
 * Runs the points-exchange screen: it loads commodity categories through SalesPresenter, shows the
 * categories in the left list and the chosen category's items in the right list, and keeps a cart
 * whose total is counted in points. The cart is not edited here directly. Each change arrives as
 * an EventBus post of the whole cart list to XXX, which recomputes the total, the badge count, a
 * duplicate-free carList and whether the cart icon and exchange button are enabled. The cart popup
 * from working() lists carList, and the exchange button hands both lists, the point total and the
 * incoming extras to MakeOrderIntegralActivity.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.SalesPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.SalesView;
import myyb.jxrj.com.adapter.CommodityLeftAdapter;
import myyb.jxrj.com.adapter.CommodityRightAdapter3;
import myyb.jxrj.com.adapter.educational.CarAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.bean.IntegralBean;
import myyb.jxrj.com.model.SalesModelImpl;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityIntegralSalesActivity extends BaseActivity implements SalesView {


    /**
     * Set to the current instance in initView and not cleared in this class, so it keeps pointing
     * at the last screen that was initialised.
     */
    public static CommodityIntegralSalesActivity activity;

    /**
     * bgView and carWhite act as a mask behind the cart popup: working() shows them, and the
     * popup's dismiss listener hides them.
     */
    @BindView(R.id.bgView)
    View bgView;

    @BindView(R.id.carWhite)
    View carWhite;

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.erweima)
    ImageView erweima;
    @BindView(R.id.view)
    RelativeLayout view;

    @BindView(R.id.car)
    ImageView car;

    //购物车商品的数量
    @BindView(R.id.num)
    TextView num;
    //商品金额
    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.settlement)
    TextView settlement;

    @BindView(R.id.typeRecyclerView)
    RecyclerView leftRv;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView rightRv;

    /**
     * Looked up anew each time working() builds a popup.
     */
    private RecyclerView carRv;


    //上个界面传过来的点数
    private String point;

    private CommodityLeftAdapter leftAdapter;
    private CommodityRightAdapter3 rightAdapter;

    private SalesPresenter presenter;
    private String commodityId = "";
    private String name = "";
    private String typeId = "";

    //左侧列表数据
    private List<CommodityBean> leftList = new ArrayList<>();
    //右侧列表数据
    private List<CommodityBean.CommoditiesBean.ListBean> rightList = new ArrayList<>();
    //全部购物车数据
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList = new ArrayList<>();
    //购物车列表数据
    private List<CommodityBean.CommoditiesBean.ListBean> carList = new ArrayList<>();

    private ViewGroup mViewGroup;

    private ModelPresenterImpl mModelPresenter;


    //支付的积分总数
    private BigDecimal totalPoint;
    /**
     * Taken from the previous screen's Serializable extra and passed on unchanged to the order
     * screen.
     */
    private IntegralBean.ListBean bean;

    /**
     * Holds the latest cart popup and stays null until working() first runs, which is why XXX
     * checks it before dismissing.
     */
    private PopupWindow window;


    @Override
    protected void onDestroy() {
        // Undoes the registration made in initView, so EventBus stops calling XXX on a destroyed
        // screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives each posted cart list on the main thread, including the one this class posts after
     * clearing, so it can touch views directly. Each entry adds its own points, so an item present
     * twice counts twice: entries worth 10, 10 and 5 give totalPoint 25 and the text "25积分". The
     * posted list then replaces myCarList by reference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(List<CommodityBean.CommoditiesBean.ListBean> myCarList) {
        Log.d("ovoixchyvboiuchb", myCarList.toString());
        totalPoint = new BigDecimal("0");
        //拿到总积分
        for (int i = 0; i < myCarList.size(); i++) {
            // Each point value goes through a string into BigDecimal, so the running sum is
            // decimal rather than floating-point.
            BigDecimal bigDecimal = new BigDecimal("" + myCarList.get(i).getPoint());
            totalPoint = totalPoint.add(bigDecimal);
        }
        this.myCarList = myCarList;
        money.setText(totalPoint.toString()+"积分");
        // The right adapter gets the new cart and redraws the current category so its rows match
        // it.
        rightAdapter.setMyCarList(this.myCarList);
        rightAdapter.setNewData(rightList);
        //购物车里面没数据时清空所有东西,按钮变灰色
        if (myCarList.size() == 0) {
            if (window != null) {
                window.dismiss();
            }
            // settlement is enabled only in the non-empty branch below, after totalPoint has been
            // computed, so the settlement click never reads a null total.
            settlement.setEnabled(false);
            car.setEnabled(false);
            num.setVisibility(View.INVISIBLE);
            car.setImageResource(R.drawable.huiche);
            money.setTextColor(Color.parseColor("#D1D1D1"));
            settlement.setBackgroundResource(R.color.no_gray);

        } else {
            car.setEnabled(true);
            settlement.setEnabled(true);
            num.setVisibility(View.VISIBLE);
            // The badge counts entries, not distinct items: the 10, 10, 5 cart shows 3.
            num.setText(myCarList.size() + "");
            car.setImageResource(R.drawable.lanche);
            money.setTextColor(Color.parseColor("#3CCDFF"));
            settlement.setBackgroundResource(R.color.color_blue);
            //购物车列表集合里面加东西的同时去除重复的
            carList.clear();
            Log.d("asfgoisdgjiosd", this.myCarList.toString());
            // Keeps one copy of each entry by equals(), in first-seen order: entries A, A, B give
            // A, B. The first entry needs no check because carList was just cleared.
            for (int i = 0; i < this.myCarList.size(); i++) {
                if (i == 0) {
                    carList.add(this.myCarList.get(i));
                } else {
                    if (!carList.contains(this.myCarList.get(i))) {
                        carList.add(this.myCarList.get(i));
                    }
                }
            }
        }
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
        mTitleBar.setTitle("积分兑换");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_commodity_sales;
    }

    @Override
    public void initView() {
        activity = this;
        //获取上个界面传过来的数据
        Intent intent = getIntent();
        // The getSerializableExtra result is cast to IntegralBean.ListBean, so the caller must
        // have stored that type under "bean".
        point = intent.getStringExtra("point");
        bean = (IntegralBean.ListBean) intent.getSerializableExtra("bean");
        EventBus.getDefault().register(this);
        //显示左右列表
        presenter = new SalesPresenter(new SalesModelImpl());
        presenter.attachView(this);
        // Loads every category filtered by the current name. token and branch come from
        // BaseActivity, and the result arrives in onSuccess.
        presenter.selectCommodity(token, "", name, "", branch, "", "",
                "0", "1", null);
        //去除按钮和购物车的点击事件
        settlement.setText("兑换");
        initRv();
        // Both stay disabled until XXX receives a non-empty cart.
        car.setEnabled(false);
        settlement.setEnabled(false);
    }

    @Override
    public void initData() {
    }

    private void initRv() {

        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        leftRv.setLayoutManager(layoutManager);
        rightRv.setLayoutManager(layoutManager1);

        leftAdapter = new CommodityLeftAdapter(R.layout.item_commod_left, leftList);
        rightAdapter = new CommodityRightAdapter3(R.layout.item_commod_right_car,
                rightList);
        rightRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //购物车增加商品动画
        mViewGroup = (ViewGroup) getWindow().getDecorView();
        // The right adapter first shares the empty myCarList by reference, and XXX hands it each
        // replacement list.
        rightAdapter.setmViewGroup(mViewGroup);
        rightAdapter.setmContext(this);
        rightAdapter.setCarView(car);
        rightAdapter.setMyCarList(myCarList);

        leftRv.setAdapter(leftAdapter);
        rightRv.setAdapter(rightAdapter);


        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped category and redraws the whole left list so the previous
                // highlight clears.
                leftAdapter.setCurrNum(position);
                leftAdapter.notifyDataSetChanged();

                // A category without a commodity list shows as empty instead of passing null to
                // the adapter.
                rightList = leftList.get(position).getCommodities().getList();
                if (rightList == null) {
                    rightList = new ArrayList<>();
                }
                rightAdapter.setNewData(rightList);
            }
        });


    }


    @OnClick({R.id.search, R.id.car,
            R.id.settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Searching re-queries all categories with the typed text, after which onSuccess
            // resets the view to the first category.
            case R.id.search:
                //搜索
                name = searchEt.getText().toString();
                presenter.selectCommodity(token, "", name, "", branch, "", "", "0", "1", null);
                UserUtils.hintEdit(this);
                break;
            case R.id.car:
                //进入购物车列表
                working();
                break;

            case R.id.settlement:
                //点击按钮进入结算界面
                Intent intent = new Intent(this, MakeOrderIntegralActivity.class);

                // Sends the full cart with repeats, the distinct carList, the point total as text
                // and both incoming extras. Both lists are cast to Serializable, so they must be
                // serializable at runtime.
                intent.putExtra("myCarList", (Serializable) myCarList);
                intent.putExtra("carList", (Serializable) carList);
                intent.putExtra("money", totalPoint.toString());
                intent.putExtra("point", point);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(List<CommodityBean> list) {

        // Shows the first category by default, none when there is no category.
        this.leftList = list;
        // leftList now refers to the presenter's list, which the left click handler indexes by
        // position; an empty result leaves the right side empty.
        rightList = leftList.isEmpty() ? null : leftList.get(0).getCommodities().getList();
        if (rightList == null) {
            rightList = new ArrayList<>();
        }
        leftAdapter.setNewData(leftList);
        rightAdapter.setNewData(rightList);
        // The highlight is reset after the data swap so it matches the first category shown on the
        // right.
        leftAdapter.setCurrNum(0);
    }

    public void working() {

        // A fresh popup is built on every cart tap, and the window field is overwritten with it.
        View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_car, null);
        window = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        //设置蒙版
        bgView.setVisibility(View.VISIBLE);
        carWhite.setVisibility(View.VISIBLE);

        getWindow().getAttributes();
        // Shown at the bottom at full width and content height. setFocusable above lets it take
        // input focus.
        window.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        carRv = (RecyclerView) popupView.findViewById(R.id.carRv);

        View closeView = popupView.findViewById(R.id.close);

        View cleanView = popupView.findViewById(R.id.clean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        carRv.setLayoutManager(layoutManager);

        CarAdapter carAdapter = new CarAdapter(R.layout.item_car, carList);

        carAdapter.setmContext(this);
        carAdapter.setMyCarList(myCarList);

        carRv.setAdapter(carAdapter);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        //关闭窗体
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Whichever way the popup closes, by the close view, by clean or by XXX on an
                // empty cart, the mask is hidden here.
                bgView.setVisibility(View.GONE);
                carWhite.setVisibility(View.GONE);
            }
        });
        //清空购物车
        cleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After clearing, the same emptied list is posted, so XXX resets the total, badge
                // and buttons. Its own dismiss call then finds the popup already closed.
                window.dismiss();
                myCarList.clear();
                rightAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(myCarList);
            }
        });


    }

}
