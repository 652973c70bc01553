/*
 * Shows goods that are bought with points: name, brand and point value, plus the same cart button
 * as the price-based goods list. An add appends the item to myCarList, animates a dot from the
 * button to the cart icon and posts the list on EventBus. A removal drops one equal entry and
 * posts again. The count shown is rebuilt on each bind from the list, and stock from the amount
 * field caps it. All four setters must be called before binding, since nothing here checks them.
 */
package myyb.jxrj.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.bean.GoodsView;

import org.greenrobot.eventbus.EventBus;

public class CommodityRightAdapter3 extends BaseQuickAdapter<CommodityBean.CommoditiesBean.ListBean,BaseViewHolder> {
    /**
     * This field hides the base class's context, so setmContext is the only source for Glide and
     * GoodsView.
     */
    private Context mContext;
    private ViewGroup mViewGroup;
    private ImageView carView;
    /**
     * Stays 0 until the cart icon's first layout is reported. Until then the animation ends at the
     * icon's left edge rather than its centre.
     */
    private int mShoppingCartWidth;
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList;

    public void setMyCarList(List<CommodityBean.CommoditiesBean.ListBean> myCarList) {
        this.myCarList = myCarList;
    }

    public void setmViewGroup(ViewGroup mViewGroup) {
        this.mViewGroup = mViewGroup;
    }

    public void setCarView(ImageView carView) {
        this.carView = carView;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public CommodityRightAdapter3(int layoutResId, @Nullable List<CommodityBean.CommoditiesBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommodityBean.CommoditiesBean.ListBean item) {
        helper.setText(R.id.title,item.getCommodityName());
        helper.setText(R.id.content,item.getBrand()==null?"":""+item.getBrand());
        helper.setText(R.id.money,item.getPoint()+"积分");

        if (item.getCommodityUrl()!=null){
            Glide.with(mContext).load(item.getCommodityUrl()).into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(mContext).load(R.drawable.bg_white).into((ImageView) helper.getView(R.id.icon));
        }
        final AnimShopButton add = helper.getView(R.id.add);
        add.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int count) {
                // Window coordinates let the dot cross between the list and the cart's container.
                // A cart at x 500 measured 80 wide makes the end x 540.
                int[] startLocation = new int[2];
                add.getLocationInWindow(startLocation);
                int[] endLocation = new int[2];
                carView.getLocationInWindow(endLocation);
                GoodsView goods = new GoodsView(mContext);
                goods.setCircleStartPoint(startLocation[0],startLocation[1]);
                goods.setCircleEndPoint(endLocation[0] + mShoppingCartWidth / 2,endLocation[1]);
                mViewGroup.addView(goods);
                goods.startAnimation();
                // The same item object is added once per tap, so the list holds one entry per
                // unit.
                myCarList.add(item);
                EventBus.getDefault().post(myCarList);

            }
            @Override
            public void onAddFailed(int addNum, FailType failType) {

            }
            @Override
            public void onDelSuccess(int count) {
                myCarList.remove(item);
                EventBus.getDefault().post(myCarList);
            }
            @Override
            public void onDelFaild(int delNum, FailType failType) {

            }
        });
        //由于控件需要宽度值 而一开始布局还没加载完成 会导致拿出来的宽度是0
        //所以要监听 有结果之后在拿数据
        ViewTreeObserver vto = carView.getViewTreeObserver();
        // A new listener is registered on every bind. Each one removes itself after its first
        // call, so listeners do not pile up across layouts.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //  每次调用此监听后都要移除 否则朕数在变化之后大小还是没有改变
                carView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mShoppingCartWidth = carView.getMeasuredWidth();
            }
        });

        // Counts the entries whose id equals this row's id. Two earlier adds of the item give 2,
        // and an empty list gives 0.
        int k=0;
        for (int i=0;i<myCarList.size();i++){
            if (myCarList.get(i).getId()==item.getId()){
                k++;
            }
        }
        add.setCount(k);

        int num2=0;
        try {
            String amount = item.getAmount();
            // "5.0" and "5" give 5; a null amount throws and counts as 0 stock.
            int index = amount.indexOf(".");
            num2=Integer.parseInt(index<0?amount:amount.substring(0,index));
        } catch (Exception e) {
            e.printStackTrace();
            num2=0;
        }

        // Positive stock becomes the button's upper limit. Zero or failed parsing switches it to
        // replenish mode with no limit set.
        if (num2>0){
            add.setMaxCount(num2);
            add.setReplenish(false);
        }else {
            add.setReplenish(true);
        }


    }
}
