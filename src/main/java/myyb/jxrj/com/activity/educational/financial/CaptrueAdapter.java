/*
 * Binds payment-record items into list rows. Each row shows the name, course, phone, time, amount,
 * a payment-type label and a fixed icon, and tapping the row opens CaptureQueryActivity for that
 * item.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.PaymentRecord2Bean;
import myyb.jxrj.com.utils.DateTools;

public class CaptrueAdapter extends BaseQuickAdapter<PaymentRecord2Bean.ListBean, BaseViewHolder> {
    /**
     * Must be set through setmContext before any row is bound, because convert uses it both for
     * image loading and for starting the detail screen.
     */
    private Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    public CaptrueAdapter(int layoutResId, @Nullable List<PaymentRecord2Bean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaymentRecord2Bean.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.course, item.getCourseName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.time, item.getTime());
        // Appending an empty string turns the amount into a String for setText.
        helper.setText(R.id.money, item.getMoney() + "");
        helper.setText(R.id.type, DateTools.getPayType(item.getMode()));
        Glide.with(mContext).load(R.drawable.jiaofei).into((ImageView) helper.getView(R.id.icon));
        helper.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CaptureQueryActivity.class);
                // The whole item travels as the "bean" extra, so the detail screen reads it back
                // from the Intent.
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });
    }

}
