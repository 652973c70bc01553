/*
 * Binds each follow-up reminder row: text fields come from the item, and the gender icon and
 * avatar are loaded with Glide. Glide uses mContext, which must be set through setmContext before
 * any row is bound.
 */
package myyb.jxrj.com.activity.educational.remind;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.FollowRemindBean;
import myyb.jxrj.com.utils.UserUtils;

public class PotentialAdapter extends BaseQuickAdapter<FollowRemindBean.ListBean,BaseViewHolder> {
    /**
     * Context used by Glide. It is null until setmContext is called.
     */
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public PotentialAdapter(int layoutResId, @Nullable List<FollowRemindBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowRemindBean.ListBean item) {
        // The numeric mode is turned into display text by UserUtils.getMode. The day count gets a
        // "天" suffix.
        helper.setText(R.id.name,item.getStudentName())
                .setText(R.id.people,"跟进老师："+item.getPeopleName())
                .setText(R.id.day,item.getDay()+"天")
                .setText(R.id.mode,"跟进方式："+ UserUtils.getMode(item.getMode()))
                .setText(R.id.sdate,"最近跟进时间："+item.getSdate())
                .setText(R.id.content,item.getContent());
        // A sex value of "0" selects the man drawable, and any other value, or none, selects the
        // woman drawable.
        Glide.with(mContext).load("0".equals(item.getSex())?R.drawable.man:R.drawable.woman).into((ImageView) helper.getView(R.id.sex));
        // Falls back to a bundled drawable when the item has no head URL.
        Glide.with(mContext).load(item.getHeadUrl()==null?R.drawable.women:item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
    }
}
