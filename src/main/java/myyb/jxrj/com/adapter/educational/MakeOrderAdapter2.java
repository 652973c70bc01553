/*
 * Binds a commodity row for order making, showing name, brand, points value and how many times the
 * commodity appears in the cart list. It mirrors the cash order adapter except that the money
 * field shows points with no currency sign; setmContext must be called before binding because
 * Glide uses mContext.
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

public class MakeOrderAdapter2 extends BaseQuickAdapter<CommodityBean.CommoditiesBean.ListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Read only in convert to count cart copies; it starts empty, so counts stay 0 until
     * setMyCarList supplies the cart.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList = new ArrayList<>();
    private List<CommodityBean.CommoditiesBean.ListBean> carList = new ArrayList<>();
    /**
     * A single field reused by every row; convert zeroes it first so one row's count never carries
     * into the next.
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

    public MakeOrderAdapter2(int layoutResId, @Nullable List<CommodityBean.CommoditiesBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean.CommoditiesBean.ListBean item) {

        // Counts cart entries sharing this item's id; cart ids [7, 7, 2] with item id 7 give 2,
        // displayed as "*2".
        num = 0;
        for (int i = 0;i<myCarList.size();i++){
            if (item.getId()==myCarList.get(i).getId()){
                num++;
            }
        }

        helper.setText(R.id.num, "*" + num);

        helper.setText(R.id.title, item.getCommodityName());
        // Null brands display as an empty string.
        helper.setText(R.id.content,item.getBrand()==null?"":""+item.getBrand());
        // Points are shown as a bare number, so 120 points reads "120".
        helper.setText(R.id.money,""+item.getPoint());
        Log.d("sdgdsgdewrew",item.getAmount());
        // With a null URL the icon is cleared, so a recycled view does not keep the earlier
        // row's image.
        if (item.getCommodityUrl()!=null){
            Glide.with(mContext).load(item.getCommodityUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.icon));
        }
    }
}
