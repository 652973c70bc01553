/*
 * Binds records that carry remaining minutes to list rows, showing avatar, name, phone, minutes
 * left and expiry date. convert loads avatars through Glide with the context from setmContext,
 * which must be set before binding.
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
import myyb.jxrj.com.bean.PianoTimeBean;

public class WhenManageAdapter extends BaseQuickAdapter<PianoTimeBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public WhenManageAdapter(int layoutResId, @Nullable List<PianoTimeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PianoTimeBean.ListBean item) {
        if (item.getHeadUrl() != null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            // The null check comes first because equals is then called on sex. A null sex gives
            // the male default, "0" gives male, and any other value gives female.
            if (item.getSex() == null){
                Glide.with(mContext).load(R.drawable.defaultman).into((ImageView) helper.getView(R.id.icon));

            }else {
                Glide.with(mContext).load(item.getSex().equals("0")? R.drawable.defaultman:R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
            }
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        // Minutes and validity are appended to their labels without formatting.
        helper.setText(R.id.content, "剩余分钟数：" + item.getOverMinute());
        helper.setText(R.id.youxiaoqi, "有效期止：" + item.getValidity());
    }

}
