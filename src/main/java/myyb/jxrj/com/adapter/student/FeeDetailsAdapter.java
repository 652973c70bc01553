/*
 * Fills one row per course balance with the course name, remaining balance, expiry date and
 * remaining class count, each after a Chinese label.
 */
package myyb.jxrj.com.adapter.student;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ClassMoneyBean;
import myyb.jxrj.com.utils.UserUtils;

public class FeeDetailsAdapter extends BaseQuickAdapter<ClassMoneyBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public FeeDetailsAdapter(int layoutResId, @Nullable List<ClassMoneyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassMoneyBean.ListBean bean) {
        // The name, balance and expiry pass through UserUtils.returnStr before display. The
        // remaining-class count is concatenated as it is and followed by 次.
        helper.setText(R.id.name, UserUtils.returnStr(bean.getCourseName()));
        helper.setText(R.id.money, "剩余余额：" + UserUtils.returnStr(bean.getBalance()));
        helper.setText(R.id.day, "有效期止：" + UserUtils.returnStr(bean.getValidity()));
        helper.setText(R.id.classNum, "剩余课次：" +bean.getOverClass() + "次");
    }
}
