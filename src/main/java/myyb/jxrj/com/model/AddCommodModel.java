package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * Commodity types, and adding or editing a commodity (with or without an image file).
 */
public interface AddCommodModel {
    void selectCommodityType(String token, String branch, CallBack callBack);

    void addCommodity(String token, String type, String name, String brand, String price, String lowestPrice, String point,
                      String lease, String stockCall, String note, String file, String commodityId, CallBack callBack);

    void addCommodity(String token, String type, String name, String brand, String price, String lowestPrice, String point,
                      String lease, String stockCall, String note, String commodityId, CallBack callBack);
}
