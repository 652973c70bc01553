/*
 * Binds records that carry a remaining-use count to list rows, showing avatar, name, phone,
 * remaining count and expiry date. setmContext must run before rows are bound, because convert
 * loads images through Glide with that context.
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
import myyb.jxrj.com.bean.SufficientBean;

public class SufficientAdapter extends BaseQuickAdapter<SufficientBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public SufficientAdapter(int layoutResId, @Nullable List<SufficientBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SufficientBean.ListBean item) {
        if (item.getHeadUrl() != null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            // Without a head url, sex "0" gets the male default, any other non-null sex gets the
            // female one, and a null sex falls back to the male default.
            if (item.getSex() != null){
                Glide.with(mContext).load(item.getSex().equals("0")? R.drawable.defaultman:R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
            }else {
                Glide.with(mContext).load(R.drawable.defaultman).into((ImageView) helper.getView(R.id.icon));
            }
        }

        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        // The remaining count and validity are appended to their labels as returned, with no
        // formatting.
        helper.setText(R.id.content, "剩余次数：" + item.getOverFrequency());
        helper.setText(R.id.youxiaoqi, "有效期止：" + item.getValidity());
    }

}
