/*
 * Binds user records to list rows with name, phone and avatar. setmContext must be called before
 * rows are bound, because convert passes that context to Glide.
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
import myyb.jxrj.com.bean.UserManageBean;

public class UserManageAdapter extends BaseQuickAdapter<UserManageBean.ListBean, BaseViewHolder> {
    private boolean FOLLOW;

    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public UserManageAdapter(int layoutResId, @Nullable List<UserManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserManageBean.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        // A missing head url shows the male default avatar for every user, since no sex is read
        // here.
        if (item.getHeadUrl() != null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            Glide.with(mContext).load(R.drawable.defaultman).into((ImageView) helper.getView(R.id.icon));
        }
    }

}
