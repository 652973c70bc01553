/*
 * Extends BaseMvpView with getUsername and getPassword as String getters and a callback that
 * receives a LoginBean.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.LoginBean;

public interface LoginView extends BaseMvpView {
    String getUsername();

    String getPassword();

    void onSuccess(LoginBean loginBean);
}
