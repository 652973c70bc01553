/*
 * Handles a student leaving school for an OutSchoolView. It fetches the student's payment records,
 * which come back as a RefundBean, and it saves the quit request with its time, course order ids
 * and school card id. Each method calls checkViewAttach, holds the view in a final local, shows
 * loading and calls the model with an inner callback. Every branch hides loading first, then
 * reports a RefundBean, a save success with no payload, or the error text.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.OutSchoolView;
import myyb.jxrj.com.bean.RefundBean;
import myyb.jxrj.com.model.OutSchoolModel;
import myyb.jxrj.com.model.OutSchoolModelImpl;

public class OutSchoolPresenter extends BaseMvpPresenter<OutSchoolView> implements OutSchoolModel {
    /**
     * Declared as the OutSchoolModel interface even though the constructor accepts only
     * OutSchoolModelImpl, so calls go through the interface.
     */
    private OutSchoolModel outSchoolModel;

    public OutSchoolPresenter(OutSchoolModelImpl outSchoolModel) {
        this.outSchoolModel = outSchoolModel;
    }
    @Override
    public void getPaymentRecordByStudent(String schooltoken,String studentid, CallBack callBack) {
        Log.d("--------------", "------------------");
        checkViewAttach();
       // Final because the anonymous callback captures it.
       final OutSchoolView outSchoolView = getMvpView();
        outSchoolView.showLoding("加载中...");
        outSchoolModel.getPaymentRecordByStudent(schooltoken,studentid, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                outSchoolView.hideLoding();
                outSchoolView.onSuccess((RefundBean) object);
            }


            @Override
            public void onFailure(String msg) {
                outSchoolView.hideLoding();
                outSchoolView.showErr(msg);
            }
        });
    }
    @Override
    public void addQuitSchool(String studentid,String quittime, String studentUnionCourseOrderIds, String schoolcardid, String schooltoken, CallBack callBack) {
        Log.d("--------------", "------------------");
        checkViewAttach();
        final OutSchoolView outSchoolView = getMvpView();
        outSchoolView.showLoding("加载中...");
        outSchoolModel.addQuitSchool(studentid,quittime,studentUnionCourseOrderIds,schoolcardid,schooltoken, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                outSchoolView.hideLoding();
                // Save success carries no data; the returned object is not read.
                outSchoolView.onSaveSuccess();
            }

            @Override
            public void onFailure(String msg) {
                outSchoolView.hideLoding();
                outSchoolView.showErr(msg);
            }
        });
    }
}
