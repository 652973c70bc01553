/*
 * Shows category names in a list where one row, chosen by position, is highlighted. convert
 * compares each row's adapter position with currNum and gives that row dark text on white; every
 * other row gets grey text on grey. Setting currNum changes only rows bound afterwards, so a
 * caller refreshes the list after setting it.
 */
package myyb.jxrj.com.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.CommodityBean;

public class CommodityLeftAdapter extends BaseQuickAdapter<CommodityBean,BaseViewHolder> {

    public CommodityLeftAdapter(int layoutResId, @Nullable List<CommodityBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at -1, which matches no adapter position, so no row is highlighted until a caller
     * sets it.
     */
    public int currNum=-1;

    public void setCurrNum(int currNum) {
        this.currNum = currNum;
    }

    public int getCurrNum() {
        return currNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean item) {
        helper.setText(R.id.name,item.getTypeName());
        if (helper.getAdapterPosition()==currNum){
            helper.setTextColor(R.id.name, Color.parseColor("#2B2B2B"));
            helper.setBackgroundRes(R.id.name,R.color.white);
        }else {
            helper.setTextColor(R.id.name, Color.parseColor("#858282"));
            helper.setBackgroundRes(R.id.name,R.color.login_text_gray);
        }
    }
}
