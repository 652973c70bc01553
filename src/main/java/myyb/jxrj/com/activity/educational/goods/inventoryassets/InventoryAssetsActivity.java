/*
 * Shows the stock asset report. It asks the presenter for category and supplier lists and for
 * pages of stock rows, turns each page into header titles and per-row cell values, and hands them
 * to InventoryAdapter inside a ScrollablePanel. The static pageNo is shared with the adapter:
 * every filter change, search or return to the screen sets it to 1 and reloads, while the
 * adapter's load callback raises it and requests the next page. Page 1 replaces the rows and later
 * pages append, and a failed load-more steps pageNo back so the same page can be requested again.
 */
package myyb.jxrj.com.activity.educational.goods.inventoryassets;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kelin.scrollablepanel.library.ScrollablePanel;
import com.twiceyuan.dropdownmenu.ArrayDropdownAdapter;
import com.twiceyuan.dropdownmenu.DropdownMenu;
import com.twiceyuan.dropdownmenu.MenuManager;
import com.twiceyuan.dropdownmenu.OnDropdownItemClickListener;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.InventoryPresenter;
import myyb.jxrj.com.R;
import myyb.jxrj.com.View.InventoryView;
import myyb.jxrj.com.activity.OnLoadListener;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.SellerAndTypeBean;
import myyb.jxrj.com.bean.StockReport;
import myyb.jxrj.com.model.InventoryModelImpl;
import myyb.jxrj.com.widget.TitleBar;

public class InventoryAssetsActivity extends BaseActivity implements InventoryView ,OnLoadListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.dm_dropdown)
    DropdownMenu menu1;
    @BindView(R.id.dm_dropdown2)
    DropdownMenu menu2;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;

    @BindView(R.id.num)
    TextView num;
    private InventoryPresenter presenter;
    private List<SellerAndTypeBean.SellersBean> sellersId;
    private List<SellerAndTypeBean.TypeBean> typeId;
    private ScrollablePanel scrollablePanel;
    private InventoryAdapter adapter;
    private ArrayList<String> types = new ArrayList<>();
    private ArrayList<String> sellers = new ArrayList<>();
    private ArrayList<String> weekList = new ArrayList<>();
    /**
     * Filter values sent with every report request: typeid comes from the category menu, condition
     * from the search box, and mode from the second menu's position, "0" or "1". They stay set
     * across later page loads.
     */
    private String typeid = "";
    private String condition = "";
    private String mode = "";
    /**
     * This must stay 20 to match the adapter's 20 * pageNo load trigger.
     */
    private String pageSize = "20";
    private String isPage = "0";
    /**
     * It is static and public so the adapter can read it, and it outlives any one activity, which
     * is why initView resets it.
     */
    public static  int pageNo = 1;
    /** True while a load-more is unanswered, so only its failure steps pageNo back. */
    private boolean loadingMore;
    /**
     * Entries for the second menu; the chosen index becomes mode.
     */
    final String[] COLORS = { "库存不为0的商品", "成本价为0的商品"};
    @Override
    public int intiLayout() {
        return R.layout.activity_inventory_assets;
    }

    @Override
    protected void initTitle() {
        mTitleBar.setLeftImageResource(R.mipmap.global_icon_back);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryAssetsActivity.this.finish();
            }
        });
        mTitleBar.setTitle("库存资产报表");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);
        mTitleBar.setBackgroundResource(R.color.color_login_top);
    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        adapter = new InventoryAdapter();
        adapter.setmContext(this);
        adapter.setOnLoadListener(this);
        presenter = new InventoryPresenter(new InventoryModelImpl());
        presenter.attachView(this);
        // The answer arrives in onSuccess(SellerAndTypeBean), which fills the category menu.
        presenter.getSellerAndType(token,null);
        pageNo = 1;
        initMenu();
    }



    @Override
    public void initData() {
        // Requests the page held in pageNo with the current filters; the answer goes to
        // onSuccess(StockReport) or to showErr.
        presenter.setlectStockReport(token,branch,typeid,condition,mode,""+pageNo,pageSize,isPage,null);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page when the screen returns (e.g. after a cost revision).
        pageNo = 1;
        initData();
    }

    /**
     * 商品分类+供应商
     * @param bean
     */
    @Override
    public void onSuccess(SellerAndTypeBean bean) {

        // Only the categories feed a menu. The supplier list is stored, and the menu is left
        // unchanged when the type list is null.
        typeId = bean.getType();
        sellersId = bean.getSellers();
        if (typeId != null) {
            types = new ArrayList<>();
            for (int i = 0; i < typeId.size(); i++) {
                types.add((typeId.get(i).getTypeName()));
            }
            // menu1's listener reads typeId and types at the same position, so both lists must
            // keep the order built here.
            menu1.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line,
                    types));
        }
    }

    private List<StockReport.ListBean> roomInfoList = new ArrayList<>();


    private  List<List<StudentContent>> ordersList = new ArrayList<>();

    /**
     * 库存资产报表数据
     * @param bean
     */
    @Override
    public void onSuccess(StockReport bean) {
        // Cleared on every answer, so a later showErr for another request does not step pageNo
        // back.
        loadingMore = false;

        // Page 1 takes the returned list itself and clears the cells, and later pages append into
        // that same list; for example, 20 rows followed by 20 more gives 40.
        if (pageNo == 1){
            roomInfoList = bean.getList();
            ordersList = new ArrayList<>();
        }else {
            for (int j = 0; j < bean.getList().size(); j++) {
                roomInfoList.add(bean.getList().get(j));
            }
        }

        num.setText(bean.getMoney());
        adapter.setRoomInfoList(roomInfoList);
        // Rebuilt on every answer. Six titles give the adapter six columns: column 0 shows names
        // and columns 1–5 show the first five titles, so the blank sixth title is never drawn.
        List<StudentTitle> studenttitle = new ArrayList<>();
        studenttitle.add(new StudentTitle("规格或品牌"));
        studenttitle.add(new StudentTitle("商品大类"));
        studenttitle.add(new StudentTitle("库存数量"));
        studenttitle.add(new StudentTitle("成本价"));
        studenttitle.add(new StudentTitle("销售单价"));
        studenttitle.add(new StudentTitle(""));
        adapter.setDateInfoList(studenttitle);
        // 只为尚未生成内容的行添加数据
        for (int i = ordersList.size(); i < roomInfoList.size(); i++) {
            // After page 1 ordersList holds 20 rows, so when page 2 brings 20 more, i runs from 20
            // to 39 and the old rows keep their cells. On page 1 ordersList was just cleared, so
            // every row is built.
            List<StudentContent> strings = new ArrayList<>();
            StockReport.ListBean dadada = roomInfoList.get(i);
            strings.add(new StudentContent(dadada.getBrand()));
            strings.add(new StudentContent(dadada.getTypeName()));
            strings.add(new StudentContent(dadada.getAmount() + ""));
            // Cost is shown only when the report's permission is "1" and is masked otherwise; the
            // adapter's double click still opens the revise screen for that row either way.
            strings.add(new StudentContent("1".equals(bean.getPermission()) ? dadada.getCost() + "" : "****"));
            strings.add(new StudentContent(dadada.getPrice()));
            ordersList.add(strings);
        }

        adapter.setOrdersList(ordersList);

        // The adapter setters only swap references, so this is the step that hands the refreshed
        // adapter to the panel.
        scrollablePanel.setPanelAdapter(adapter);
    }

    @Override
    public void initMenu() {
        menu2.setAdapter(new ArrayDropdownAdapter(this, R.layout.dropdown_dark_item_1line, COLORS));
        menu1.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position follows the same order as types, which onSuccess builds from typeId.
                typeid = typeId.get(position).getTypeId() + "";
                menu1.setTitle(types.get(position));
                pageNo = 1;
                initData();
            }
        });
        menu2.setOnItemClickListener(new OnDropdownItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pageNo = 1;
                menu2.setTitle(COLORS[position]);
                mode = position + "";
                initData();
            }
        });

        MenuManager.group(menu1, menu2);
    }

    @Override
    public void showErr(String msg) {
        super.showErr(msg);
        // A failed load-more asks for the same page again when the page's last row is shown.
        if (loadingMore && pageNo > 1) {
            // For example, if a load-more raised pageNo to 3 and failed, pageNo goes back to 2, so
            // the row-40 cost cell triggers page 3 again.
            pageNo--;
        }
        loadingMore = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the search click through
        // InventoryAssetsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The search text replaces only the condition; the menu filters stay as chosen.
        condition = searchEt.getText().toString();
        pageNo = 1;
        initData();
    }


    @Override
    public void onLoadListener() {
        // pageNo is raised before the request, so the adapter's trigger row moves on at once and
        // the same cell does not ask again. loadingMore marks the request as a load-more for
        // showErr.
        pageNo++;
        loadingMore = true;
        Log.d("oiusdsiouhgsodiug",pageNo+"");
        presenter.setlectStockReport(token,branch,typeid,condition,mode,""+pageNo,pageSize,isPage,null);
    }
}
