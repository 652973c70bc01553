/*
 * Extends BaseMvpView with callbacks for a PermissionBean, a completed save, and a
 * UserPermissionBean list.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.PermissionBean;
import myyb.jxrj.com.bean.UserPermissionBean;

public interface PermissionView extends BaseMvpView {
    void onDataSuccess(PermissionBean permissionBean);
    void onSaveSuccess();

    void onUserSuccess(List<UserPermissionBean> userPermissionBeanList);
}
