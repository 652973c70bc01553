/*
 * Teacher home screen: a pull-to-refresh list whose header holds an image carousel and a paged
 * grid of six shortcut buttons, and whose footer holds three links that each open the same
 * activity with a different title extra. initView builds the list once, and the carousel is loaded
 * from the server at start and again on each pull. Tapping the location label fetches the
 * teacher's branches, caches them and shows a dimmed popup where a branch is picked from an action
 * sheet and saved. On success the cached user info and the label are updated.
 */
package myyb.jxrj.com.fragment.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.adorkable.iosdialog.ActionSheetDialog;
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
import myyb.jxrj.com.activity.educational.ClassRegistrationActivity;
import myyb.jxrj.com.activity.teacher.AskLeaveActivity;
import myyb.jxrj.com.activity.teacher.ClassRecordActivity;
import myyb.jxrj.com.activity.teacher.CurriculumActivity;
import myyb.jxrj.com.activity.teacher.StudentListActivity;
import myyb.jxrj.com.adapter.educational.HomeAdapter;
import myyb.jxrj.com.adapter.educational.SortButtonAdapter;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.BannerBean;
import myyb.jxrj.com.bean.ButtonModel;
import myyb.jxrj.com.bean.TeacherBranchBean;
import myyb.jxrj.com.bean.UserDetails;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.GlideImageLoader;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 教师端
 */
public class HomeFragment extends BaseFragment implements IDynamicSore {
    private boolean isPrepared;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts with an empty row list; the visible content comes from the header and footer views
     * added in initRv.
     */
    private HomeAdapter adapter;
    @BindView(R.id.easy)
    SmartRefreshLayout easy;
    private Handler handler = new Handler();

    private Banner banner;
    @BindView(R.id.tv_location_name)
    TextView location;
    /**
     * The six shortcut entries built by setData; their order fixes the click positions handled in
     * setGridView.
     */
    private List<ButtonModel> buttonList;
    private DynamicSoreView dynamicSoreView;
    /**
     * Branches cached after the first fetch that returned more than one entry, and null until
     * then. showCourse reads it, and it is always set before the branch popup can open.
     */
    private List<TeacherBranchBean> mTeacherBranchBean;
    /**
     * Text view of the most recently shown popup; its text is the selected branch and is empty
     * until the user picks one.
     */
    private TextView branchNameTV;
    /**
     * Branch name captured when saving starts, so the success callback writes the same value that
     * was sent.
     */
    private String chooseBranch = "";

    /**
     * Header view holding the carousel and the button grid; the footer below holds the three link
     * views.
     */
    private View homeHeard;
    private View homeFoot;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_home;
    }

    @Override
    public void initView() {
        initRv();
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the branch chooser, fetching the list from the server only when nothing is
                // cached.
                getBranch();
            }
        });
    }


    /**
     * Sets up the vertical list and attaches the header and footer, then looks up views inside
     * them, so both must be inflated before initDynamicSoreView and the banner and link lookups.
     */
    private void initRv() {
        List<String> list = new ArrayList<>();
        adapter = new HomeAdapter(R.layout.item_home_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Inflated with a null parent because the adapter hosts them as header and footer instead
        // of the RecyclerView directly.
        homeHeard = LayoutInflater.from(getContext()).inflate(R.layout.home_heard, null);
        homeFoot = LayoutInflater.from(getContext()).inflate(R.layout.home_foot, null);
        adapter.addHeaderView(homeHeard);
        adapter.addFooterView(homeFoot);
        initDynamicSoreView();
        easy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBanner();
            }
        });

        // Only pull-down refresh is used and there is no paging, so load-more is turned off.
        easy.setEnableLoadMore(false);
        banner = (Banner) homeHeard.findViewById(R.id.banner);
        View liucheng = homeFoot.findViewById(R.id.liucheng);
        View apple = homeFoot.findViewById(R.id.apple);
        View mykg = homeFoot.findViewById(R.id.mykg);
        // First carousel load; later loads come from the refresh listener above.
        getBanner();

        // The footer links share one activity, and the "title" extra is the only thing that tells
        // them apart.
        mykg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title","蚂蚁快工");
                startActivity(intent);
            }
        });

        apple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title","我家的苹果");
                startActivity(intent);
            }
        });

        liucheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MYKGActivity.class);
                intent.putExtra("title","软件定制流程");
                startActivity(intent);
            }
        });



    }

    /**
     * Builds the button data, then registers this fragment as the IDynamicSore callback, whose
     * setGridView wires each grid page, before calling init with the list.
     */
    private void initDynamicSoreView() {
        buttonList = setData();
        dynamicSoreView = (DynamicSoreView) homeHeard.findViewById(R.id.dynamicSoreView);
        dynamicSoreView.setiDynamicSore(this);
        dynamicSoreView.setGridView(R.layout.viewpager_page).init(buttonList);
    }

    /**
     * Requests banner data on an IO thread and handles the result on the main thread. Both success
     * and error end the refresh animation, so the pull indicator stops whichever way the request
     * ends.
     */
    private void getBanner() {

        new ModelPresenterImpl()
                .selectImageUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {


                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<BannerBean>>() {
                    @Override
                    public void onNext(List<BannerBean> bean) {
                        Log.d("BannerBeanNext", bean.toString());
                        easy.getLayout().finishRefresh();
                        // Keeps the server order, so bean i becomes slide i: three banners give
                        // three URLs in the same order.
                        List<String> imageUrl = new ArrayList<>();
                        for (int i = 0; i < bean.size(); i++) {
                            imageUrl.add(bean.get(i).getImgUrl());
                        }
                        //设置内置样式
                        banner.setBannerStyle(1);
                        //设置图片加载器
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(imageUrl);
                        banner.setBannerAnimation(Transformer.Default);
                        banner.isAutoPlay(true);
                        banner.setDelayTime(2500);
                        banner.setIndicatorGravity(6);
                        //banner设置方法全部调用完毕时最后调用
                        banner.start();
                    }

                    // Errors are logged and still end the refresh; the carousel is not touched and
                    // keeps its current slides.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("BannerBeanError", e.toString());
                        easy.getLayout().finishRefresh();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * When the fragment becomes visible again, the label is rebuilt from the cached user info as
     * unit name followed by branch, so a changed branch shows up. If the info is null, the label
     * is left as it was.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserDetails info = App.getInstance().getUserInfo();
            if (info != null) {
                location.setText(info == null ? "" : info.getUnitName() + info.getBranch());
            }
        }
    }

    /**
     * Builds the shortcuts in a fixed order, from class registration at index 0 to goods viewing
     * at index 5, matching the switch in setGridView.
     */
    private List<ButtonModel> setData() {
        //Icon 名字
        List<ButtonModel> tempList = new ArrayList<ButtonModel>();
        ButtonModel modol1 = new ButtonModel();
        modol1.setDrawableIcon(R.drawable.shangkedengji);
        modol1.setName("上课登记");
        tempList.add(modol1);


        ButtonModel modol2 = new ButtonModel();
        modol2.setDrawableIcon(R.drawable.kechenganpai);
        modol2.setName("课程安排");
        tempList.add(modol2);


        ButtonModel modol3 = new ButtonModel();
        modol3.setDrawableIcon(R.drawable.shangkejilu);
        modol3.setName("上课记录");
        tempList.add(modol3);

        ButtonModel modol4 = new ButtonModel();
        modol4.setDrawableIcon(R.drawable.xueshengmingdan);
        modol4.setName("学生名单");
        tempList.add(modol4);

        ButtonModel modol5 = new ButtonModel();
        modol5.setDrawableIcon(R.drawable.qingjia);
        modol5.setName("请假名单");
        tempList.add(modol5);

        ButtonModel modol6 = new ButtonModel();
        modol6.setDrawableIcon(R.drawable.shangpin);
        modol6.setName("商品查看");
        tempList.add(modol6);
        return tempList;
    }

    /**
     * Called back with a grid page view. It sets the column count, fills the grid with the given
     * buttons and routes taps. Only type 0 reacts to clicks, and its positions 0 to 5 follow
     * setData's order, so reordering setData requires reordering these cases.
     */
    @Override
    public void setGridView(View view, final int type, List list) {
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        dynamicSoreView.setNumColumns(gridView);
        gridView.setAdapter(new SortButtonAdapter(getContext(), list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 0) {
                    switch (position) {
                        case 0:
                            startActivity(new Intent(getContext(), ClassRegistrationActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getContext(), CurriculumActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getContext(), ClassRecordActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getContext(), StudentListActivity.class));
                            break;
                        case 4:
                            startActivity(new Intent(getContext(), AskLeaveActivity.class));
                            break;
                        case 5:
                            // Only the goods screen gets an extra, with "operation" set to true.
                            Intent intent = new Intent(getContext(), CommodityInformationActivity.class);
                            intent.putExtra("operation", true);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Uses the same label rule as onHiddenChanged; it runs after a branch is saved.
     */
    public void setUserAddress() {
        UserDetails info = App.getInstance().getUserInfo();
        if (info != null) {
            location.setText(info == null ? "" : info.getUnitName() + info.getBranch());
        }
    }

    /**
     * Uses the cached branch list when present and otherwise fetches it. A null or empty result,
     * or a result with exactly one branch, changes nothing and shows no popup, and errors are
     * ignored. So the list is cached and shown only when there are two or more branches.
     */
    private void getBranch() {
        if (mTeacherBranchBean != null && !mTeacherBranchBean.isEmpty()) {
            showBranch();
            return;
        }
        new ModelPresenterImpl()
                .getTeacherBranch(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<List<TeacherBranchBean>>() {
                    @Override
                    public void onNext(List<TeacherBranchBean> bean) {
                        if (bean == null || bean.isEmpty()) {
                            return;
                        }
                        // A single branch is not cached, so the next tap fetches the list again.
                        if (bean.size() > 1) {
                            mTeacherBranchBean = bean;
                            showBranch();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void showBranch() {
        registration();
    }

    /**
     * Shows a branch chooser popup at the screen centre and dims the activity window to half
     * alpha; the dismiss listener restores full alpha. The popup is not focusable and ignores
     * outside touches, so here it closes through the sure button once a branch has been chosen.
     */
    public void registration() {
        LayoutInflater infalInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置弹窗布局
        View popView = infalInflater.inflate(
                R.layout.pop_select_branch, null);
        final PopupWindow window = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(false);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
        final WindowManager.LayoutParams params = getActivity().getWindow()
                .getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        //加载弹出层
        window.showAtLocation(popView, Gravity.CENTER, 0, 40);
        // Stored in a field so showCourse's item clicks and the sure handler read the same text
        // view.
        branchNameTV = (TextView) popView.findViewById(R.id.branchName);
        popView.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                if (TextUtils.isEmpty(branchNameTV.getText())) {
                    // Empty text means no branch has been chosen yet, so the popup stays open.
                    showErr("请选择分店");
                    return;
                }
                // The request starts before the popup closes; saveBranch reads the text view at
                // call time.
                saveBranch();
                window.dismiss();
            }
        });

        branchNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourse();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window alpha that was halved when the popup opened.
                window.dismiss();
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Lists every cached branch in an action sheet that cannot be cancelled by touching outside.
     * Choosing item i writes branch i's name into the popup's text view; picking the second entry,
     * for example, shows mTeacherBranchBean.get(1).getBranch().
     */
    private void showCourse() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity())
                .builder()
                .setTitle("请选择操作")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        for (int i = 0; i < mTeacherBranchBean.size(); i++) {
            // Copied into a final local because the anonymous listener can capture only final
            // variables.
            final int finalI = i;
            actionSheetDialog.addSheetItem(mTeacherBranchBean.get(i).getBranch(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            branchNameTV.setText(mTeacherBranchBean.get(finalI).getBranch());
                        }
                    });
        }
        actionSheetDialog.show();
    }

    /**
     * Sends the chosen name to the server. On success the cached user info gets the new branch and
     * setUserAddress refreshes the label. On failure only a message is shown, and the cached
     * branch stays unchanged.
     */
    private void saveBranch() {
        ModelPresenterImpl modelPresenter = new ModelPresenterImpl();
        chooseBranch = branchNameTV.getText().toString();
        modelPresenter
                .saveTeacherBranch(token, chooseBranch)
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
                    public void onNext(Object bean) {
                        App.getInstance().getUserInfo().setBranch(chooseBranch);
                        setUserAddress();
                        showResult("保存成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showResult("保存失败");
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
