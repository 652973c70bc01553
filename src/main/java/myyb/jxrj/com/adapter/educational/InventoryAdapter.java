/*
 * Binds each stock row to the commodity name and its brand, category, current stock and alarm
 * threshold. Each value is concatenated behind a Chinese caption.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.StockBean;

/**
 * Binds a stock row: name, brand, type, stock and its alarm line.
 */
public class InventoryAdapter extends BaseQuickAdapter<StockBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public InventoryAdapter(int layoutResId, @Nullable List<StockBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockBean.ListBean item) {
        helper.setText(R.id.name, item.getCommodityName());
        helper.setText(R.id.brand, "品牌：" + item.getBrand());
        helper.setText(R.id.type, "分类：" + item.getTypeName());
        // The values are concatenated as they come, so a getter that returns null shows the word
        // null after its caption, for example 库存：null.
        helper.setText(R.id.amount, "库存：" + item.getAmount());
        helper.setText(R.id.stockCall, "报警线：" + item.getStockCall());
    }
}
