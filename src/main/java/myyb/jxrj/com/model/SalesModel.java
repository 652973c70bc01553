/*
 * Declares three commodity list queries that share the same paging and filter arguments.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Goods grouped by type: all (integral "1" = points goods only), for cash sale, or lease-able ones.
 */
public interface SalesModel {
    void selectCommodity(String token, String commodityId, String name, String typeId, String branch,
                         String pageNo, String pageSize, String isPage, String integral, CallBack callBack);

    void selectCommoditySales(String token, String commodityId, String name, String typeId, String branch,
                              String pageNo, String pageSize, String isPage, String integral, CallBack callBack);

    /**
     * This overload differs from the first only by lease, placed right after branch. Java picks it
     * by the count of eleven parameters.
     */
    void selectCommodity(String token, String commodityId, String name, String typeId, String branch, String lease,
                         String pageNo, String pageSize, String isPage, String integral, CallBack callBack);
}
