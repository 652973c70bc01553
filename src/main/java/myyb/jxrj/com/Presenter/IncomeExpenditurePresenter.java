/*
 * Presents income and expenditure records by relaying requests from an ExpenditureView to the
 * model and relaying results back to the view. Each method calls checkViewAttach, takes the view,
 * shows a loading message, then calls the matching model method with an inner callback. On success
 * the callback casts the result to ExpenditureBean, hands it to the view and then hides loading;
 * on failure it hides loading first and shows the error text. Both methods deliver to the same
 * view.onSuccess with the same bean type, so the view cannot tell which request produced a result.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.ExpenditureView;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.model.ExpenditureModel;
import myyb.jxrj.com.model.ExpenditureModelImpl;

public class IncomeExpenditurePresenter extends BaseMvpPresenter<ExpenditureView> implements ExpenditureModel {


    /**
     * Model that performs both requests; it is set once in the constructor.
     */
    private ExpenditureModelImpl impl;

    public IncomeExpenditurePresenter(ExpenditureModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void getIncomeExpenditure(String MemberID, String SchoolToken, String BeginDate, String EndDate, String IncomeAndExpensesType, String Remark, String Price, String ExpensesType, String PageIndex, String PageSize, CallBack callBack) {
        // Runs before getMvpView, so the view is fetched only after the attach check.
        checkViewAttach();
        ExpenditureView view = getMvpView();
        view.showLoding("加载中...");
        // The value forwarded for Remark is the one the caller passed.
        impl.getIncomeExpenditure(MemberID, SchoolToken, BeginDate, EndDate, IncomeAndExpensesType, Remark, Price, ExpensesType, PageIndex, PageSize, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // The cast assumes the model reports an ExpenditureBean; any other type throws
                // ClassCastException inside the callback, and hideLoding on the next line is then
                // skipped.
                view.onSuccess((ExpenditureBean) object);
                view.hideLoding();
            }

            @Override
            public void onFailure(String msg) {
                // Loading is hidden before showErr, so the error appears without the loading
                // indicator behind it.
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    @Override
    public void getIncomeExpenditureDetails(String MemberID, String SchoolToken, String BeginDate, String EndDate, String IncomeAndExpensesType, String Remark, String Price, String ExpensesType, String PageIndex, String PageSize, CallBack callBack) {
        checkViewAttach();
        ExpenditureView view = getMvpView();
        view.showLoding("加载中...");
        // Here too the Remark argument is forwarded as passed.
        impl.getIncomeExpenditureDetails(MemberID, SchoolToken, BeginDate, EndDate, IncomeAndExpensesType, Remark, Price, ExpensesType, PageIndex, PageSize, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // The result reaches the same onSuccess as the summary request above, so the view
                // must handle either one.
                view.onSuccess((ExpenditureBean) object);
                view.hideLoding();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
