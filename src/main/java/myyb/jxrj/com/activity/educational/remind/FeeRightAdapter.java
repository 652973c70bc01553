/*
 * Binds each student entry to one row: name, phone, day count and class count with unit suffixes,
 * course and balance. Glide loads a head picture and a sex icon into the row's two image views.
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
import myyb.jxrj.com.bean.PaymentTotalBean;

public class FeeRightAdapter extends BaseQuickAdapter<PaymentTotalBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Must be called before the first row is bound, since convert passes this context to
     * Glide.with.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public FeeRightAdapter(int layoutResId, @Nullable List<PaymentTotalBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentTotalBean.ListBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.phone,item.getPhone());
        helper.setText(R.id.day,item.getDay()+"天");
        helper.setText(R.id.course,item.getCourseName());
        helper.setText(R.id.courseFee,""+item.getBalance());
        helper.setText(R.id.courseNum,item.getOverClass()+"次");

        // A null head URL falls back to a default picture chosen by sex: 0 gives defaultman, any
        // other value defaultwoman. The sex icon below uses the same test.
        if (item.getHeadUrl()!=null) {
            Glide.with(mContext).load(item.getHeadUrl()).into((ImageView) helper.getView(R.id.icon));
        }else {
            Glide.with(mContext).load(item.getSex() == 0 ? R.drawable.defaultman : R.drawable.defaultwoman).into((ImageView) helper.getView(R.id.icon));
        }
        Glide.with(mContext).load(item.getSex() == 0 ? R.drawable.man : R.drawable.woman).into((ImageView) helper.getView(R.id.sex));

    }
}
