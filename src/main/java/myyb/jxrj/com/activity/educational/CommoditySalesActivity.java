/*
 * Runs a product-sales screen. A presenter fetches product categories; the left list shows the
 * categories and the right list shows the products of the selected one. initView registers for
 * EventBus events and sends the first query, and onSuccess decides which category to show. Each
 * cart list posted on the EventBus (handled in XXX) updates the total, the badge, the popup and
 * the button states, then queries again with keepCurr set so the same category stays selected.
 * Search queries again by name, the cart icon opens the popup built in working, and settlement
 * hands the cart and total to MakeOrderActivity.
 */
package myyb.jxrj.com.activity.educational;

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

/**
 * 商品销售
 */
public class CommoditySalesActivity extends BaseActivity implements SalesView{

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

    private SalesPresenter presenter;
    private ModelPresenterImpl mModelPresenter;


    /**
     * Query filters for selectCommoditySales. Only name changes after the first query, when search
     * copies the text field into it; later queries send empty strings for the id and type instead
     * of these fields.
     */
    private String commodityId = "";
    private String name = "";
    private String typeId = "";

    private CommodityLeftAdapter leftAdapter;
    private CommodityRightAdapter rightAdapter;

    private List<CommodityBean> leftList = new ArrayList<>();
    private List<CommodityBean.CommoditiesBean.ListBean> rightList = new ArrayList<>();
    /**
     * The cart exactly as last posted on the EventBus, one entry per unit added, so a product can
     * appear more than once; its size is the badge count and its prices add up to total.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList = new ArrayList<>();
    /**
     * myCarList with entries that are equal removed, keeping first-seen order; the popup shows one
     * row per entry.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> carList = new ArrayList<>();


    private PopupWindow window;
    private View carTitle;
    private RecyclerView carRv;
    private CarAdapter carAdapter;
    /**
     * Stays null until the first cart event; settlement is only enabled after XXX has computed it.
     */
    private BigDecimal total;
    /**
     * Cleared in onDestroy only while it still points to this instance, so an older instance being
     * destroyed does not wipe out a newer one's handle.
     */
    public static CommoditySalesActivity activity;
    private ViewGroup mViewGroup;
    /**
     * currPos is the highlighted category index, or -1 before any is chosen. keepCurr is set just
     * before a query caused by a cart change so onSuccess restores currPos; onSuccess always
     * resets it to false.
     */
    private int currPos = -1;
    private boolean keepCurr = false;
    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(0xFFFFFFFF);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTitleBar.setTitle("商品销售");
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
        // Registration is needed for XXX to receive cart lists; onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter = new SalesPresenter(new SalesModelImpl());
        presenter.attachView(this);
        // Initial query with the starting empty filters; the categories arrive in onSuccess.
        presenter.selectCommoditySales(token,
                commodityId,
                name,
                typeId,
                branch,
                "",
                "",
                "0",
                "",
                null);

        initRv();
        // Both stay disabled until XXX receives a non-empty cart.
        car.setEnabled(false);
        settlement.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Runs on the main thread for every posted cart list, including the emptied list posted by the
     * clear button in working. Example: items priced 2.5, 2.5 and 4 give ¥9.0 and a badge of 3,
     * and carList has two rows if both 2.5 entries are equal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void XXX(List<CommodityBean.CommoditiesBean.ListBean> ts){
        Log.d("ovoixc",ts.toString()+ts.size());
        total =new BigDecimal("0");
        for (int i = 0; i < ts.size(); i++) {
            // Each price goes through its string form into BigDecimal, so the total is the exact
            // decimal sum of the printed prices: 0.1 plus 0.2 shows ¥0.3.
            BigDecimal price =  new BigDecimal(""+ts.get(i).getPrice());
            total =total.add(price);
        }
        myCarList = ts;
        money.setText("¥"+total.toString());
        // The product rows are redrawn against the new cart list.
        rightAdapter.setMyCarList(myCarList);
        rightAdapter.setNewData(rightList);
        if(ts.size()!=0){
            car.setEnabled(true);
            settlement.setEnabled(true);
            num.setVisibility(View.VISIBLE);
            num.setText(""+ts.size());
            car.setImageResource(R.drawable.lanche);
            money.setTextColor(Color.parseColor("#3CCDFF"));
            settlement.setBackgroundResource(R.color.color_blue);
            carList.clear();
            Log.d("asfgoisdgjiosdwwwwww",myCarList.toString());
            for (int i = 0; i < myCarList.size(); i++) {
                // Keeps the first occurrence of each entry; contains compares with equals, so the
                // index-0 branch only skips a check that would always pass.
                if(i == 0){
                    carList.add(myCarList.get(i));
                }else {
                    if(carList.contains(myCarList.get(i))){
                    }else {
                        carList.add(myCarList.get(i));
                    }
                }
            }
            // Refreshes the popup's list and keeps it open only if it was already showing;
            // otherwise working only loads the data and hides the dim views.
            working(window != null && window.isShowing());
        }else{
            // An empty cart closes the popup and greys out the icon, the price and settlement.
            carList.clear();
            if (window!=null&&window.isShowing()){
                window.dismiss();
            }
            settlement.setEnabled(false);
            car.setEnabled(false);
            num.setVisibility(View.INVISIBLE);
            car.setImageResource(R.drawable.huiche);
            money.setTextColor(Color.parseColor("#D1D1D1"));
            settlement.setBackgroundResource(R.color.no_gray);
            Log.d("ovoixCar11111111111",myCarList.toString()+myCarList.size());
        }
        // Queries again so the product rows refresh. keepCurr makes onSuccess keep the current
        // category, and the query keeps the search name but drops the id and type filters.
        keepCurr = true;
        presenter.selectCommoditySales(token,
                "",
                name,
                "",
                branch,
                "",
                "",
                "0",
                "",
                null);
    }

    /**
     * Both adapters start on the field lists. The right adapter is also given the window's root
     * view, this context, the cart icon and the cart list.
     */
    private void initRv() {
        mModelPresenter = new ModelPresenterImpl();
        LinearLayoutManager leftManager = new LinearLayoutManager(this);
        LinearLayoutManager rightManager = new LinearLayoutManager(this);
        leftRv.setLayoutManager(leftManager);
        rightRv.setLayoutManager(rightManager);
        leftAdapter = new CommodityLeftAdapter(R.layout.item_commod_left, leftList);
        rightAdapter = new CommodityRightAdapter(R.layout.item_commod_right_car, rightList);

        //分隔线
        rightRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mViewGroup = (ViewGroup) getWindow().getDecorView();
        rightAdapter.setmViewGroup(mViewGroup);
        rightAdapter.setmContext(this);
        rightAdapter.setCarView(car);
        rightAdapter.setMyCarList(myCarList);
        leftRv.setAdapter(leftAdapter);
        rightRv.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置左侧列表当前被点击项
                leftAdapter.setCurrNum(position);
                // Remembered so that onSuccess can restore this category after a cart change.
                currPos = position;
                leftAdapter.notifyDataSetChanged();
                //加载右侧列表数据
                rightList = leftList.get(position).getCommodities().getList();
                // A category without a product list shows an empty right list instead of passing
                // null to the adapter.
                if (rightList==null){
                    rightList = new ArrayList<>();
                }
                rightAdapter.setNewData(rightList);
            }
        });
    }
    @OnClick({R.id.search, R.id.car, R.id.settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                name =searchEt.getText().toString();
                // A new search should not keep the old category, so onSuccess picks the first
                // category that has products.
                keepCurr = false;
                presenter.selectCommoditySales(token,
                        "",
                        name,
                        "",
                        branch,
                        "",
                        "",
                        "0",
                        "",
                        null);
                UserUtils.hintEdit(this);
                break;
            case R.id.car:
                working(true);
                break;
            case R.id.settlement:
                Intent intent = new Intent(this, MakeOrderActivity.class);
                // Sends both the raw cart and the list without duplicates, plus the total as a
                // string.
                intent.putExtra("myCarList", (Serializable) myCarList);
                intent.putExtra("carList", (Serializable) carList);
                intent.putExtra("money",total.toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * 数据结果返回
     *
     * @param t
     */
    @Override
    public void onSuccess(List<CommodityBean> t) {
        // Picks a category in three steps. After a cart change, it restores currPos if that index
        // still exists. Otherwise it takes the first category whose count is not zero. Failing
        // that, it takes the first category, or clears both lists when there are none. Example:
        // counts 0, 0, 5 with keepCurr false select index 2. An empty result leaves currPos
        // unchanged.
        leftList = t;
        if (keepCurr && currPos >= 0 && currPos < leftList.size()) {
            keepCurr = false;
            leftAdapter.setCurrNum(currPos);
            rightList = leftList.get(currPos).getCommodities().getList();
            if (rightList == null) {
                rightList = new ArrayList<>();
            }
            leftAdapter.setNewData(leftList);
            rightAdapter.setNewData(rightList);
            return;
        }
        keepCurr = false;
        for (int i = 0; i < leftList.size(); i++) {
            if (leftList.get(i).getCommodities().getCount() != 0) {
                leftAdapter.setCurrNum(i);
                currPos = i;
                rightList = leftList.get(i).getCommodities().getList();
                if (rightList == null) {
                    rightList = new ArrayList<>();
                }
                leftAdapter.setNewData(leftList);
                rightAdapter.setNewData(rightList);
                return;
            }
        }
        // No category has products, so fall back to index 0 when there is at least one category.
        if (leftList.size() != 0) {
            rightList = leftList.get(0).getCommodities().getList();
            if (rightList == null) {
                rightList = new ArrayList<>();
            }
            leftAdapter.setNewData(leftList);
            rightAdapter.setNewData(rightList);
            leftAdapter.setCurrNum(0);
            currPos = 0;
        } else {
            leftAdapter.setNewData(leftList);
            rightList = new ArrayList<>();
            rightAdapter.setNewData(rightList);
        }
    }

    /**
     * Shows the cart popup at the bottom with a dimmed background when isShow is true, and hides
     * the dim views otherwise. The PopupWindow and CarAdapter are created on the first call only;
     * later calls reuse them and swap in the current lists.
     */
    public void working(boolean isShow) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_car, null);
        if (window == null){
            window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        carTitle =  contentView.findViewById(R.id.car_title);
        window.setFocusable(true); //加了这个popWindow才可点击
        window.setOutsideTouchable(true);
        getWindow().getAttributes();
        if (isShow){
            //设置背景颜色变暗
            bgView.setVisibility(View.VISIBLE);
            carWhite.setVisibility(View.VISIBLE);
            if (!window.isShowing()){
                window.showAtLocation(contentView, Gravity.BOTTOM,0,0);
            }
        }else  {
            bgView.setVisibility(View.GONE);
            carWhite.setVisibility(View.GONE);
        }
        carRv = (RecyclerView) contentView.findViewById(R.id.carRv);
        View clean = contentView.findViewById(R.id.clean);
        LinearLayoutManager Manager = new LinearLayoutManager(this);
        carRv.setLayoutManager(Manager);
        Log.d("ovoixxxxxx",carList.size()+"  "+myCarList.size());
        // Created and attached only once; later calls just give it new data below.
        if (carAdapter==null){
            carAdapter = new CarAdapter(R.layout.item_car, carList);
            carRv.setAdapter(carAdapter);
            carAdapter.setmContext(this);
        }
        carAdapter.setMyCarList(myCarList);
        carAdapter.setNewData(carList);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Every way of closing the popup, including tapping outside it, removes the dimmed
        // background.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgView.setVisibility(View.GONE);
                carWhite.setVisibility(View.GONE);
            }
        });
        // Empties myCarList in place, so every holder of that same list object sees it empty, and
        // then posts it so XXX runs its empty-cart branch.
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                myCarList.clear();
                rightAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(myCarList);
            }
        });
    }
    @Override
    public void initData() {

    }


}
