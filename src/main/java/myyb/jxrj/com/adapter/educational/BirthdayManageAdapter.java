/*
 * Binds each birthday entry to a row with name, birthday, phone, day count, sex icon and head
 * image. setmContext must be called before binding, since both Glide loads use that field.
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
import myyb.jxrj.com.bean.BirthdayBean;

public class BirthdayManageAdapter extends BaseQuickAdapter<BirthdayBean.ListBean,BaseViewHolder> {


    private Context mContext;
    private boolean FOLLOW;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setFOLLOW(boolean FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    public BirthdayManageAdapter(int layoutResId, @Nullable List<BirthdayBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BirthdayBean.ListBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.birthday,item.getBirthDay());

        helper.setText(R.id.phone,item.getPhone());
        // The day count gets the suffix 天, e.g. a count of 3 shows "3天".
        helper.setText(R.id.time,item.getDay()+"天");

        // Sex "0" picks the male icon and anything else, or none, the female one.
        Glide.with(mContext).load("0".equals(item.getSex())?R.drawable.man:R.drawable.woman).into((ImageView) helper.getView(R.id.sex));
        // A null head URL loads the women drawable; otherwise the image loads from the URL.
        Glide.with(mContext).load(item.getHeadUrl()==null?R.drawable.women:item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));

    }
}
