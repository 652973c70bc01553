/*
 * Binds a commodity row for order making, showing name, brand, price and how many times the
 * commodity appears in the cart list. The cart list and context come through setters; setmContext
 * must run before binding because Glide needs mContext.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CommodityBean;

public class MakeOrderAdapter extends BaseQuickAdapter<CommodityBean.CommoditiesBean.ListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Used only by convert to count cart copies; its default is an empty list, so every count is 0
     * until setMyCarList is called.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList = new ArrayList<>();
    private List<CommodityBean.CommoditiesBean.ListBean> carList = new ArrayList<>();
    /**
     * Shared across rows and reset at the start of each convert, so it only holds the current
     * row's count.
     */
    int num = 0;
    public void setCarList(List<CommodityBean.CommoditiesBean.ListBean> carList) {
        this.carList = carList;
    }
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    public void setMyCarList(List<CommodityBean.CommoditiesBean.ListBean> myCarList) {
        this.myCarList = myCarList;
    }

    public MakeOrderAdapter(int layoutResId, @Nullable List<CommodityBean.CommoditiesBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean.CommoditiesBean.ListBean item) {
        // Counts entries in myCarList with the same id; cart ids [3, 5, 3] and an item id of 3
        // give num 2, shown as "*2".
        num = 0;
        for (int i = 0;i<myCarList.size();i++){
            if (item.getId()==myCarList.get(i).getId()){
                num++;
            }
        }

        helper.setText(R.id.num, "*" + num);

        // A null brand is shown as an empty string instead of "null".
        helper.setText(R.id.title, item.getCommodityName()); helper.setText(R.id.content,item.getBrand()==null?"":""+item.getBrand());
        // Shows the cash price with a yuan sign, unlike the points-based variant.
        helper.setText(R.id.money,"¥"+item.getPrice());
        Log.d("sdgdsgdewrew",item.getAmount());
        // With a null URL the icon is cleared, so a recycled view does not keep the previous row's
        // picture.
        if (item.getCommodityUrl()!=null){
            Glide.with(mContext).load(item.getCommodityUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.icon));
        }
    }
}
