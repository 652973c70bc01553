/*
 * Binds teacher records to list rows: name, phone, course, a part-time or full-time label from
 * type, a head image or sex-based default avatar, a sex icon, and a status badge. Rows with status
 * 0 keep the type label and color it by type. Any other status replaces the label with a departed
 * marker and turns both name and label red. setmContext must be called before binding, because
 * every image load uses that context.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.TeacherBean;

public class TeacherManageAdapter extends BaseQuickAdapter<TeacherBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public TeacherManageAdapter(int layoutResId, @Nullable List<TeacherBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.content, item.getCourseName());
        // Type 1 reads as part-time and any other value as full-time. A non-zero status overwrites
        // this text below.
        helper.setText(R.id.type, item.getType() == 1 ? "兼职" : "全职");
        if (item.getHeadUrl() != null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else {
            Glide.with(mContext).load(item.getSex() == 0 ? R.drawable.defaultman : R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        }
        Glide.with(mContext).load(item.getSex() == 0 ? R.drawable.man : R.drawable.woman).into((ImageView) helper.getView(R.id.sex));

        // Both branches set the name and type colors, so a recycled row never keeps the red of a
        // previous departed teacher.
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.name, Color.parseColor("#2B2B2B"));
            if (item.getType() == 1) {
                helper.setTextColor(R.id.type, Color.parseColor("#2FDA6A"));
                Glide.with(mContext).load(R.drawable.jianzhi).into((ImageView) helper.getView(R.id.ic));
            } else {
                helper.setTextColor(R.id.type, Color.parseColor("#3CCBFF"));
                Glide.with(mContext).load(R.drawable.ok).into((ImageView) helper.getView(R.id.ic));
            }
        } else {
            helper.setText(R.id.type, "离职");
            helper.setTextColor(R.id.name, Color.parseColor("#F13330"));
            helper.setTextColor(R.id.type, Color.parseColor("#F13330"));
            Glide.with(mContext).load(R.drawable.lizhi).into((ImageView) helper.getView(R.id.ic));
        }
    }

}
