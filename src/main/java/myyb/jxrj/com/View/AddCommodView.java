/*
 * Extends BaseMvpView with eight String getters for goods form fields, a callback that receives
 * the goods type list, and a no-argument onSuccess.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.GoodsTypeBean;

public interface AddCommodView extends BaseMvpView {

    String getName();

    String getPrice();

    String getPoint();

    String getLease();

    String getLowesPrice();

    String getBrand();

    String getNote();

    String getStockCall();

    void onGoodsTypeSuccess(List<GoodsTypeBean> goodsTypeBeanList);

    void onSuccess();
}
