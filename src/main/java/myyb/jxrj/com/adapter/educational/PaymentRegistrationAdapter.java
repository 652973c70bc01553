package myyb.jxrj.com.adapter.educational;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.utils.DateTools;

/**
 * Binds a payment or expenditure row: client, date, signed amount, payment method label and an
 * icon chosen by record type. setContext must be called before binding since Glide uses mContext.
 */
public class PaymentRegistrationAdapter extends BaseQuickAdapter<ExpenditureBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public void setContext(Context context) {
        mContext = context;
    }

    public PaymentRegistrationAdapter(int layoutResId, @Nullable List<ExpenditureBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenditureBean.ListBean item) {
        helper.setText(R.id.name,item.getClient());
        helper.setText(R.id.birthday,item.getDdate());
        // Type 0 is treated as income and gets "+"; any other type gets "-", so type 1 with money
        // 50 shows "-50".
        helper.setText(R.id.money,(item.getType()==0?"+":"-")+item.getMoney());
        // The mode code is converted into its payment method label by DateTools.getPayType.
        helper.setText(R.id.type,DateTools.getPayType(item.getMode()));
        // The icon follows the same type test as the sign.
        Glide.with(mContext).load(item.getType()==0?R.drawable.jiaofei:R.drawable.zhichu).into((ImageView)helper.getView(R.id.icon));
    }
}
