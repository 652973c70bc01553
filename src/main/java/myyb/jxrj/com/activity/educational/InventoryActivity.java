/*
 * Shows a paged stock list that can be filtered by goods type, stock condition and search text,
 * and lets a row be swiped to open an adjustment screen. initView attaches a StockPresenter, asks
 * for goods types (answered in onGoodsTypeSuccess, which fills the first menu) and requests page
 * 1. Filters live in fields and every query goes through selectStudent, which resets or advances
 * currPageNo before calling the presenter. onSuccess replaces the rows for page 1 and appends them
 * otherwise, while showErr steps the page back. When the adjustment screen returns result code 1,
 * the first page is reloaded.
 */
package myyb.jxrj.com.activity.educational;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.StockPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.StockView;
import myyb.jxrj.com.adapter.educational.InventoryAdapter;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.GoodsTypeBean;
import myyb.jxrj.com.bean.StockBean;
import myyb.jxrj.com.model.StockModelImpl;
import myyb.jxrj.com.widget.TitleBar;

/**
 * desc   :商品库存
 */
public class InventoryActivity extends BaseActivity implements StockView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.all)
    ImageView all;
    /**
     * Type names in the same order as typeIdType, so one menu position indexes both lists.
     */
    private List<String> typeList;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    private List<GoodsTypeBean> typeIdType;
    @BindView(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    private StockPresenter presenter;
    private String commodityId = "";//商品编号
    private String typeId = "";//商品类型编号
    /**
     * Set from the second menu's position, so "0" or "1", matching the order of list2.
     */
    private String inquire = "";//(库存量：0:小于等于0，1：库存量小于报警线)
    private String condition = "";//模糊查询条件
    /**
     * The page most recently requested; each request asks for 20 rows.
     */
    private int currPageNo = 1;//页号
    /**
     * After a load this holds only the rows of the latest page, not everything shown.
     */
    private List<StockBean.ListBean> list = new ArrayList<>();
    private ArrayList<String> list2;
    private InventoryAdapter adapter;

    /**
     * Row position of the last tapped swipe item.
     */
    public int adapterPosition;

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
        mTitleBar.setTitle("商品库存");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        presenter = new StockPresenter(new StockModelImpl());
        presenter.attachView(this);
        // Answered asynchronously through onGoodsTypeSuccess; until then the type menu has no
        // adapter.
        presenter.selectCommodityType(token, branch, null);
        selectStudent(true);
        initMenu();
        initRv();
    }

    private void initMenu() {
        menu1.getListView()
                .setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        // The insertion order matters: position 0 sends inquire "0" and position 1 sends "1".
        list2.add("库存小于等于0");
        list2.add("库存数量小于报警线");
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, list2));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // For example, picking a type whose id is 7 sends typeId "7" with later queries.
                typeId = typeIdType.get(position).getId() + "";
                menu1.setTitle(typeList.get(position));
                // Any filter change starts again from page 1.
                selectStudent(true);
            }
        });
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Other filters are kept, so type and stock condition combine.
                inquire = position + "";
                menu2.setTitle(list2.get(position));
                selectStudent(true);
            }
        });
        MenuManager.group(menu1, menu2);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);

        adapter = new InventoryAdapter(R.layout.item_inventory, list);
        adapter.setmContext(this);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                SwipeMenuItem action5 = new SwipeMenuItem(InventoryActivity.this)
                        .setBackground(R.color.yellow)
                        .setTextColor(Color.WHITE)
                        .setText("调整库存")
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(action5);// 添加菜单到右边。
            }

        };
        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mSwipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closes the swiped row before opening the next screen.
                menuBridge.closeMenu();
                menuBridge.getDirection();// 左侧还是右侧菜单。
                adapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
                menuBridge.getPosition();// 菜单的position。
                // The bean for the swiped row, passed on together with the full type list.
                StockBean.ListBean item = adapter.getItem(adapterPosition);
                Intent intent = new Intent(InventoryActivity.this, TheNumberActivity.class);
                intent.putExtra("bean", item);
                // The cast requires the list the presenter delivered to be Serializable, otherwise
                // it throws ClassCastException.
                intent.putExtra("list", (Serializable) typeIdType);
                // Request code 1; onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
            }
        };
        recyclerview.setSwipeMenuItemClickListener(mSwipeMenuItemClickListener);
        recyclerview.setAdapter(adapter);
        adapter.setNewData(list);

        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh reloads page 1, while pull up asks for the next page.
                selectStudent(true);
            }
        });
        easy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                selectStudent(false);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_inventory;
    }

    @Override
    public void onSuccess(StockBean s) {
        list = s.getList();
        // Both are stopped because the same callback serves refresh and load-more.
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // For example, after a refresh the page is 1 and the rows are replaced; after two
        // load-mores it is 3 and the page-3 rows are appended.
        if (currPageNo == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

    }

    /**
     * A failed load stops both indicators, and a failed load-more asks for the same page next time.
     */
    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        easy.getLayout().finishRefresh();
        easy.getLayout().finishLoadMore();
        // For example, a failed request for page 3 sets the page back to 2, while a failed page 1
        // stays at 1.
        if (currPageNo > 1) {
            currPageNo--;
        }
    }

    @Override
    public void onGoodsTypeSuccess(List<GoodsTypeBean> s) {
        // Kept so that a menu position can be mapped back to a type id.
        typeIdType = s;
        typeList = new ArrayList<>();
        for (int i = 0; i < s.size(); i++) {
            typeList.add(s.get(i).getTypeName());
        }
        menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, typeList));
    }

    /**
     * true starts over at page 1; false increments before requesting, so after page 2 the request
     * is for page 3.
     */
    public void selectStudent(boolean b) {
        if (b) {
            currPageNo = 1;
        } else {
            currPageNo++;
        }
        // Sends every filter as a string, with "" meaning unset; commodityId stays "" here.
        presenter.setlectStock(token, commodityId, branch, typeId, inquire, condition, currPageNo + "", "20", "", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the search click through
        // InventoryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The text is read only when search is tapped, and it combines with the menu filters.
        condition = searchEt.getText().toString();
        selectStudent(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any caller returning result code 1 triggers a reload of page 1, whatever the request
        // code.
        if (resultCode == 1){
            Log.d("siuahfiuasf","sfasf");
            selectStudent(true);
        }
    }
}
