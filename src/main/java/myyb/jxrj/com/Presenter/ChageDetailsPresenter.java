/*
 * Loads one piano payment-details record for the charge details screen. getPianoPayment forwards
 * name, phase, card number, school code, password, start time, tuname and classify to
 * ChargeDetailsModelImpl. Its callback hides the loading message before passing a
 * ChargeDetailsBean or the error message to the view.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.ChargeDetailsView;
import myyb.jxrj.com.bean.ChargeDetailsBean;
import myyb.jxrj.com.model.ChargeDetailsModel;
import myyb.jxrj.com.model.ChargeDetailsModelImpl;

public class ChageDetailsPresenter extends BaseMvpPresenter<ChargeDetailsView> implements ChargeDetailsModel {
    /**
     * Model set once in the constructor; the only collaborator this presenter calls.
     */
    private ChargeDetailsModelImpl impl;

    public ChageDetailsPresenter(ChargeDetailsModelImpl impl) {
        this.impl = impl;
    }

    /**
     * 钢琴 查看支付记录-详细    Name:  Phase:  Cardno:  SchoolCode:  Pwd:  Timestart:   Tuname:  Classify:
     */
    @Override
    public void getPianoPayment(String name, String phase, String cardno, String schoolCode, String pwd, String timestart, String tuname, String classify, final CallBack callBack) {
        // getMvpView is read only after checkViewAttach has run.
        checkViewAttach();
        final ChargeDetailsView view = getMvpView();
        view.showLoding("加载中...");
        impl.getPianoPayment(name, phase, cardno, schoolCode, pwd, timestart, tuname, classify, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // The cast requires a ChargeDetailsBean; any other success type throws
                // ClassCastException.
                view.onSuccess((ChargeDetailsBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
