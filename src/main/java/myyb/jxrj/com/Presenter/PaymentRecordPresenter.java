/*
 * Loads the courses that have payment records and a student's paged payment records for a
 * PaymentRecordsView. Unlike most sibling presenters, it stores the view in a field, and each call
 * overwrites that field from getMvpView after checkViewAttach. Callbacks read the field when they
 * fire, not a local copy. Each success hides loading, calls showResult, then passes the cast
 * result to onSuccess; failure hides loading and shows the error.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.PaymentRecordsView;
import myyb.jxrj.com.bean.PaymentRecordBean;
import myyb.jxrj.com.model.PaymentRecodeModelImpl;
import myyb.jxrj.com.model.PaymentRecordModel;

public class PaymentRecordPresenter extends BaseMvpPresenter<PaymentRecordsView> implements PaymentRecordModel {
    private PaymentRecodeModelImpl model;
    /**
     * Shared by both requests and their callbacks; a later call replaces it, so earlier callbacks
     * then report to whatever view was stored last.
     */
    private PaymentRecordsView view;

    public PaymentRecordPresenter(PaymentRecodeModelImpl model) {
        this.model = model;
    }

    @Override
    public void getCourseByPaymentRecord(String schooltoken, CallBack callBack) {
        checkViewAttach();
        view = getMvpView();
        view.showLoding("加载中...");
        model.getCourseByPaymentRecord(schooltoken, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                view.showResult("");
                // Raw List cast, so the element type is not checked here; a non-List result throws
                // ClassCastException.
                view.onSuccess((List) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    @Override
    public void getStudentPaymentRecord(String schooltoken, String studentId, String courseId, String pageIndex, String pageSize, String orderId, String orderState, CallBack callBack) {
        checkViewAttach();
        view = getMvpView();
        view.showLoding("加载中...");
        model.getStudentPaymentRecord(schooltoken, studentId, courseId, pageIndex, pageSize, orderId, orderState, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                view.showResult("");
                // This goes to the onSuccess overload taking PaymentRecordBean, which is separate
                // from the List one above.
                view.onSuccess((PaymentRecordBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
