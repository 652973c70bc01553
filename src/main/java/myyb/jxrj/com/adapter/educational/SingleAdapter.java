/*
 * Binds each consumption item of a ConsumerBean list into one row of the given layout, filling the
 * name, price, brand and count views; BaseQuickAdapter calls convert once for each row it binds.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ConsumerBean;

public class SingleAdapter extends BaseQuickAdapter<ConsumerBean.ListBeanX.ListBean, BaseViewHolder> {
    public SingleAdapter(int layoutResId, @Nullable List<ConsumerBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerBean.ListBeanX.ListBean item) {
        helper.setText(R.id.name,item.getCommodityName());
        // Values are joined as returned, so a price of 12.5 shows as ¥12.5 and a count of 3 as *3.
        helper.setText(R.id.money,"¥"+item.getPrice());
        helper.setText(R.id.content,item.getBrand());
        helper.setText(R.id.num,"*"+item.getCount());
    }
}
