/*
 * Binds each SuccessEntity to a report row: the six payment amounts, their sum, and a title and
 * icon picked by row position, so the activity's row order decides each row's label. Only one row
 * is expanded at a time; openId holds its position, and tapping a row toggles it and rebinds every
 * row.
 */
package myyb.jxrj.com.activity.educational.financial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import myyb.jxrj.com.R;

public class SuccessionAdapter extends BaseQuickAdapter<SuccessEntity, BaseViewHolder> {
    /**
     * Position of the expanded row; it starts at 0 so the first row opens, and -1 means none is
     * open.
     */
    private int openId = 0;
    /**
     * Every Glide load in convert uses this, so setmContext must be called before rows are bound.
     */
    private Context mContext;

    public SuccessionAdapter(int layoutResId, @Nullable List<SuccessEntity> data) {
        super(layoutResId, data);
    }

    public void setmContext(Context context) {
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SuccessEntity entity) {
        // The six amounts are summed as BigDecimal; add keeps the larger scale, so adding 10.50
        // and 2 shows 12.50.
        BigDecimal bd1 = new BigDecimal(entity.getAlipay());
        BigDecimal bd2 = new BigDecimal(entity.getCash());
        BigDecimal bd3 = new BigDecimal(entity.getOther());
        BigDecimal bd4 = new BigDecimal(entity.getPos());
        BigDecimal bd5 = new BigDecimal(entity.getUnionPay());
        BigDecimal bd6 = new BigDecimal(entity.getWeChat());
        helper.setText(R.id.money, bd1.add(bd2).add(bd3).add(bd4).add(bd5).add(bd6) + "");
        helper.setText(R.id.other, "" + entity.getOther());
        helper.setText(R.id.alipay, "" + entity.getAlipay());
        helper.setText(R.id.pos, "" + entity.getPos());
        helper.setText(R.id.weChat, "" + entity.getWeChat());
        helper.setText(R.id.unionPay, "" + entity.getUnionPay());
        helper.setText(R.id.cash, "" + entity.getCash());

        // Positions 0 to 9 follow the order the activity adds rows, with 0 the overall total; any
        // other position leaves the title and icon the recycled view last showed.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setText(R.id.title, "本日收入总计");
                Glide.with(mContext).load(R.drawable.benri).into((ImageView) helper.getView(R.id.icon));
                break;
            case 1:
                helper.setText(R.id.title, "学费缴纳总计");
                Glide.with(mContext).load(R.drawable.xuefei).into((ImageView) helper.getView(R.id.icon));
                break;
            case 2:
                helper.setText(R.id.title, "商品销售总计");
                Glide.with(mContext).load(R.drawable.shangping).into((ImageView) helper.getView(R.id.icon));
                break;
            case 3:
                helper.setText(R.id.title, "收支登记总计");
                Glide.with(mContext).load(R.drawable.shouzhi).into((ImageView) helper.getView(R.id.icon));
                break;
            case 4:
                helper.setText(R.id.title, "练习充时总计");
                Glide.with(mContext).load(R.drawable.chongshi).into((ImageView) helper.getView(R.id.icon));
                break;
            case 5:
                helper.setText(R.id.title, "练习充次总计");
                Glide.with(mContext).load(R.drawable.chongci).into((ImageView) helper.getView(R.id.icon));
                break;
            case 6:
                helper.setText(R.id.title, "租赁收入总计");
                Glide.with(mContext).load(R.drawable.zulin).into((ImageView) helper.getView(R.id.icon));
                break;
            case 7:
                helper.setText(R.id.title, "退学退费总计");
                Glide.with(mContext).load(R.drawable.tui).into((ImageView) helper.getView(R.id.icon));
                break;
            case 8:
                helper.setText(R.id.title, "销售退回总计");
                Glide.with(mContext).load(R.drawable.xiaoshoutui).into((ImageView) helper.getView(R.id.icon));
                break;
            case 9:
                helper.setText(R.id.title, "支付金额总计");
                Glide.with(mContext).load(R.drawable.xiaoshoutui).into((ImageView) helper.getView(R.id.icon));
                break;
        }

        // Only the row at openId shows its detail area and a down arrow; every other row hides it
        // and shows a right arrow.
        if (helper.getLayoutPosition() == openId) {
            helper.getView(R.id.select).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.arr_down).into((ImageView) helper.getView(R.id.arr));
        } else {
            helper.getView(R.id.select).setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.arr_right).into((ImageView) helper.getView(R.id.arr));
        }
        helper.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a collapsed row makes it the open one and so closes any other; tapping
                // the open row sets openId to -1 so none stays open.
                if (helper.getView(R.id.select).getVisibility() == View.GONE)
                    openId = helper.getLayoutPosition();
                else
                    openId = -1;
                // Every row is rebound because the previously open row must collapse as well.
                notifyDataSetChanged();
            }
        });
    }
}
