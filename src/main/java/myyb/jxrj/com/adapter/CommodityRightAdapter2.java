/*
 * Shows a read-only goods row: name, brand (blank when null), price with a currency sign, and a
 * picture. It has no add button, so binding uses only the context from setmContext. That setter
 * must run first, because this class's field hides the base class's context.
 */
package myyb.jxrj.com.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CommodityBean;

public class CommodityRightAdapter2 extends BaseQuickAdapter<CommodityBean.CommoditiesBean.ListBean,BaseViewHolder> {
    private Context mContext;
    private ViewGroup mViewGroup;
    private ImageView carView;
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

    public CommodityRightAdapter2(int layoutResId, @Nullable List<CommodityBean.CommoditiesBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommodityBean.CommoditiesBean.ListBean item) {
        helper.setText(R.id.title,item.getCommodityName());
        helper.setText(R.id.title,item.getCommodityName());
        helper.setText(R.id.content,item.getBrand()==null?"":item.getBrand());
        helper.setText(R.id.money,"¥"+item.getPrice());

        Log.d("sdgdsgdewrew",item.getCommodityUrl()+"");
        // Glide loads the remote URL when one is present. A null URL loads a local white drawable,
        // so the image view always gets a new picture and a recycled row does not keep the
        // previous product's image.
        if (item.getCommodityUrl()!=null){
            Glide.with(mContext).load(item.getCommodityUrl()).into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(mContext).load(R.drawable.bg_white).into((ImageView) helper.getView(R.id.icon));
        }
    }
}
