/*
 * Loads permission content and a member's permissions, and saves a permission assignment, all for
 * a PermissionView. Each method calls checkViewAttach, takes the view, shows loading and calls the
 * model with an inner callback. Success hides loading first, then routes results to a separate
 * view method per call: onDataSuccess, onUserSuccess or onSaveSuccess. Failure hides loading and
 * shows the error.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.PermissionView;
import myyb.jxrj.com.bean.PermissionBean;
import myyb.jxrj.com.model.PermissionsModel;
import myyb.jxrj.com.model.PermissionsModelImpl;

public class PermissionPresenter extends BaseMvpPresenter<PermissionView> implements PermissionsModel {
    /**
     * Model used by all three methods, fixed at construction.
     */
    private PermissionsModelImpl impl;

    public PermissionPresenter(PermissionsModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void selectPermissionContent(String schooltoken, CallBack callBack) {
        checkViewAttach();
        PermissionView view = getMvpView();
        view.showLoding("加载中...");
        impl.selectPermissionContent(schooltoken, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // The content result must be a PermissionBean; any other type throws
                // ClassCastException after loading is hidden.
                view.onDataSuccess((PermissionBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    @Override
    public void selectPermission(String schooltoken, String memberid, CallBack callBack) {
        checkViewAttach();
        PermissionView view = getMvpView();
        view.showLoding("加载中...");
        impl.selectPermission(schooltoken, memberid, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // Raw List cast; the element type is not checked here.
                view.onUserSuccess((List) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
    @Override
    public void addPermission(String schooltoken, String memberid, String systemuserid, CallBack callBack) {
        checkViewAttach();
        PermissionView view = getMvpView();
        view.showLoding("加载中...");
        impl.addPermission(schooltoken, memberid, systemuserid, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // The save result object is not read; the view only gets a success signal.
                view.onSaveSuccess( );
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
