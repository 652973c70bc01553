/*
 * Drives the user-management screen. Each request shows a "加载中..." (loading) message and passes
 * its arguments to UserManageModelImpl with a CallBack. On completion the callback hides the
 * loader and either reports success to the view or shows the failure message. getData and add call
 * checkViewAttach, then store getMvpView() in a field that the callbacks and del later read.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.UserManageView;
import myyb.jxrj.com.bean.UserManageBean;
import myyb.jxrj.com.model.UserManageModelImpl;

public class UserManagePresenter extends BaseMvpPresenter<UserManageView> implements IUserManagePresenter {

    /**
     * Cached view. It stays null until getData or add assigns it.
     */
    private UserManageView userManageView;
    private UserManageModelImpl userManageModel;

    public UserManagePresenter(UserManageModelImpl model) {
        userManageModel = model;
    }

    @Override
    public void getData(String uId, String sort, String order, String rows, String nc, String page,String search) {
        Log.d("--------------","------------------");
        checkViewAttach();
        userManageView = getMvpView();
        userManageView.showLoding("加载中...");
        userManageModel.getUserManageData(uId, sort, order, rows, nc, page,search, new CallBack() {
            @Override
            public void onSuccess(Object bean) {
                userManageView.hideLoding();
                userManageView.showResult("");
                // The model must deliver a UserManageBean here, or the cast throws
                // ClassCastException.
                userManageView.onSuccess((UserManageBean) bean);
            }

            @Override
            public void onFailure(String msg) {
                userManageView.hideLoding();
                userManageView.showErr(msg);
            }
        });
    }

    @Override
    public void del(String uId, String id) {
        // This method has no attach check and no getMvpView call. It uses the view stored by an
        // earlier getData or add, so one of those must run first.
        userManageView.showLoding("加载中...");
        userManageModel.delUser(uId, id, new CallBack() {
            @Override
            public void onSuccess(Object bean) {
                userManageView.hideLoding();
                userManageView.showResult("");
                userManageView.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                userManageView.hideLoding();
                userManageView.showErr(msg);
            }
        });
    }

    @Override
    public void add(String uId, String username, String password, String power, String role, String id) {
        checkViewAttach();
        userManageView = getMvpView();
        userManageView.showLoding("加载中...");
        userManageModel.addUser(uId, username, password, power, role, id, new CallBack() {
            @Override
            public void onSuccess(Object bean) {
                userManageView.hideLoding();
                // An empty id reports "添加成功" (added) and any other id reports "修改成功" (modified).
                // id must be non-null, since isEmpty is called on it.
                userManageView.showResult(id.isEmpty()?"添加成功":"修改成功");
                userManageView.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                userManageView.hideLoding();
                userManageView.showErr(msg);
            }
        });
    }

}
