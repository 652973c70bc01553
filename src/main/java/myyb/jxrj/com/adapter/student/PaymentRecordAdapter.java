/*
 * Renders payment records. Payer name, phone, course, time and amount go straight into text views,
 * and the numeric payment mode becomes a label in the type view.
 */
package myyb.jxrj.com.adapter.student;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.PaymentRecordBean;

public class PaymentRecordAdapter extends BaseQuickAdapter<PaymentRecordBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public PaymentRecordAdapter(int layoutResId, @Nullable List<PaymentRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PaymentRecordBean.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.course, item.getCourseName());
        helper.setText(R.id.time, item.getTime());
        // Prefixing an empty string turns the amount into a String before it reaches setText.
        helper.setText(R.id.money, "" + item.getMoney());
        helper.setText(R.id.money, "" + item.getMoney());
        // Mode 0 is cash and modes 1 to 5 are the other payment channels labelled below, in order.
        // A mode outside 0–5 sets no text, so the type view keeps what it held.
        if (item.getMode() == 0) {
            helper.setText(R.id.type, "现金");
        } else if (item.getMode() == 1) {
            helper.setText(R.id.type, "支付宝");
        } else if (item.getMode() == 2) {
            helper.setText(R.id.type, "微信");
        } else if (item.getMode() == 3) {
            helper.setText(R.id.type, "POS刷卡");
        } else if (item.getMode() == 4) {
            helper.setText(R.id.type, "银联转帐");
        } else if (item.getMode() == 5) {
            helper.setText(R.id.type, "课费转充");
        }
    }
}
