/*
 * Handles the add-product screen: loading product types and saving a new product. Saving has two
 * overloads that differ only in the file argument. The longer one checks file and, when it is
 * empty, passes everything else to the shorter one. Either path ends in one model request whose
 * callback hides the loading message and then reports success or the error to the view.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AddCommodView;
import myyb.jxrj.com.model.AddCommodModel;
import myyb.jxrj.com.model.AddCommodModelImpl;

public class AddCommodPresenter extends BaseMvpPresenter<AddCommodView> implements AddCommodModel {

    /**
     * Model that issues the type query and both kinds of save request.
     */
    private AddCommodModelImpl impl;

    public AddCommodPresenter(AddCommodModelImpl impl) {
        this.impl = impl;
    }

    /**
     * Fetches product types for the given type id; the List result goes to onGoodsTypeSuccess,
     * kept separate from the save's onSuccess.
     */
    @Override
    public void selectCommodityType(String goodsTypeId, String pwd, final CallBack callBack) {
        checkViewAttach();
        final AddCommodView view = getMvpView();
        view.showLoding("加载中...");
        impl.selectCommodityType(goodsTypeId, pwd, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                view.onGoodsTypeSuccess((List) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    /**
     * 添加商品；file 为空时改用不带 file 的重载
     */
    @Override
    public void addCommodity(String schoolCode, String pwd, String typeId, String name, String price, String xiangemusic, String stockpile,
                             String remark, String schoolName, String memberId, String file, String images, final CallBack callBack) {
        checkViewAttach();
        final AddCommodView view = getMvpView();

        // An empty file string such as "" takes the shorter overload with the same fields and
        // images. That overload does its own attach check and loading message, so this branch
        // shows none itself and returns at once. file.isEmpty() is called here, so file must not
        // be null.
        if(file.isEmpty()){
            addCommodity(schoolCode, pwd,typeId,name,price,xiangemusic,stockpile,remark,schoolName,memberId,images,null);
            return ;
        }else{
            // Non-empty file: the model receives both file and images in one request.
            view.showLoding("加载中...");
            impl.addCommodity(schoolCode, pwd, typeId, name, price, xiangemusic, stockpile, remark, schoolName, memberId, file, images, new CallBack() {
                @Override
                public void onSuccess(Object object) {
                    view.hideLoding();
                    view.onSuccess();
                }
                @Override
                public void onFailure(String msg) {
                    view.hideLoding();
                    view.showErr(msg);
                }
            });
        }
       }

    /**
     * 添加商品
     */
    @Override
    public void addCommodity(String schoolCode, String pwd, String typeId, String name, String price, String xiangemusic, String stockpile,
                             String remark, String schoolName, String memberId, String images, final CallBack callBack) {
        // Saves without a file; reached directly or from the longer overload when its file is
        // empty, so the attach check runs again here.
        checkViewAttach();
        final AddCommodView view = getMvpView();
        view.showLoding("加载中...");
        impl.addCommodity(schoolCode, pwd, typeId, name, price, xiangemusic, stockpile, remark, schoolName, memberId, images, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // Only the no-argument onSuccess is called; the reply object is not passed on.
                view.onSuccess();
            }
            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

}
