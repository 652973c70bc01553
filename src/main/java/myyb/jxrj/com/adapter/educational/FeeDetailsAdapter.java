/*
 * Binds each refund-lookup row to a course's name, remaining balance, validity end and remaining
 * lesson count, each behind a fixed Chinese caption. The text fields pass through
 * UserUtils.returnStr first.
 */
package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.RefundBean;
import myyb.jxrj.com.utils.UserUtils;

/**
 * A leaving student's course balances (the rows of the refund lookup).
 */
public class FeeDetailsAdapter extends BaseQuickAdapter<RefundBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public FeeDetailsAdapter(int layoutResId, @Nullable List<RefundBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.ListBean bean) {
        helper.setText(R.id.name, UserUtils.returnStr(bean.getCourseName()));
        helper.setText(R.id.money, "剩余余额：" + UserUtils.returnStr(bean.getBalance()));
        helper.setText(R.id.day, "有效期止：" + UserUtils.returnStr(bean.getValidity()));
        // overClass is an int, so it is concatenated directly without returnStr. For example, 5
        // gives 剩余课次：5次 and 0 gives 剩余课次：0次.
        helper.setText(R.id.classNum, "剩余课次：" + bean.getOverClass() + "次");
    }
}
