/*
 * Binds a sales-return row with client name, money with a yuan sign, commodity names and date from
 * the consumer bean.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ConsumerBean;

public class SalesReturnAdapter extends BaseQuickAdapter<ConsumerBean.ListBeanX, BaseViewHolder> {

    public SalesReturnAdapter(int layoutResId, @Nullable List<ConsumerBean.ListBeanX> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumerBean.ListBeanX item) {
        helper.setText(R.id.name,item.getClient());
        // The yuan sign goes before the raw value, so money 30 reads "¥30".
        helper.setText(R.id.money,"¥"+item.getMoney());
        helper.setText(R.id.content,item.getCommodityNames());
        helper.setText(R.id.time,item.getXdate());
    }
}
