/*
 * Binds each bulletin entry to a row with its send-object title, time, content and a status image.
 * setmContext must be called before binding, since Glide.with uses that field.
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
import myyb.jxrj.com.bean.BulletinBean;

public class AnnouncementsAdapter extends BaseQuickAdapter<BulletinBean.ListBean,BaseViewHolder> {

    private Context mContext;


    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public AnnouncementsAdapter(int layoutResId, @Nullable List<BulletinBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BulletinBean.ListBean item) {
        // Concatenating with "" turns each value into text, so a null value shows as "null".
        helper.setText(R.id.name,""+item.getSendObjectTitle());
        helper.setText(R.id.time,""+item.getTime());

        helper.setText(R.id.content,""+item.getContent());

        // Status 0 loads youxiao, and any other status loads shixiao.
        Glide.with(mContext)
                .load(item.getStatus()==0?R.drawable.youxiao:R.drawable.shixiao)
                .into((ImageView) helper.getView(R.id.icon));
    }
}
