/*
 * Loads payment data for the capture screen: a course list and two payment-record queries. The two
 * record queries take the same ten filters. Both deliver a PaymentRecord2Bean to the same
 * onSuccess overload, so the view handles both through one method. Each request checks the view is
 * attached, shows a loading message and delegates to CaptrueModelImpl. On completion the callback
 * hides the message before passing data or the error.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.CaptureView;
import myyb.jxrj.com.bean.PaymentRecord2Bean;
import myyb.jxrj.com.model.CaptrueModelImpl;
import myyb.jxrj.com.model.CaptureModel;

public class CaptruePresenter extends BaseMvpPresenter<CaptureView> implements CaptureModel {
    /**
     * Model set once in the constructor and used by all three requests.
     */
    private CaptrueModelImpl impl;

    public CaptruePresenter(CaptrueModelImpl impl) {
        this.impl = impl;
    }

    /**
     * Courses come back as a List to onSuccess(List), a different overload from the record
     * queries.
     */
    @Override
    public void courseByPay(String schoolCode, String pwd, final CallBack callBack) {
        checkViewAttach();
        final CaptureView view = getMvpView();
        view.showLoding("加载中...");
        impl.courseByPay(schoolCode, pwd, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                view.onSuccess((List) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    /**
     * 获取支付纪录:  SchoolCode:  Pwd: Phase: Name: Typeid: Dytype: Gpid: Timestart: Gpstart: Gpstatus:
     */
    @Override
    public void getPaymentRecord(String schoolCode, String pwd, String phase, String name, String typeid, String dytype, String gpid,
                                 String timestart, String gpstart, String gpstatus, final CallBack callBack) {
        checkViewAttach();
        final CaptureView view = getMvpView();
        view.showLoding("加载中...");
        // The ten filters pass through unchanged, in the order the model declares them.
        impl.getPaymentRecord(schoolCode, pwd, phase, name, typeid, dytype, gpid, timestart, gpstart, gpstatus, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // The cast requires a PaymentRecord2Bean; any other type throws
                // ClassCastException.
                view.onSuccess((PaymentRecord2Bean) object);
            }
            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    /**
     * 获取支付纪录:  SchoolCode:  Pwd: Phase: Name: Typeid: Dytype: Gpid: Timestart: Gpstart: Gpstatus:
     */
    @Override
    public void getPaymentRecordDetails(String schoolCode, String pwd, String phase, String name, String typeid, String dytype, String gpid,
                                        String timestart, String gpstart, String gpstatus, final CallBack callBack) {
        // Takes the same filters as getPaymentRecord but calls the model's details request; its
        // result uses the same view callback.
        checkViewAttach();
        final CaptureView view = getMvpView();
        view.showLoding("加载中...");
        impl.getPaymentRecordDetails(schoolCode, pwd, phase, name, typeid, dytype, gpid, timestart, gpstart, gpstatus, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                view.onSuccess((PaymentRecord2Bean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
