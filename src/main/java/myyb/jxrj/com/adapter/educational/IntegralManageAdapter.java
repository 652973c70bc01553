/*
 * Binds each student's points row. The avatar is either the student's head URL or a default
 * drawable chosen by sex, loaded through Glide with the context handed in through setmContext.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.IntegralBean;

/**
 * Binds a student's points row (avatar, name, phone, points left); setmContext must be called first
 * because Glide loads with mContext.
 */
public class IntegralManageAdapter extends BaseQuickAdapter<IntegralBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public IntegralManageAdapter(int layoutResId, @Nullable List<IntegralBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.ListBean item) {
        // Both a null and an empty head URL fall back to the default picture, so Glide only
        // receives a non-empty URL.
        if (item.getHeadUrl() != null && !item.getHeadUrl().isEmpty()) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            // sex is compared as text, and only "1" picks the female default. "0", null or any
            // other value picks the male one, and calling "1".equals keeps a null sex from
            // throwing.
            Glide.with(mContext).load("1".equals(item.getSex()) ? R.drawable.defaultwoman : R.drawable.defaultman).into((ImageView) helper.getView(R.id.icon));
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.content, "剩余积分：" + item.getOverIntegral());
        // Written as empty on every bind, so this list never shows validity text, even on a
        // recycled row.
        helper.setText(R.id.youxiaoqi, "");
    }
}
