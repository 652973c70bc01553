/*
 * Binds each lease-return detail row to its list item, filling the commodity name, its format, the
 * lease price and the count from the detail bean.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.LeaseBean;

public class LeaseReturnAdapter extends BaseQuickAdapter<LeaseBean.ListBean.DetailsBean, BaseViewHolder> {

    public LeaseReturnAdapter(int layoutResId, @Nullable List<LeaseBean.ListBean.DetailsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseBean.ListBean.DetailsBean item) {
        helper.setText(R.id.title,item.getCommodityName());
        // A null format shows as an empty string rather than the text "null" that string
        // concatenation would give.
        helper.setText(R.id.content,""+(item.getFormat()==null?"":item.getFormat()));
        helper.setText(R.id.money,"¥"+item.getLeasePrice());
        // The count is shown as a quantity marker, so a count of 3 reads "*3".
        helper.setText(R.id.num,"*"+item.getCount());
    }
}
