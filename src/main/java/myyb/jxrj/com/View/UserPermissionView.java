/*
 * Extends BaseMvpView, exposes a SwipeMenuRecyclerView through getRecyclerview, and takes a
 * UserManageBean result.
 */
package myyb.jxrj.com.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.UserManageBean;

public interface UserPermissionView extends BaseMvpView {
    SwipeMenuRecyclerView getRecyclerview();
    void onSuccess(UserManageBean userManageBean);
}
