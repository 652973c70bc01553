/*
 * Extends BaseMvpView with one callback that receives a CommodityBean list.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CommodityBean;

public interface SalesView extends BaseMvpView {
    void onSuccess(List<CommodityBean> commodityBeanList);
}
