/*
 * Queries income and expenditure details for a student, filtered by term, course, teacher,
 * registration, time span and week, with paging. The request goes through ExpenditureModelImpl,
 * and the result or error goes to ExpenditureView under a loading indicator that both outcomes
 * clear.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.ExpenditureView;
import myyb.jxrj.com.bean.ExpenditureBean;
import myyb.jxrj.com.model.ExpenditureModel;
import myyb.jxrj.com.model.ExpenditureModelImpl;

public class ExpenditurePresenter extends BaseMvpPresenter<ExpenditureView> implements ExpenditureModel {
    /**
     * Set only by the constructor. It is the only model this presenter calls.
     */
    private ExpenditureModelImpl model;

    public ExpenditurePresenter(ExpenditureModelImpl model) {
        this.model = model;
    }

    /**
     * 查询收支明细
     * @param studentId     学生id
     * @param term          学期
     * @param courseId      课程id
     * @param teacherId     老师id
     * @param classRegId    课程登记id
     * @param beginTime     开始时间
     * @param endTime       结束时间
     * @param week          周次
     * @param pageIndex     页码
     * @param pageSize      分页条目数
     */
    @Override
    public void getIncomeExpenditure(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, CallBack back) {
        // 在这里查询
        Log.d("--------------","------------------");
        checkViewAttach();
        final ExpenditureView view = getMvpView();
        view.showLoding("加载中...");
        // pageIndex and pageSize stay strings and are not parsed here. A non-numeric value reaches
        // the model unchanged.
        model.getIncomeExpenditure(studentId, term, courseId, teacherId, classRegId, beginTime, endTime, week,
                pageIndex, pageSize,new CallBack() {

            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // The indicator is hidden before the view receives the ExpenditureBean. A payload
                // of any other type throws ClassCastException at this cast.
                view.onSuccess((ExpenditureBean)o);
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    @Override
    public void getIncomeExpenditureDetails(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String week, String pageIndex, String pageSize, CallBack back) {
    }
}
