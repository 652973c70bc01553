package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.LeaseBean;

/**
 * Rows of the lease list: client, phone, the leased goods, the due date and whether the lease is
 * still out or returned.
 */
public class LeaseAdapter extends BaseQuickAdapter<LeaseBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public LeaseAdapter(int layoutResId, @Nullable List<LeaseBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseBean.ListBean item) {
        helper.setText(R.id.name, item.getClient());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.content, item.getCommodityNames());
        helper.setText(R.id.time, "归还日期：" + item.getYdate());
        helper.setText(R.id.status, item.getStatus() == 1 ? "已归还" : "未归还");
    }
}
