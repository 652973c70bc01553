/*
 * Loads client and type choices and paged lease detail records for a LeaseRecordView. Both methods
 * follow the same steps: they call checkViewAttach, fetch the view, show a loading message and
 * call the model with an inner callback. Every callback branch hides loading first, then passes
 * either the cast bean (ClientAndTypeBean or LeaseListBean) to view.onSuccess or the failure
 * message to showErr. The view is held in a local variable, so each request reports to the view
 * that was attached when it started.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.goods.leaserecord.LeaseRecordView;
import myyb.jxrj.com.bean.ClientAndTypeBean;
import myyb.jxrj.com.bean.LeaseListBean;
import myyb.jxrj.com.model.LeaseRecordModel;
import myyb.jxrj.com.model.LeaseRecordModelImpl;

public class LeaseRecordPresenter extends BaseMvpPresenter<LeaseRecordView> implements LeaseRecordModel {
    private LeaseRecordModelImpl impl;

    public LeaseRecordPresenter(LeaseRecordModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void getClientAndType(String schooltoken, CallBack callBack) {
        checkViewAttach();
        LeaseRecordView view = getMvpView();
        view.showLoding("加载中...");
        impl.getClientAndType(schooltoken, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // Because hideLoding comes first, a bad cast on the next line still leaves the
                // indicator dismissed.
                view.hideLoding();
                view.onSuccess((ClientAndTypeBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    @Override
    public void getLeaseDetailsList(String SchoolToken, String MemberID, String ClientID, String TypeID, String ClientName, String RentStartDate, String ReturnGoodsDate, String PageIndex, String PageSize, CallBack callBack) {
        checkViewAttach();
        LeaseRecordView view = getMvpView();
        view.showLoding("加载中...");
        impl.getLeaseDetailsList(SchoolToken, MemberID, ClientID, TypeID, ClientName, RentStartDate, ReturnGoodsDate, PageIndex, PageSize, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                view.onSuccess((LeaseListBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
