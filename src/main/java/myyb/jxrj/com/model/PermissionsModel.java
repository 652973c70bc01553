package myyb.jxrj.com.model;

import myyb.jxrj.com.Presenter.common.CallBack;

/**
 * The permission catalogue (PermissionBean), one user's permissions (List of UserPermissionBean),
 * and saving a user's permission set (project: the item codes, comma-joined).
 */
public interface PermissionsModel {
    void selectPermissionContent(String token, CallBack callBack);

    void selectPermission(String token, String userId, CallBack callBack);

    void addPermission(String token, String userIds, String project, CallBack callBack);
}
