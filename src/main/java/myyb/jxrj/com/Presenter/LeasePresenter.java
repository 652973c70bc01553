/*
 * Loads a paged, name-filtered lease list for a LeaseManageView through LeaseModelImpl. It calls
 * checkViewAttach, takes the view, shows loading, and lets an inner callback hide loading and then
 * deliver either the LeaseBean or the error text.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.LeaseManageView;
import myyb.jxrj.com.bean.LeaseBean;
import myyb.jxrj.com.model.LeaseModel;
import myyb.jxrj.com.model.LeaseModelImpl;

public class LeasePresenter extends BaseMvpPresenter<LeaseManageView> implements LeaseModel {
    private LeaseModelImpl model;

    public LeasePresenter(LeaseModelImpl model) {
        this.model = model;
    }

    @Override
    public void getLease(String memberid,String schooltoken,String pageIndex,String pageSize,String name, CallBack callBack) {
        checkViewAttach();
        LeaseManageView view = getMvpView();
        view.showLoding("加载中...");
        model.getLease(memberid,schooltoken,pageIndex,pageSize,name, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // Loading is hidden before the view receives the LeaseBean, so the success handler
                // runs with the indicator already gone.
                view.hideLoding();
                view.onSuccess((LeaseBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
