/*
 * Fills each course-fee row from a CourseFeeBean.ListBean with name, phone, course name, remaining
 * balance, remaining classes and validity end date. It also loads an avatar and a sex icon through
 * Glide. setContext must be called before rows are bound, because every convert call passes
 * mContext to Glide.with.
 */
package myyb.jxrj.com.activity.educational.coursefee;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CourseFeeBean;

public class CourseFeeAdapter extends BaseQuickAdapter<CourseFeeBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private boolean FOLLOW;

    public void setFOLLOW(boolean FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public CourseFeeAdapter(int layoutResId, @Nullable List<CourseFeeBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseFeeBean.ListBean item) {
        helper.setText(R.id.name, item.getName() + "");
        helper.setText(R.id.phone, item.getPhone() + "");
        // A null course name shows as an empty value after the label.
        helper.setText(R.id.courseName, "课程名称：" +(item.getCourseName() == null ? "" : item.getCourseName()));

       helper.setText(R.id.money, "剩余金额：" + item.getBalance());
       helper.setText(R.id.courseNum, "剩余课次：" + (TextUtils.isEmpty(item.getOverClass() + "") ? 0 : item.getOverClass() + ""));

       // A null or empty validity shows only the label.
       helper.setText(R.id.courseTime, "有效期止：" + (TextUtils.isEmpty(item.getValidity()) ? "" : item.getValidity()));
        // The avatar is chosen in order: the head URL if present, then a default picture by sex,
        // then nothing.
        if (item.getHeadUrl() != null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        } else if (item.getSex() != null) {
            // Sex "0" picks the male default picture, and any other non-null value picks the
            // female one.
            Glide.with(mContext).load(item.getSex().equals("0") ? R.drawable.defaultman : R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        } else {
            // Loading null clears any image left in a recycled row.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.icon));
        }

        // The sex icon is set only when sex is known; otherwise the recycled view is cleared.
        if (item.getSex() != null) {
            // As with the avatar, "0" selects the male icon and any other value selects the female
            // icon.
            Glide.with(mContext).load(item.getSex().equals("0") ? R.drawable.man : R.drawable.woman).into((ImageView) helper.getView(R.id.sex));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.sex));
        }
    }
}
