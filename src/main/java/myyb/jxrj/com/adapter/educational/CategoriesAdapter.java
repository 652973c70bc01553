/*
 * Binds each goods type to one row, showing its type name in the title view.
 */
package myyb.jxrj.com.adapter.educational;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import myyb.jxrj.com.R;
import myyb.jxrj.com.bean.GoodsTypeBean;

/**
 * 搜索页面及类别选择
 */
public class CategoriesAdapter  extends BaseQuickAdapter<GoodsTypeBean,BaseViewHolder> {
    public CategoriesAdapter(int layoutResId, @Nullable List<GoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeBean item) {
        helper.setText(R.id.title,item.getTypeName());
    }
}
