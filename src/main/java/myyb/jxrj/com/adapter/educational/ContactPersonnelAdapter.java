/*
 * Binds each row of the practice list to its views. Name, phone and start time go through
 * UserUtils.returnStr, and the integer deduction code is looked up in a fixed table of labels.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.PianoBean;
import myyb.jxrj.com.utils.UserUtils;

/**
 * The people practising now: name, phone, start time and the deduction kind.
 */
public class ContactPersonnelAdapter extends BaseQuickAdapter<PianoBean.ListBean, BaseViewHolder> {
    /**
     * The deduction code is the index into this table: codes 0, 1 and 2 pick the three labels in
     * that order.
     */
    private static final String[] DEDUCTIONS = {"扣金额", "扣分钟", "扣次数"};

    public ContactPersonnelAdapter(int layoutResId, @Nullable List<PianoBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PianoBean.ListBean item) {
        helper.setText(R.id.name, UserUtils.returnStr(item.getName()));
        helper.setText(R.id.phone, UserUtils.returnStr(item.getPhone()));
        helper.setText(R.id.time, "开始时间：" + UserUtils.returnStr(item.getSdate()));
        int d = item.getDeduction();
        // The bounds check means a code outside 0..2, such as 3 or -1, leaves the type view empty
        // instead of throwing ArrayIndexOutOfBoundsException.
        helper.setText(R.id.type, d >= 0 && d < DEDUCTIONS.length ? DEDUCTIONS[d] : "");
    }
}
