/*
 * Handles top-ups. selPrecisionStudent looks up one student by idCart and returns a
 * StudentTopupBean, and getCourseByPay lists payable courses for a class type. addPaymentRecord
 * saves a payment with its amounts, pricing and free ids, remark and other fields. Each method
 * shows a loading message on the attached TopupView: the two queries use a querying text and the
 * save uses a loading text. The method then delegates to TopupModelImpl. When the model answers,
 * it hides the message before calling onQuerySuccess, onPayCostSuccess, onSaveSuccess or showErr.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.TopupView;
import myyb.jxrj.com.bean.StudentTopupBean;
import myyb.jxrj.com.model.TopupModel;
import myyb.jxrj.com.model.TopupModelImpl;

/***
 * 有关充值的
 */
public class TopupPresenter extends  BaseMvpPresenter<TopupView> implements TopupModel {
    /**
     * Set once in the constructor and shared by all three methods.
     */
    private   TopupModelImpl topupModel;
    public TopupPresenter(TopupModelImpl topupModel) {
        this.topupModel = topupModel;
    }

    /***
     * 精确查询学员
     * @param token
     * @param idCart
     */
    @Override
    public void selPrecisionStudent(String token, String idCart, CallBack callBack) {
        checkViewAttach();
        final TopupView topupView=getMvpView();
        topupView.showLoding("正在查询中...");
        topupModel.selPrecisionStudent(token, idCart, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                topupView.hideLoding();
                // A reply that is not a StudentTopupBean throws ClassCastException here, after the
                // message is already hidden.
                topupView.onQuerySuccess((StudentTopupBean)result);
            }

            @Override
            public void onFailure(String message) {
                topupView.hideLoding();
                topupView.showErr(message);
            }
        });
    }

    /***
     * 查询当前所有的费用
     * @param token
     * @param classType
     */
    @Override
    public void getCourseByPay(String token, String classType, CallBack callBack) {
        checkViewAttach();
        final TopupView topupView=getMvpView();
        topupView.showLoding("正在查询中...");
        // classType is forwarded unchanged and decides which payable courses the model returns.
        topupModel.getCourseByPay(token, classType, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                topupView.hideLoding();
                // Raw List cast, so element types are not checked here; a wrong element type fails
                // only where the view reads it.
                topupView.onPayCostSuccess((List)result);
            }

            @Override
            public void onFailure(String message) {
                topupView.hideLoding();
                topupView.showErr(message);
            }
        });
    }

    /***
     * 充值保存
     * @param token
     * @param moIdCard
     * @param moPricingPtid
     * @param moConsumptionAmount
     * @param moGainAmount
     * @param moFreePtid
     * @param moGivingAmount
     * @param moRechargeRecord
     * @param moRemark
     * @param moOther
     */
    @Override
    public void addPaymentRecord(String token, String moIdCard, String moPricingPtid, String moConsumptionAmount, String moGainAmount, String moFreePtid, String moGivingAmount, String moRechargeRecord, String moRemark, String moOther, CallBack callBack) {
        checkViewAttach();
        final TopupView topupView=getMvpView();
        topupView.showLoding("加载中...");
        // Amounts such as moConsumptionAmount, moGainAmount and moGivingAmount are strings passed
        // as received, with no numeric parsing or total check. A value like "100" and one like
        // "abc" both reach the model unchanged.
        topupModel.addPaymentRecord(token, moIdCard, moPricingPtid, moConsumptionAmount, moGainAmount, moFreePtid, moGivingAmount, moRechargeRecord, moRemark, moOther, new CallBack() {
            @Override
            public void onSuccess(Object result) {
               topupView.hideLoding();
               // The save result is not passed on; onSaveSuccess takes no data, so the view only
               // learns the save succeeded.
               topupView.onSaveSuccess();
            }

            @Override
            public void onFailure(String message) {
             topupView.hideLoding();
             topupView.showErr(message);
            }
        });
    }
}
