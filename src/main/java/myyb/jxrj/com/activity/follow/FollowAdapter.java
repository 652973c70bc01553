/*
 * Fills one follow-up record per list row, setting labelled follower, mode and next-date texts
 * plus the raw date and content.
 */
package myyb.jxrj.com.activity.follow;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.FollowBean;
import myyb.jxrj.com.utils.UserUtils;

public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {
    public FollowAdapter(int layoutResId, @Nullable List<FollowBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.ListBean item) {
        // Follower name and mode codes go through UserUtils helpers before they are shown; the
        // date and content fields are set as they come.
        helper.setText(R.id.name, "跟进人：" + UserUtils.returnStr(item.getPeopleName()));
        helper.setText(R.id.time, item.getSdate());
        helper.setText(R.id.type, "跟进方式：" + UserUtils.getMode(item.getMode()));
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.time2, "下次跟进时间：" + item.getTdate());
    }
}
