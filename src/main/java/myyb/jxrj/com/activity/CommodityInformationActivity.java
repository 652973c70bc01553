/*
 * Two-pane commodity browser: commodity types on the left and the commodities of the selected type
 * on the right. initData calls the presenter's selectCommodity with the search name, typeId and
 * branch, and onNext decides which type to select and which list to show. A tap on a type switches
 * the right pane; a tap on a commodity opens CommodityDetailsActivity. Outside query mode, an add
 * action and a swipe menu with edit and delete are shown. Adding and editing open
 * AddCommodActivity with request code 1, and a result code of 1 reloads everything. A delete
 * confirmed by the server removes the row at the stored adapter position.
 */
package myyb.jxrj.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adorkable.iosdialog.AlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.adapter.CommodityLeftAdapter;
import myyb.jxrj.com.adapter.CommodityRightAdapter2;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.UserUtils;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CommodityInformationActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.typeRecyclerView)
    RecyclerView leftRv;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView rightRv;
    /**
     * Row index of the last swiped item, kept for the later asynchronous delete, whose success
     * handler removes this row.
     */
    private int adapterPosition;
    private CommodityLeftAdapter leftAdapter;
    private CommodityRightAdapter2 rightAdapter;
    private ModelPresenterImpl mModelPresenter;
    /**
     * Id of the swiped commodity, taken when the menu is tapped and read by delete after the user
     * confirms.
     */
    private String commodityId="";
    /**
     * Search text sent to selectCommodity; it stays empty until the search button is pressed.
     */
    private String name="";
    private String typeId="";
    /**
     * Both lists are created in the constructor so that the adapters get non-null lists before the
     * first load; onNext then replaces them.
     */
    private List<CommodityBean> leftList;
    private List<CommodityBean.CommoditiesBean.ListBean> rightList;
    /**
     * When true, the add action and the swipe menu are left out, and the flag is passed on to the
     * detail screen.
     */
    private boolean operation;//是否是查询

    public CommodityInformationActivity() {
         leftList = new ArrayList<>();
         rightList = new ArrayList<>();
    }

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
        mTitleBar.setTitle("商品信息");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);//沉浸式状态栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);
        mTitleBar.setActionTextColor(Color.WHITE);

        // Checks operation, which initView reads from the intent, so the add action is hidden only
        // if initView has already run.
        if(!operation){
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.xadd) {
                @Override
                public void performAction(View view) {
                    Intent intent =new Intent(CommodityInformationActivity.this,AddCommodActivity.class);
                    // Request code 1; onActivityResult looks only at the result code.
                    startActivityForResult(intent,1);
                }
            });
        }

    }

    @Override
    public void initView() {
        operation=getIntent().getBooleanExtra("operation",false);
        mModelPresenter=new ModelPresenterImpl();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);

        leftRv.setLayoutManager(manager);
        rightRv.setLayoutManager(manager1);

        leftAdapter = new CommodityLeftAdapter(R.layout.item_commod_left, leftList);
        rightAdapter= new CommodityRightAdapter2(R.layout.item_commod_right, rightList);
        rightRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rightAdapter.setmContext(this);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each button is 200 px wide and fills the row's height.
                int width = 200;

                SwipeMenuItem reply = new SwipeMenuItem(CommodityInformationActivity.this).setBackground(R.color.text_yellow)
                        .setTextColor(Color.WHITE).setText("修改")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                SwipeMenuItem delete = new SwipeMenuItem(CommodityInformationActivity.this).setBackground(R.color.red)
                        .setTextColor(Color.WHITE).setText("删除")
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // The order sets the menu positions: edit is 0 and delete is 1, which is what
                // onItemClick tests.
                rightMenu.addMenuItem(reply);
                rightMenu.addMenuItem(delete);
            }
        };
        // In query mode no menu is created, so rows cannot be swiped open and the click listener
        // below never fires.
        if(!operation){
            rightRv.setSwipeMenuCreator(mSwipeMenuCreator);
        }
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                menuBridge.getDirection();
                // Stored in a field because the delete request finishes later and then removes
                // this row.
                adapterPosition = menuBridge.getAdapterPosition();
                int menuPosition = menuBridge.getPosition();
                // The id is taken now, while adapterPosition still points at the swiped row; the
                // dialog's confirm button then uses it through delete.
                commodityId=(rightAdapter.getItem(adapterPosition)).getId()+"";
                // Position 0 is edit, which opens AddCommodActivity with the row's bean; any other
                // position asks for confirmation before deleting.
                if(menuPosition==0){
                    Intent intent=new Intent(CommodityInformationActivity.this,AddCommodActivity.class);
                    intent.putExtra("bean",rightAdapter.getItem(adapterPosition));
                    startActivityForResult(intent,1);
                }else{
                   new AlertDialog(mActivity).builder().setTitle("删除").setCancelable(false)
                            .setMsg("是否要删除该信息?")
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
            }
        };

        rightRv.setSwipeMenuItemClickListener(mMenuItemClickListener);

        leftRv.setAdapter(leftAdapter);
        rightRv.setAdapter(rightAdapter);

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The new selected index is stored and the left list is redrawn so the highlight
                // moves; onNext reads this index again after a reload.
                leftAdapter.setCurrNum(position);
                leftAdapter.notifyDataSetChanged();
                rightList=leftList.get(position).getCommodities().getList();
                // A type without a commodity list gets an empty list, so setNewData always
                // receives a list.
                if(rightList==null){
                    rightList=new ArrayList<>();
                }
                rightAdapter.setNewData(rightList);

            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("Acxzvkjxcbvkjcxbv","111111111111111111111");
                CommodityBean.CommoditiesBean.ListBean bean=rightAdapter.getItem(position);
                Intent intent =new Intent(CommodityInformationActivity.this,CommodityDetailsActivity.class);
                intent.putExtra("bean",bean);
                // Forwarding the flag lets the detail screen hide zuidi in query mode.
                intent.putExtra("operation",operation);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("siuahfiuasf",requestCode+"sfasf"+resultCode);
        // Only result code 1 reloads. Backing out returns 0 (RESULT_CANCELED), which leaves the
        // lists as they are.
        if(resultCode==1){
            initData();
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_commodity_information;
    }

    @Override
    public void initData() {


        showLoding("加载中...");
        Log.d("CommodityBeanNext","dsadas");

        // The search name, typeId and branch, which comes from BaseActivity, are the values that
        // vary here; the other arguments are fixed.
        mModelPresenter.selectCommodity(token,"",name,typeId,branch,"","","0","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<CommodityBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("CommodityBeanError1",e.toString());
                    }

                    @Override
                    public void onNext(List<CommodityBean> s) {
                        // The loading indicator is hidden only on success; the error path shows
                        // the error message.
                        hideLoding();
                        leftList = s;
                        // A selection is kept only if it still fits the new list. For example, if
                        // index 3 was selected and only 2 types come back, it is reset to -1 and
                        // the loop picks again.
                        if(leftAdapter.getCurrNum()>=leftList.size()){
                            leftAdapter.setCurrNum(-1);
                        }

                        // With a valid selection, the first pass returns using it. Otherwise the
                        // loop selects the first type whose count is not 0. For example, counts
                        // [0, 0, 5] select index 2.
                        for (int i = 0; i < leftList.size(); i++) {
                            if(leftAdapter.getCurrNum()!=-1){
                                // The saved index is used against the new list; an index past its
                                // end was cleared above.
                                CommodityBean.CommoditiesBean commodityBean = leftList.get(leftAdapter.getCurrNum()).getCommodities();
                                rightList = commodityBean.getList();
                                if(rightList==null){
                                    rightList=new ArrayList<>();
                                }
                                leftAdapter.setNewData(leftList);
                                rightAdapter.setNewData(rightList);
                                return;
                            }else{
                                // Uses the type's count rather than the size of its list to decide
                                // whether it has commodities.
                                int size = leftList.get(i).getCommodities().getCount();
                                if (size != 0) {
                                    leftAdapter.setCurrNum(i);
                                    CommodityBean.CommoditiesBean commodityBean = leftList.get(i).getCommodities();
                                    rightList = commodityBean.getList();
                                    if(rightList==null){
                                        rightList=new ArrayList<>();
                                    }
                                    leftAdapter.setNewData(leftList);
                                    rightAdapter.setNewData(rightList);
                                    return;
                                }
                            }

                        }
                        // Reached only when no type has commodities; the first type is then shown,
                        // and an empty result clears both panes.
                        if(leftList.size()!=0){
                            CommodityBean.CommoditiesBean commodityBean = leftList.get(0).getCommodities();
                            rightList = commodityBean.getList();
                            if(rightList==null){
                                rightList=new ArrayList<>();
                            }
                            leftAdapter.setNewData(leftList);
                            rightAdapter.setNewData(rightList);
                            // The selection is set after the lists are refreshed, so a later
                            // reload keeps showing this first type.
                            leftAdapter.setCurrNum(0);
                        }else{
                            // An empty result clears the right pane and leaves no type selected.
                            rightList=new ArrayList<>();
                            leftAdapter.setNewData(leftList);
                            rightAdapter.setNewData(rightList);
                        }
                    }
                });

    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // The text is used untrimmed, and the reload starts right away with it.
        name=searchEt.getText().toString();
        initData();
        UserUtils.hintEdit(this);
    }

    /**
     * Uses commodityId and adapterPosition taken when the swipe menu was tapped; nothing else sets
     * them.
     */
    private void delete() {
        showLoding("加载中...");
        mModelPresenter.deleteCommodity(token,commodityId)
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
                        showErr(e.getMessage());
                        Log.d("CommodityBeanError1",e.toString());
                    }

                    @Override
                    public void onNext(Object s) {
                        showResult("删除成功");
                        // The row is removed locally instead of reloading, which relies on
                        // adapterPosition still pointing at the deleted row.
                        rightAdapter.remove(adapterPosition);

                    }
                });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate needs the layout to be in place by then.
        ButterKnife.bind(this);
    }
}
