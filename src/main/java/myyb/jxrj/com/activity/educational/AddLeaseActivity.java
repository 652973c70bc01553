/*
 * Builds a lease cart from a catalogue of commodities. initView registers for EventBus posts and
 * asks SalesPresenter for the catalogue. onSuccess loads the categories into the left list and the
 * first category's items into the right list. Each cart list that arrives on EventBus is handled
 * by XXX: it re-totals the prices, enables or greys out the cart icon and the settle button, and
 * rebuilds a list of distinct items. Tapping the cart opens a bottom popup that lists those items.
 * Settling passes both lists and the total to LeaseSettlementActivity.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import myyb.jxrj.com.adapter.CommodityRightAdapter;
import myyb.jxrj.com.adapter.educational.CarAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.model.SalesModelImpl;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddLeaseActivity extends BaseActivity implements SalesView {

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
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.bgView)
    View bgView;
    @BindView(R.id.carWhite)
    View carWhite;
    @BindView(R.id.typeRecyclerView)
    RecyclerView leftRv;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView rightRv;

    private CommodityLeftAdapter leftAdapter;
    private CommodityRightAdapter rightAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_commodity_sales;
    }

    @Override
    public void initData() {

    }



    public static AddLeaseActivity activity;
    private String commodityId = "";
    /**
     * Search keyword passed as the name argument of selectCommodity; it stays empty until the
     * search button is pressed.
     */
    private String name = "";
    private String typeId = "";
    private List<CommodityBean> leftList = new ArrayList<>();
    private List<CommodityBean.CommoditiesBean.ListBean> rightList = new ArrayList<>();
    private ViewGroup anim_mask_layout;
    private SalesPresenter presenter;
    /**
     * Cart as last posted on EventBus. An item may occur more than once, and each entry adds its
     * price to the total and one to the badge count.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList = new ArrayList<>();
    private PopupWindow window;
    private RecyclerView carRv;
    private ModelPresenterImpl mModelPresenter;
    /**
     * Cart total. It is null until XXX first runs, and the settle button reads it, which works
     * because that button is only enabled by XXX after a non-empty cart arrives.
     */
    private BigDecimal b;

    /**
     * Distinct entries of myCarList in first-seen order; this is the list shown in the cart popup.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> carList = new ArrayList<>();

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);//返回图标
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setTitle("新增租赁");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));

        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);


    }

    @Override
    public void initView() {

        activity = this;

        // Registration here pairs with unregister in onDestroy and lets XXX receive cart lists
        // while the screen exists.
        EventBus.getDefault().register(this);
        presenter = new SalesPresenter(new SalesModelImpl());
        presenter.attachView(this);
        // Initial catalogue query with an empty keyword; the result arrives in onSuccess.
        presenter.selectCommodity(token, "", name, "", branch, "1", "1", "", "", "", null);
        settlement.setText("租赁");

        initRv();
        // Cart and settle stay disabled until XXX receives a non-empty cart.
        car.setEnabled(false);
        settlement.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus matches events by type, so any List posted on the default bus reaches this method
     * on the main thread. That includes the emptied cart posted by the clear button in working().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(List<CommodityBean.CommoditiesBean.ListBean> myCarList) {//接收传过来的数据
        Log.d("ovoixchyvboiuchb", myCarList.toString());
        // Summing BigDecimals built from each price's string form avoids binary rounding, e.g.
        // prices 0.1 and 0.2 give "0.3" instead of 0.30000000000000004.
        b = new BigDecimal("0");
        for (int i = 0; i < myCarList.size(); i++) {
            BigDecimal a = new BigDecimal("" + myCarList.get(i).getPrice());
            b = b.add(a);
        }
        this.myCarList = myCarList;
        money.setText("¥" + b.toString());
        // The adapter gets the new cart and redraws the current category's items so their cart
        // state matches.
        rightAdapter.setMyCarList(this.myCarList);
        rightAdapter.setNewData(rightList);
        // An empty cart closes any open popup and greys out the icon, total and settle button.
        if (myCarList.size() == 0) {
            if (window != null) {
                window.dismiss();
            }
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
            num.setText("" + myCarList.size());
            car.setImageResource(R.drawable.lanche);
            money.setTextColor(Color.parseColor("#3CCDFF"));
            settlement.setBackgroundResource(R.color.color_blue);

            // Rebuilt from scratch on every post so items removed from the cart disappear from the
            // popup list.
            carList.clear();

            Log.d("asfgoisdgjiosd", this.myCarList.toString());
            // contains() uses the bean's equals to judge duplicates; e.g. a cart [A, B, A] gives
            // carList [A, B]. The i == 0 branch behaves the same as the general case, because
            // carList is empty at that point.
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

    /**
     * Sets up both lists. The right adapter is handed the window's decor view, this activity, the
     * cart icon and the cart list it needs for its item rows.
     */
    private void initRv() {
        mModelPresenter = new ModelPresenterImpl();

        LinearLayoutManager leftManager = new LinearLayoutManager(this);
        LinearLayoutManager rightManager = new LinearLayoutManager(this);
        leftRv.setLayoutManager(leftManager);
        rightRv.setLayoutManager(rightManager);
        leftAdapter = new CommodityLeftAdapter(R.layout.item_commod_left, leftList);
        rightAdapter = new CommodityRightAdapter(R.layout.item_commod_right_car, rightList);
        rightRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        anim_mask_layout = (ViewGroup) this.getWindow().getDecorView();
        rightAdapter.setmViewGroup(anim_mask_layout);
        rightAdapter.setmContext(this);
        rightAdapter.setCarView(car);
        // Hands over the current list object; XXX later replaces the field and passes the new list
        // again.
        rightAdapter.setMyCarList(myCarList);

        leftRv.setAdapter(leftAdapter);
        rightRv.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped category and shows its items; a null item list becomes an
                // empty list so the adapter never gets null.
                leftAdapter.setCurrNum(position);
                leftAdapter.notifyDataSetChanged();
                rightList = leftList.get(position).getCommodities().getList() == null ? new ArrayList<>() : leftList.get(position).getCommodities().getList();
                rightAdapter.setNewData(rightList);
            }
        });
    }

    @OnClick({R.id.search, R.id.car, R.id.settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Re-queries with the typed keyword; onSuccess then resets the view to the first
                // category of the new result.
                name = searchEt.getText().toString();
                presenter.selectCommodity(token, "", name, "", branch, "1", "1", "", "", "", null);
                UserUtils.hintEdit(this);
                break;
            case R.id.car:
                working();
                break;

            case R.id.settlement:
                Intent intent = new Intent(this, LeaseSettlementActivity.class);
                // Passes the full cart, its distinct items and the total as a string; the lists
                // are sent as Serializable extras.
                intent.putExtra("myCarList", (Serializable) myCarList);
                intent.putExtra("carList", (Serializable) carList);
                intent.putExtra("money", b.toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Replaces the catalogue with the response. If it has categories, the first one is shown and
     * marked current; otherwise both lists are emptied.
     */
    @Override
    public void onSuccess(List<CommodityBean> list) {
        leftList = list;
        if (leftList.size() != 0) {
            rightList = leftList.get(0).getCommodities().getList() == null ? new ArrayList<>() : leftList.get(0).getCommodities().getList();
            leftAdapter.setNewData(leftList);
            rightAdapter.setNewData(rightList);
            leftAdapter.setCurrNum(0);
        } else {
            leftAdapter.setNewData(leftList);
            rightList = new ArrayList<>();
            rightAdapter.setNewData(rightList);
        }
    }

    /**
     * Builds a new popup on each call. bgView and carWhite are shown while it is open and hidden
     * again by the dismiss listener.
     */
    public void working() {
        final View p = this.getLayoutInflater().inflate(R.layout.pop_car, null);
        window = new PopupWindow(p, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        bgView.setVisibility(View.VISIBLE);
        carWhite.setVisibility(View.VISIBLE);
        getWindow().getAttributes();
        //设置显示位置
        window.showAtLocation(p, Gravity.BOTTOM, 0, 0);

        carRv = p.findViewById(R.id.carRv);
        View clean = p.findViewById(R.id.clean);

        LinearLayoutManager carManager = new LinearLayoutManager(this);
        carRv.setLayoutManager(carManager);
        CarAdapter carAdapter = new CarAdapter(R.layout.item_car, carList);
        carAdapter.setmContext(this);
        carAdapter.setMyCarList(myCarList);

        carRv.setAdapter(carAdapter);

        p.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
                carWhite.setVisibility(View.GONE);
            }
        });

        // Empties the cart in place and posts it, so XXX runs with size 0 and resets the total,
        // the badge and the buttons.
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                myCarList.clear();
                rightAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(myCarList);
            }
        });
    }


}
