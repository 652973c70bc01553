/*
 * Shows goods rows, each with the count of that good in the cart and add and delete buttons that
 * change the cart list. After each change the cart list is posted on EventBus's default bus.
 * setMyCarList stores the caller's list itself, so changes here appear in the caller's list. Each
 * row's count comes from scanning the cart for entries with the same id, e.g. a cart holding one
 * good twice shows 2 on that row.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CommodityBean;
import myyb.jxrj.com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车页适配器
 */
public class CarAdapter extends BaseQuickAdapter<CommodityBean.CommoditiesBean.ListBean,BaseViewHolder> {

    private Context mContext;

    public CarAdapter(int layoutResId, @Nullable List<CommodityBean.CommoditiesBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setMyCarList(List<CommodityBean.CommoditiesBean.ListBean> myCarList) {
        this.myCarList=myCarList;
    }

    /**
     * Holds one entry per unit added, so repeated entries are how quantity is kept.
     */
    private List<CommodityBean.CommoditiesBean.ListBean> myCarList=new ArrayList<>();
    /**
     * A scratch counter, reset at the start of each bind.
     */
    int num=0;

    @Override
    protected void convert(final BaseViewHolder helper, final CommodityBean.CommoditiesBean.ListBean item) {

        num=0;
        for (int i=0;i<myCarList.size();i++){
            if (item.getId()==myCarList.get(i).getId()){
                num++;
            }
        }
        helper.setText(R.id.num,""+num);

        helper.setText(R.id.name,item.getCommodityName());

        helper.setText(R.id.money,"\u00a5"+Double.parseDouble(item.getPrice()));

        helper.getView(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判断是否超过数量
                String amount=item.getAmount();
                // The stock amount is cut at its ".", e.g. "12.00" gives 12; with no dot the whole
                // string is read, e.g. "12" gives 12.
                int index=amount.indexOf(".");
                String inventory=index<0?amount:amount.substring(0,index);
                String s=((TextView) helper.getView(R.id.num)).getText().toString();
                // Adding is allowed only while stock exceeds the count shown, e.g. stock 3 with 3
                // shown is refused with a toast.
                if (Integer.parseInt(inventory)>Integer.parseInt(s)){
                    myCarList.add(item);
                    EventBus.getDefault().post(myCarList);

                    int num = 0;
                    for (int i = 0; i < myCarList.size(); i++) {
                        if (item.getId() == myCarList.get(i).getId()) {
                            num++;
                        }
                    }
                    helper.setText(R.id.num, "" + num);

                    helper.setText(R.id.money, "￥" + Double.parseDouble(item.getPrice()));


                }else {
                    ToastUtils.ToastMessage(mContext,"超过库存数量");
                }

            }
        });

        helper.getView(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removes the first cart entry equal to this item, and only one unit per tap.
                myCarList.remove(item);
                EventBus.getDefault().post(myCarList);

                int num = 0;
                for (int i = 0; i < myCarList.size(); i++) {
                    if (item.getId() == myCarList.get(i).getId()) {
                        num++;
                    }
                }

                // When the last unit is gone, every row is rebound; otherwise only this row's
                // count text changes.
                if (num==0){
                    notifyDataSetChanged();
                }
                helper.setText(R.id.num, "" + num);

                helper.setText(R.id.money, "￥" + Double.parseDouble(item.getPrice()));

            }
        });
    }
}
