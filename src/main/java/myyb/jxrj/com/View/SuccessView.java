/*
 * Extends BaseMvpView with a single no-argument onSuccess callback.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;

public interface SuccessView extends BaseMvpView{
    void onSuccess();
}
