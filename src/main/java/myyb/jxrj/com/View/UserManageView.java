/*
 * Extends BaseMvpView, exposes a SwipeMenuRecyclerView through getRecyclerview, and takes a
 * UserManageBean or a no-argument success.
 */
package myyb.jxrj.com.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.UserManageBean;

public interface UserManageView extends BaseMvpView {
    void onSuccess(UserManageBean userManageBean);
    SwipeMenuRecyclerView getRecyclerview();
    void onSuccess();
}
