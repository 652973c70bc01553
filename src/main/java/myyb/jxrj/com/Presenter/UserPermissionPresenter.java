/*
 * Loads the permission list for its screen. getData checks attachment, stores the view, shows a
 * loading message and asks UserPermissionModelImpl for data. Through a CallBack it then hides the
 * loader and passes either the result or the error message to the view.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.UserPermissionView;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.model.UserPermissionModelImpl;

public class UserPermissionPresenter extends BaseMvpPresenter<UserPermissionView> implements IUserPermissionPresenter {

    private UserPermissionView userPermissionView;
    private UserPermissionModelImpl userPermissionModel;

    public UserPermissionPresenter(UserPermissionModelImpl model) {
        userPermissionModel = model;
    }

    @Override
    public void getData(String uId, String sort, String order, String rows, String nc, String page, String search) {
        Log.d("--------------","------------------");
        checkViewAttach();
        userPermissionView = getMvpView();
        userPermissionView.showLoding("加载中...");
        userPermissionModel.getUserPersissionData(uId, sort, order, rows, nc, page, search, new CallBack() {
            @Override
            public void onSuccess(Object bean) {
                userPermissionView.hideLoding();
                userPermissionView.showResult("");
                // The result is cast to UserManageBean, the same bean the user-management screen
                // uses. Any other type would throw ClassCastException.
                userPermissionView.onSuccess((UserManageBean) bean);
            }

            @Override
            public void onFailure(String msg) {
                userPermissionView.hideLoding();
                userPermissionView.showErr(msg);
            }
        });
    }
}
