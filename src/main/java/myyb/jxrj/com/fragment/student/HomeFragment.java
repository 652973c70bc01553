/*
 * Builds a student home screen as one RecyclerView whose adapter holds no rows, only a header and
 * a footer view. The header carries an image banner filled from selectImageUrl and a
 * DynamicSoreView grid of six shortcut buttons. The footer carries three entries that each open
 * MYKGActivity with a different title extra. getBanner runs once from initRv and again on every
 * pull-to-refresh, and both of its callbacks end the refresh indicator. As the DynamicSoreView
 * callback, setGridView wires each grid page and maps taps on page 0 to activities by button
 * index, so it depends on the order set by setData.
 */
package myyb.jxrj.com.fragment.student;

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
import com.youth.banner.Transformer;

import fj.mtsortbutton.lib.DynamicSoreView;
import fj.mtsortbutton.lib.Interface.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.CommodityInformationActivity;
import myyb.jxrj.com.activity.MYKGActivity;
import myyb.jxrj.com.activity.student.ArrangingRecordsActivity;
import myyb.jxrj.com.activity.student.AskForLeaveActivity;
import myyb.jxrj.com.activity.student.ClassRecordActivity;
import myyb.jxrj.com.activity.student.CourseFeeQueryActivity;
import myyb.jxrj.com.activity.student.PaymentRecordsActivity;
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

public class HomeFragment extends BaseFragment implements IDynamicSore {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The six shortcut models from setData, in the order that setGridView's index switch expects.
     */
    private List<ButtonModel> buttonList;
    private boolean isPrepared;
    private DynamicSoreView dynamicSoreView;

    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    @BindView(R.id.tv_location_name)
    TextView location;
    private HomeAdapter adapter;
    private Banner banner;
    /**
     * Footer holding the three MYKGActivity entries; the header below holds the banner and
     * dynamicSoreView.
     */
    private View footView;
    private View heard;
    private Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.student_home;
    }

    @Override
    public void initView() {
        initRv();
    }

    private void initRv() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        // The adapter gets an empty row list, so the screen's content comes only from the header
        // and footer added below.
        adapter = new HomeAdapter(R.layout.item_home_list, stringArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        heard = LayoutInflater.from(getContext()).inflate(R.layout.home_heard, null);
        footView = LayoutInflater.from(getContext()).inflate(R.layout.home_foot, null);
        adapter.addHeaderView(heard);
        adapter.addFooterView(footView);
        // Must come after heard is inflated, because it looks up dynamicSoreView inside the
        // header.
        initDynamicSoreView();
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBanner();
            }
        });
        // Only refresh is offered; this screen has no paging.
        easy.setEnableLoadMore(false);
        banner = heard.findViewById(R.id.banner);
        // The three footer entries differ only in the title extra passed to MYKGActivity.
        View liucheng = footView.findViewById(R.id.liucheng);
        View apple = footView.findViewById(R.id.apple);
        View mykg = footView.findViewById(R.id.mykg);


        // First banner load; later loads come only from pull-to-refresh.
        getBanner();
        mykg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title", "蚂蚁快工");
                startActivity(intent);
            }
        });
        apple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title", "我家的苹果");
                startActivity(intent);
            }
        });
        liucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title", "软件定制流程");
                startActivity(intent);
            }
        });

    }

    private void initDynamicSoreView() {
        buttonList = setData();
        dynamicSoreView = (DynamicSoreView) heard.findViewById(R.id.dynamicSoreView);
        // Registering this fragment makes DynamicSoreView call setGridView with each page view,
        // its page index and that page's buttons.
        dynamicSoreView.setiDynamicSore(this);
        dynamicSoreView.setGridView(R.layout.viewpager_page).init(buttonList);
    }

    private void getBanner() {
        // A new presenter is created on every banner request.
        ModelPresenterImpl modelPresenter = new ModelPresenterImpl();
        modelPresenter.selectImageUrl()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new FilterSubscriber<List<BannerBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.d("BannerBeanError", e.toString());
                easy.getLayout().finishRefresh();
            }

            @Override
            public void onNext(List<BannerBean> bannerBeans) {
                Log.d("BannerBeanNext", bannerBeans.toString());
                // The refresh indicator is finished on success here and on failure in onError.
                easy.getLayout().finishRefresh();
                // Collects only the image URLs, in response order; an empty response yields an
                // empty image list.
                List<String> imageList = new ArrayList<>();
                for (int i = 0; i < bannerBeans.size(); i++) {
                    imageList.add(bannerBeans.get(i).getImgUrl());
                }
                //轮播
                banner.setBannerStyle(1);                                               //指示器样式
                banner.setImageLoader(new GlideImageLoader());                          //glide加载图片
                banner.setImages(imageList);                                            //添加图片
                banner.setBannerAnimation(Transformer.Default);                         //Banner滑动动画效果
                banner.isAutoPlay(true);                                                //设置自动轮播
                banner.setDelayTime(2500);                                              //设置轮播时间
                banner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）
                // The banner is reconfigured and restarted on every successful fetch, so a refresh
                // replaces the previous images.
                banner.start();

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the hidden state changes. On becoming visible it copies the cached user's
        // address into the location label, and leaves the label unchanged when no user info is
        // cached.
        if (!hidden) {
            UserDetails userInfo = App.getInstance().getUserInfo();
            if (userInfo != null) {
                Log.d("dasfdasfrwqer", userInfo.toString());
                location.setText(userInfo.getAddress());
            }
        }
    }

    /**
     * The list order is the index p that setGridView switches on, so reordering here changes which
     * activity each button opens.
     */
    private List<ButtonModel> setData() {
        List<ButtonModel> moduleArrayList = new ArrayList<ButtonModel>();
        ButtonModel module = new ButtonModel();
        module.setDrawableIcon(R.mipmap.shangkedengji);
        module.setName("上课记录");
        moduleArrayList.add(module);
        ButtonModel module1 = new ButtonModel();
        module1.setDrawableIcon(R.mipmap.xueshengguanli);
        module1.setName("课费查询");
        moduleArrayList.add(module1);

        ButtonModel module2 = new ButtonModel();
        module2.setDrawableIcon(R.mipmap.paikeguanli);
        module2.setName("排课记录");
        moduleArrayList.add(module2);
        ButtonModel module3 = new ButtonModel();
        module3.setDrawableIcon(R.mipmap.jiaofeichongzhi);
        module3.setName("缴费记录");
        moduleArrayList.add(module3);
        ButtonModel module4 = new ButtonModel();
        module4.setDrawableIcon(R.mipmap.qingjiaguanli);
        module4.setName("请假申请");
        moduleArrayList.add(module4);
        ButtonModel module5 = new ButtonModel();
        module5.setDrawableIcon(R.mipmap.jiaoshiguanli);
        module5.setName("商品查看");
        moduleArrayList.add(module5);
        return moduleArrayList;
    }


    @Override
    public void setGridView(View vPage, final int position, List buttonList) {
        // Each page gets its own SortButtonAdapter over the button list passed in, and its column
        // count from dynamicSoreView.
        GridView gridview = (GridView) vPage.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gridview);
        SortButtonAdapter adapter = new SortButtonAdapter(getContext(), buttonList);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // Only taps on page 0 navigate, and p is the index within that page. For example,
                // p = 2 opens ArrangingRecordsActivity, and p = 5 opens
                // CommodityInformationActivity with operation set to true.
                if (position == 0) {
                    switch (p) {
                        case 0:
                            startActivity(new Intent(getContext(), ClassRecordActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getContext(), CourseFeeQueryActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getContext(), ArrangingRecordsActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getContext(), PaymentRecordsActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(getContext(), AskForLeaveActivity.class));
                            break;
                        case 5:
                            Intent intent = new Intent(getContext(), CommodityInformationActivity.class);
                            intent.putExtra("operation", true);
                            startActivity(intent);
                            break;
                    }
                }

            }
        });
    }


}
