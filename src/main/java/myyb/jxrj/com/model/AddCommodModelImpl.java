/*
 * Forwards the commodity-type lookup and commodity saves to a ModelPresenterImpl and passes each
 * resulting Observable to the static run helper. run turns emitted items into onSuccess and errors
 * into onFailure, and logs nothing.
 */
package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.Presenter.common.ModelPresenter;
import myyb.jxrj.com.Presenter.common.ModelPresenterImpl;
import myyb.jxrj.com.net.FilterSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the request on io and delivers to the CallBack on the main thread.
 */
public class AddCommodModelImpl implements AddCommodModel {
    private ModelPresenter mModelPresenter = new ModelPresenterImpl();

    @Override
    public void selectCommodityType(String token, String branch, CallBack callBack) {
        run(mModelPresenter.selectCommodityType(token, branch), callBack);
    }

    /**
     * Used when an image file is sent; file reaches the presenter between note and commodityId.
     */
    @Override
    public void addCommodity(String token, String type, String name, String brand, String price, String lowestPrice, String point,
                             String lease, String stockCall, String note, String file, String commodityId, CallBack callBack) {
        run(mModelPresenter.addCommodity(token, type, name, brand, price, lowestPrice, point, lease, stockCall, note, file, commodityId), callBack);
    }

    /**
     * Makes the same save without the file argument, so the presenter's shorter overload is
     * chosen.
     */
    @Override
    public void addCommodity(String token, String type, String name, String brand, String price, String lowestPrice, String point,
                             String lease, String stockCall, String note, String commodityId, CallBack callBack) {
        run(mModelPresenter.addCommodity(token, type, name, brand, price, lowestPrice, point, lease, stockCall, note, commodityId), callBack);
    }

    /**
     * It is static and package-visible, so it uses no instance state. Completion is left to the
     * FilterSubscriber default.
     */
    static void run(Observable<?> request, final CallBack callBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FilterSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        callBack.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before error is read; onFailure gets the inherited error field
                        // rather than e.
                        super.onError(e);
                        callBack.onFailure(error);
                    }
                });
    }
}
