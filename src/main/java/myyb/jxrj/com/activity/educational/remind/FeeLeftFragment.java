/*
 * Loads the left tab's students in a single request and lays them out as a table with fixed
 * headings in a ScrollablePanel. initView creates the presenter and adapter, then starts the first
 * load. setInquire stores new search text and loads again. Each load cancels the previous
 * subscription, runs the request on an io thread and handles the reply on the main thread: onNext
 * shows the total in num, and onSuccess rebuilds all three adapter lists before setting the
 * adapter on the panel.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.kelin.scrollablepanel.library.ScrollablePanel;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.R;
import myyb.jxrj.com.activity.educational.reportcenter.StudentContent;
import myyb.jxrj.com.activity.educational.reportcenter.StudentTitle;
import myyb.jxrj.com.app.App;
import myyb.jxrj.com.base.BaseFragment;
import myyb.jxrj.com.bean.PaymentTotalBean;
import myyb.jxrj.com.net.FilterSubscriber;
import myyb.jxrj.com.utils.SpfsUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 课费不足--left
 */
public class FeeLeftFragment extends BaseFragment {


    /**
     * Passed as given to getClassRemind. Only inquire changes, through setInquire; pageNo stays 1.
     */
    private String inquire = "";
    private String mode = "0";
    private String pageSize = "";
    private String isPage = "0";
    private int pageNo = 1;
    private ModelPresenterImpl mModelPresenter;
    private Subscription mSubscription;
    private FeeLeftAdapter adapter;
    @BindView(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;
    @BindView(R.id.num)
    TextView num;


    public static FeeLeftFragment getInstance() {
        return new FeeLeftFragment();
    }

    @Override
    public void initView() {
        mModelPresenter = new ModelPresenterImpl();
        adapter = new FeeLeftAdapter();
        initData();
    }

    private void initData() {
        showLoding("加载中...");
        // Cancelling the older request keeps a slow earlier reply from overwriting the table after
        // a newer search.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = mModelPresenter.getClassRemind(SpfsUtils.readString(getContext(
        ), "token"), App.getInstance().getUserInfo().getBranch(), inquire, mode, "" + pageNo, pageSize, isPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<PaymentTotalBean>() {
                    @Override
                    public void onNext(PaymentTotalBean bean) {
                        Log.d("FeeLeftFragmentNext", bean.toString());
                        hideLoding();
                        // Prefixing an empty string makes the sum a String; setText with a bare
                        // int would treat it as a resource id.
                        num.setText(""+bean.getSum());
                        onSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only hides the loading view; the table keeps whatever it showed before.
                        super.onError(e);
                        hideLoding();
                        Log.d("FeeLeftFragmentError", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void onSuccess(PaymentTotalBean bean) {
        List<PaymentTotalBean.ListBean> list = bean.getList();


        adapter.setRoomInfoList(list);

        List<StudentTitle> dateInfoList = new ArrayList<>();

        dateInfoList.add(new StudentTitle("课程名称"));
        dateInfoList.add(new StudentTitle("剩余课费"));
        dateInfoList.add(new StudentTitle("剩余课次"));
        dateInfoList.add(new StudentTitle("有效期止"));
        // The empty fifth heading makes getColumnCount return 5: column 0 for name and phone, plus
        // four value columns that read headings 0 to 3.
        dateInfoList.add(new StudentTitle(""));

        adapter.setDateInfoList(dateInfoList);

        List<List<StudentContent>> ordersList = new ArrayList<>();

        // Each row's cells follow the heading order: course name, balance, remaining classes, end
        // of validity. The "" + prefix turns a null value into the text null.
        for (int i = 0; i < list.size(); i++) {
            List<StudentContent> orderList = new ArrayList<>();
            PaymentTotalBean.ListBean listBean = list.get(i);
            orderList.add(new StudentContent(""+listBean.getCourseName()));
            orderList.add(new StudentContent(""+listBean.getBalance()));
            orderList.add(new StudentContent(""+listBean.getOverClass()));
            orderList.add(new StudentContent(""+listBean.getValidity()));
             ordersList.add(orderList);
        }


        adapter.setOrdersList(ordersList);
        // Setting the adapter again after every load makes the panel read the new lists, since the
        // setters send no change notice.
        scrollablePanel.setPanelAdapter(adapter);
    }

    /** A list still on its way when the tab's views go is let go with them. */
    @Override
    public void onDestroyView() {
        if (mSubscription != null) mSubscription.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_left;
    }


    public void setInquire(String inquire) {
        this.inquire = inquire;
        // Reloads at once with the new text. pageNo is not reset, and nothing else changes it.
        initData();
    }
}
