/*
 * Binds one lease reminder to each list row, writing the client, phone, day count with a 天 suffix
 * and commodity names into the row layout given to the constructor.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.LeaseRemindBean;

public class LeaseAdapter extends BaseQuickAdapter<LeaseRemindBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The layout id and starting data go straight to BaseQuickAdapter; LeaseActivity passes
     * item_lease_remind and its own list.
     */
    public LeaseAdapter(int layoutResId, @Nullable List<LeaseRemindBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseRemindBean.ListBean item) {
        helper.setText(R.id.name,item.getClient());
        helper.setText(R.id.phone,item.getPhone());

        // The 天 unit is appended to the day count, so 3 becomes "3天".
        helper.setText(R.id.day,item.getDay()+"天");
        helper.setText(R.id.content,item.getCommodityNames());


    }
}
