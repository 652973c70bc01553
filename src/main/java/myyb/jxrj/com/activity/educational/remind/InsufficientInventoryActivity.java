/*
 * Shows the low-stock commodity report as a grid. initData asks the presenter for the report with
 * the current search text. onSuccess turns the response into header titles and per-commodity rows
 * for InsuffcientAdapter, and puts a total in the money view. Tapping search stores the typed text
 * and runs the same request again, so each search rebuilds the whole table. The request runs on an
 * IO thread, and its result is handled on the main thread, where the views are touched.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.base.BaseActivity;
import myyb.jxrj.com.bean.CommodityRemindBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.widget.TitleBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class InsufficientInventoryActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.money)
    TextView money;
    private ModelPresenterImpl mModelPresenter;
    private ScrollablePanel scrollablePanel;
    private InsuffcientAdapter scrollablePanelAdapter;
   /**
    * Search text sent with each request; it stays empty until the search button is tapped.
    */
   private String inquire="";
    /**
     * These paging values are sent unchanged on every request; only inquire ever changes.
     */
    private String pageNo="";
    private String pageSize="";
    private String isPage="0";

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
        // The title reads "commodity low-stock reminder".
        mTitleBar.setTitle("商品库存不足提醒");
        mTitleBar.setTitleColor(Color.parseColor("#ffffff"));
        mTitleBar.setImmersive(true);// 设置沉浸式标题栏
        mTitleBar.setBackgroundResource(R.color.color_login_top);

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_insufficient_inventory;
    }

    @Override
    public void initView() {
        scrollablePanel = (ScrollablePanel) findViewById(R.id.scrollable_panel);
        scrollablePanelAdapter = new InsuffcientAdapter();
        mModelPresenter = new ModelPresenterImpl();
    }

    @Override
    public void initData() {
        showLoding("加载中...");
        // token and branch come from BaseActivity; the loading dialog shown above is hidden in
        // onNext.
        mModelPresenter.selectCommodityRemind(token, branch, inquire, pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<CommodityRemindBean>() {

                    @Override
                    public void onNext(CommodityRemindBean commodityRemindBean) {
                        Log.d("AskCourseBeanNext", commodityRemindBean.toString());
                        hideLoding();
                        onSuccess(commodityRemindBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErr(e.getMessage());
                        Log.d("AskCourseBeanError1", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void onSuccess(CommodityRemindBean bean) {
        List<CommodityRemindBean.ListBean> roomList = bean.getList();

        // The sum from the response is turned into text with + "" and shown in the money view.
        money.setText(bean.getSum()+"");

        scrollablePanelAdapter.setRoomInfoList(roomList);
        // Header titles in the same order as the four values added per row below; the empty fifth
        // title makes getColumnCount return 5, which gives column 0 for names plus four data
        // columns.
        List<StudentTitle> list2 = new ArrayList<>();
        list2.add(new StudentTitle("规格或品牌"));
        list2.add(new StudentTitle("商品大类"));
        list2.add(new StudentTitle("库存数量"));
        list2.add(new StudentTitle("库存报警线"));
        list2.add(new StudentTitle(""));
        scrollablePanelAdapter.setDateInfoList(list2);

        List<List<StudentContent>> ordersList = new ArrayList<>();
        // Each commodity yields four strings in header order; + "" turns a null field into "null",
        // which the adapter shows as blank.
        for (int i=0;i<roomList.size();i++){
            List<StudentContent> list3= new ArrayList<>();
            CommodityRemindBean.ListBean info=roomList.get(i);
            list3.add(new StudentContent(info.getBrand()+""));
            list3.add(new StudentContent(info.getTypeName()+""));
            list3.add(new StudentContent(info.getAmount()+""));
            list3.add(new StudentContent(info.getStockCall()+""));
            ordersList.add(list3);
        }

        // The adapter is attached only after all three lists are set, so the panel reads complete
        // data.
        scrollablePanelAdapter.setOrdersList(ordersList);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Only the search text changes here; an empty field sends an empty inquire.
        inquire=searchEt.getText().toString();
        initData();
    }
}
