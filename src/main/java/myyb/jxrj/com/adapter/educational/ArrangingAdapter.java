/*
 * Binds each scheduled-course entry to a row showing student, course, teacher, time range, cost, a
 * head image and a sex icon. setmContext must be called first, because both images load through
 * Glide with that field.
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
import myyb.jxrj.com.bean.ArrangingBean;

/**
 * 排课适配器
 */
public class ArrangingAdapter extends BaseQuickAdapter<ArrangingBean.ListBean,BaseViewHolder> {


    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public ArrangingAdapter(int layoutResId, @Nullable List<ArrangingBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangingBean.ListBean item) {
        helper.setText(R.id.name,item.getStudentName());
        helper.setText(R.id.course,item.getCourseName());

        helper.setText(R.id.teacher,item.getTeacherName());

        // The text is the week, a space, then start and end joined by "-", e.g. "Mon", "9:00" and
        // "10:00" give "Mon 9:00-10:00".
        helper.setText(R.id.time,item.getWeek()+" "+item.getSdate()+"-"+item.getEdate());

        helper.setText(R.id.money,""+item.getCost());
        // With a head URL the image loads from it. Without one, a default picture is chosen by
        // sex: "0" gives defaultman and anything else gives defaultwoman.
        if (item.getHeadUrl()!=null){
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(mContext).load(item.getSex().equals("0")?R.drawable.defaultman:R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        }
        Glide.with(mContext).load(item.getSex().equals("0")?R.drawable.man:R.drawable.woman).into((ImageView) helper.getView(R.id.sex));

    }
}
