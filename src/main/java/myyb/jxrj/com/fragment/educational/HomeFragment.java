/*
 * Builds the home screen of the educational section: a vertical RecyclerView whose header holds an
 * image banner and a paged grid of twenty shortcut buttons, and whose footer holds three links.
 * initView wires everything once. getBanner then fetches banner image URLs on an IO thread and
 * fills the banner on the main thread, and pull-to-refresh repeats only that fetch. The grid view
 * calls back into setGridView for each page it creates, and that callback maps the page type and
 * the tapped position to an activity, so the button order built in setData must stay in step with
 * the switch there. When the fragment is shown again, the location label is reloaded from the user
 * details held by App.
 */
package myyb.jxrj.com.fragment.educational;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.CommodityInformationActivity;
import myyb.jxrj.com.activity.MYKGActivity;
import myyb.jxrj.com.activity.educational.ArrangingActivity;
import myyb.jxrj.com.activity.educational.AskForLeaveManagerActivity;
import myyb.jxrj.com.activity.educational.CaptureTopupActivity;
import myyb.jxrj.com.activity.educational.ClassManagementActivity;
import myyb.jxrj.com.activity.educational.ClassRegistrationActivity;
import myyb.jxrj.com.activity.educational.CommoditySalesActivity;
import myyb.jxrj.com.activity.educational.ContactManagementActivity;
import myyb.jxrj.com.activity.educational.CourseManageActivity;
import myyb.jxrj.com.activity.educational.IntegralManagementActivity;
import myyb.jxrj.com.activity.educational.InventoryActivity;
import myyb.jxrj.com.activity.educational.LeaseManageActivity;
import myyb.jxrj.com.activity.educational.OutSchoolActivity;
import myyb.jxrj.com.activity.educational.PaymentRegistrationActivity;
import myyb.jxrj.com.activity.educational.SalesReturnActivity;
import myyb.jxrj.com.activity.educational.StudentManageActivity;
import myyb.jxrj.com.activity.educational.SufficientManageActivity;
import myyb.jxrj.com.activity.educational.TeachersManageActivity;
import myyb.jxrj.com.activity.educational.TheReportCenterActivity;
import myyb.jxrj.com.activity.educational.WhenManageActivity;
import myyb.jxrj.com.adapter.educational.HomeAdapter;
import myyb.jxrj.com.adapter.educational.SortButtonAdapter;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.BannerBean;
import myyb.jxrj.com.bean.ButtonModel;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.GlideImageLoader;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Implements IDynamicSore so the DynamicSoreView in the header can hand each grid page it inflates
 * back to setGridView, which gives the page its adapter and click handling.
 */
public class HomeFragment extends BaseFragment implements IDynamicSore {


    /**
     * These three fields are assigned by HomeFragment_ViewBinding when the layout is bound, so
     * they must not be private and are only usable after binding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.tv_location_name)
    TextView location;

    /**
     * Created with an empty list, and no rows are added to it in this class; it is used here to
     * carry the header and footer views.
     */
    private HomeAdapter adapter;
    /**
     * Inflated in initView; the banner and the dynamicSoreView grid are both looked up inside it
     * rather than in the fragment layout.
     */
    private View homeHeard;
    private Banner banner;
    private boolean isPrepared;
    private Handler handler = new Handler();
    /**
     * The twenty buttons from setData, passed to dynamicSoreView.init; their order decides what
     * each grid position opens.
     */
    private List<ButtonModel> buttonList;
    private DynamicSoreView dynamicSoreView;
    /**
     * Inflated in initView; holds the three link views whose click listeners open MYKGActivity.
     */
    private View homeFoot;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {

        ArrayList<String> list = new ArrayList<>();
        // Starts with an empty row list, so the screen's content comes from the header and footer
        // added below.
        adapter = new HomeAdapter(R.layout.item_home_list,list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        // The RecyclerView's own size does not depend on its adapter's contents, so adapter
        // changes need not trigger a new layout pass for it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Inflated with a null parent, so layout_ attributes on the root are not applied; the view
        // joins the list only through addHeaderView.
        homeHeard = LayoutInflater.from(getContext()).inflate(R.layout.home_heard,null);
        homeFoot = LayoutInflater.from(getContext()).inflate(R.layout.home_foot,null);
        adapter.addHeaderView(homeHeard);
        adapter.addFooterView(homeFoot);

        // Results are observed on the main thread, so onNext cannot run while initView is still
        // running there, and banner, assigned a few lines below, is set before onNext uses it.
        getBanner();
        // Must come after homeHeard is inflated, because it looks the grid view up inside the
        // header.
        initDynamicSoreView();

        // A pull reloads only the banner; both onNext and onError in getBanner call finishRefresh,
        // so the spinner stops whether the request succeeds or fails.
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBanner();
            }
        });
        // The body list has no paging, so pulling up to load more is switched off.
        easy.setEnableLoadMore(false);
        // The three link views are looked up in the footer, not in the fragment layout, because
        // that is where they were inflated.
        View liuchengView = homeFoot.findViewById(R.id.liucheng);
        View appleView = homeFoot.findViewById(R.id.apple);
        View mykgView = homeFoot.findViewById(R.id.mykg);
        // Looked up in the header once; every later getBanner result reconfigures and restarts
        // this same Banner instance.
        banner = homeHeard.findViewById(R.id.banner);
        mykgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three footer links open the same activity and differ only in the "title"
                // extra they pass.
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title","蚂蚁快工");
                startActivity(intent);
            }
        });
        appleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title","我家的苹果");
                startActivity(intent);
            }
        });
        liuchengView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title","软件定制流程");
                startActivity(intent);
            }
        });
    }

    /**
     * The callback is registered before init(buttonList), the call that hands the data to the grid
     * view.
     */
    private void initDynamicSoreView() {
        //设置数据
        buttonList = setData();
        dynamicSoreView = (DynamicSoreView) homeHeard.findViewById(R.id.dynamicSoreView);
        dynamicSoreView.setiDynamicSore(this);
        //设置显示几列的GridView
        dynamicSoreView.setGridView(R.layout.viewpager_page).init(buttonList);
    }
    /**
     * Runs when the fragment is shown or hidden within its activity; only the change to visible
     * refreshes the label.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            UserDetails userInfo = App.getInstance().getUserInfo();
            // With no stored user details the label keeps whatever text it already had.
            if (userInfo != null){
                location.setText(userInfo != null ? userInfo.getAddress() : "");
            }
        }
    }
    /**
     * Builds the twenty buttons in a fixed order, each with an icon and a name. setGridView
     * handles type 0 and type 1 with positions 0 to 9 each, twenty cases for these twenty entries,
     * so adding, removing or reordering a button here needs a matching change in that switch.
     */
    private List<ButtonModel> setData() {
        List<ButtonModel> buttonList = new ArrayList<>();
        ButtonModel button = new ButtonModel();
        button.setDrawableIcon(R.mipmap.shangkedengji);
        button.setName("上课登记");
        buttonList.add(button);
        ButtonModel button2 = new ButtonModel();
        button2.setDrawableIcon(R.mipmap.xueshengguanli);
        button2.setName("学生管理");
        buttonList.add(button2);
        ButtonModel button3 = new ButtonModel();
        button3.setDrawableIcon(R.mipmap.paikeguanli);
        button3.setName("排课管理");
        buttonList.add(button3);
        ButtonModel button4 = new ButtonModel();
        button4.setDrawableIcon(R.mipmap.jiaofeichongzhi);
        button4.setName("缴费充值");
        buttonList.add(button4);
        ButtonModel button5 = new ButtonModel();
        button5.setDrawableIcon(R.mipmap.qingjiaguanli);
        button5.setName("请假管理");
        buttonList.add(button5);
        ButtonModel button6 = new ButtonModel();
        button6.setDrawableIcon(R.mipmap.jiaoshiguanli);
        button6.setName("教师管理");
        buttonList.add(button6);
        ButtonModel button7 = new ButtonModel();
        button7.setDrawableIcon(R.mipmap.tuifeituixue);
        button7.setName("退费退学");
        buttonList.add(button7);
        ButtonModel button8 = new ButtonModel();
        button8.setDrawableIcon(R.mipmap.kechengguanli);
        button8.setName("课程管理");
        buttonList.add(button8);
        ButtonModel button9 = new ButtonModel();
        button9.setDrawableIcon(R.mipmap.banjiguanli);
        button9.setName("班级管理");
        buttonList.add(button9);
        ButtonModel button10 = new ButtonModel();
        button10.setDrawableIcon(R.mipmap.shouzhidengji);
        button10.setName("收支登记");
        buttonList.add(button10);
        ButtonModel button11 = new ButtonModel();
        button11.setDrawableIcon(R.mipmap.shangpinxinxi);
        button11.setName("商品信息");
        buttonList.add(button11);
        ButtonModel button12 = new ButtonModel();
        button12.setDrawableIcon(R.mipmap.shangpinxiaoshou);
        button12.setName("商品销售");
        buttonList.add(button12);
        ButtonModel button13 = new ButtonModel();
        button13.setDrawableIcon(R.mipmap.shangpinkucun);
        button13.setName("商品库存");
        buttonList.add(button13);
        ButtonModel button14 = new ButtonModel();
        button14.setDrawableIcon(R.mipmap.xiaoshoutuihui);
        button14.setName("销售退回");
        buttonList.add(button14);
        ButtonModel button15 = new ButtonModel();
        button15.setDrawableIcon(R.mipmap.zulinguanli);
        button15.setName("租赁管理");
        buttonList.add(button15);


        ButtonModel button16 = new ButtonModel();
        button16.setDrawableIcon(R.mipmap.lian);
        button16.setName("练习管理");
        buttonList.add(button16);
        ButtonModel button17 = new ButtonModel();
        button17.setDrawableIcon(R.mipmap.ci);
        button17.setName("充次管理");
        buttonList.add(button17);
        ButtonModel button18 = new ButtonModel();
        button18.setDrawableIcon(R.mipmap.shi);
        button18.setName("充时管理");
        buttonList.add(button18);
        ButtonModel button19 = new ButtonModel();
        button19.setDrawableIcon(R.mipmap.fen);
        button19.setName("积分管理");
        buttonList.add(button19);
        ButtonModel button20 = new ButtonModel();
        button20.setDrawableIcon(R.mipmap.baobiaozhongxin);
        button20.setName("报表中心");
        buttonList.add(button20);
        return buttonList;
    }

    /**
     * Callback from DynamicSoreView with a page view, that page's type and its list of items; the
     * page view is inflated from the layout given to setGridView in initDynamicSoreView.
     */
    @Override
    public void setGridView(View v,final int type, List tempList) {

        // Found inside the page view passed in, which comes from the viewpager_page layout.
        GridView gridView = v.findViewById(R.id.gridView);
        //动态设置宽高
        dynamicSoreView.setNumColumns(gridView);
        //设置gridView适配器
        gridView.setAdapter(new SortButtonAdapter(getContext(),tempList));
        // Both type and position are read when a tap happens; type is final so the anonymous
        // listener can capture it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // For type 0 each position from 0 to 9 opens one activity; for example, tapping
                // position 3 opens CaptureTopupActivity. Any other position matches no case and
                // the tap does nothing.
                if (type == 0){
                    switch (position){
                        case 0:
                            startActivity(new Intent(getContext(), ClassRegistrationActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getContext(), StudentManageActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getContext(), ArrangingActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getContext(), CaptureTopupActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(getContext(), AskForLeaveManagerActivity.class));
                            break;
                        case 5:
                            startActivity(new Intent(getContext(), TeachersManageActivity.class));
                            break;
                        case 6:
                            startActivity(new Intent(getContext(), OutSchoolActivity.class));
                            break;
                        case 7:
                            startActivity(new Intent(getContext(), CourseManageActivity.class));
                            break;
                        case 8:
                            startActivity(new Intent(getContext(), ClassManagementActivity.class));
                            break;
                        case 9:
                            startActivity(new Intent(getContext(), PaymentRegistrationActivity.class));
                            break;
                    }
                }

                // A separate if rather than else-if, but since type holds one value only one of
                // the two blocks can match; a type other than 0 or 1 starts nothing.
                if (type == 1){
                    switch (position){
                        case 0:
                            startActivity(new Intent(getContext(), CommodityInformationActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getContext(), CommoditySalesActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getContext(), InventoryActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getContext(), SalesReturnActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(getContext(), LeaseManageActivity.class));
                            break;
                        case 5:
                            startActivity(new Intent(getContext(), ContactManagementActivity.class));
                            break;
                        case 6:
                            startActivity(new Intent(getContext(), SufficientManageActivity.class));
                            break;
                        case 7:
                            startActivity(new Intent(getContext(), WhenManageActivity.class));
                            break;
                        case 8:
                            startActivity(new Intent(getContext(), IntegralManagementActivity.class));
                            break;
                        case 9:
                            startActivity(new Intent(getContext(), TheReportCenterActivity.class));
                            break;
                    }
                }
            }
        });
    }    private void getBanner() {

        // The first subscribeOn, Schedulers.io(), is the one nearest the source, so the request
        // runs there; the later subscribeOn(mainThread) only governs where the doOnSubscribe
        // action runs. observeOn(mainThread) makes onNext and onError run on the UI thread, where
        // touching easy and banner is allowed.
        new ModelPresenterImpl().selectImageUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<BannerBean>>() {
                    @Override
                    public void onNext(List<BannerBean> banners) {
                        // Calls toString on the result list, so a null list would throw here
                        // before the banner is touched.
                        Log.d("BannerBeanNext",banners.toString());
                        // Called on every result, including the first load started from initView,
                        // not only after a pull.
                        easy.getLayout().finishRefresh();
                        // The URLs keep the server's order, so the first BannerBean becomes the
                        // first slide; an empty result gives the banner an empty image list. The
                        // banner is then set up with a circle indicator, Glide loading, autoplay
                        // every 2500 ms and a centred indicator, and start() is called last, once
                        // all settings are in place.
                        List<String> bannerStr = new ArrayList<>();
                        for (int i = 0; i < banners.size(); i++) {
                            bannerStr.add(banners.get(i).getImgUrl());
                        }
                        //设置banner样式
                        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        //设置图片加载器
                        banner.setImageLoader(new GlideImageLoader());
                        //设置图片集合
                        banner.setImages(bannerStr);
                        //设置banner动画效果
                        banner.setBannerAnimation(Transformer.Default);
                        //设置自动轮播，默认为true
                        banner.isAutoPlay(true);
                        //设置轮播时间
                        banner.setDelayTime(2500);
                        //设置指示器位置（当banner模式中有指示器时）
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // super runs first so FilterSubscriber's own error handling still happens;
                    // then the spinner is closed so the user can pull again, and the banner keeps
                    // whatever images it already had.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("BannerBeanError",e.toString());
                        easy.getLayout().finishRefresh();
                    }
                });
    }
}
