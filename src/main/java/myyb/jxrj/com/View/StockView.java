/*
 * Extends BaseMvpView with callbacks for a StockBean and a GoodsTypeBean list.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.GoodsTypeBean;
import myyb.jxrj.com.bean.StockBean;

public interface StockView extends BaseMvpView {
    void onSuccess(StockBean stockBean);
    void onGoodsTypeSuccess(List<GoodsTypeBean> goodsTypeBeanList);
}
