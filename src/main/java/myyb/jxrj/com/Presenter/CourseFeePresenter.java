/*
 * Loads the course-fee screen's data: the courses a student has paid for in a term, and a payment
 * total filtered by course, teacher, registration, time span and status. Both methods show a
 * loading indicator, forward to CourseFeeModelImpl, and deliver the result to an onSuccess
 * overload before hiding the indicator. Failures hide the indicator first and then show the
 * message.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.CourseFeeView;
import myyb.jxrj.com.bean.CourseFeeBean;
import myyb.jxrj.com.model.CourseFeeModel;
import myyb.jxrj.com.model.CourseFeeModelImpl;

public class CourseFeePresenter extends BaseMvpPresenter<CourseFeeView> implements CourseFeeModel {

    private CourseFeeModelImpl model;

    public CourseFeePresenter(CourseFeeModelImpl model) {
        this.model = model;
    }

    /**
     * 查询课程
     * @param studentId 学生id
     * @param term 学期
     */
    @Override
    public void getCourseByPay(String studentId, String term,CallBack back) {
        checkViewAttach();
        final CourseFeeView view = getMvpView();
        view.showLoding("加载中...");
        model.getCourseByPay(studentId, term, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // A raw List selects the onSuccess(List) overload. The list's element type is not
                // checked here.
                view.onSuccess((List)o);
                view.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }

    /**
     * 查询课时费信息
     * @param studentId     学生id
     * @param term          学期
     * @param courseId      课程id
     * @param teacherId     老师id
     * @param classRegId    课程登记id
     * @param beginTime     开始时间
     * @param endTime       结束时间
     * @param status        状态
     */
    @Override
    public void getPaymentTotal(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime, String status,CallBack back) {
        checkViewAttach();
        final CourseFeeView view = getMvpView();
        view.showLoding("加载中...");
        // The eight filter strings are passed straight through. Empty strings and a beginTime
        // later than endTime are left for the model to handle.
        model.getPaymentTotal(studentId, term, courseId,  teacherId, classRegId, beginTime, endTime, status, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // Casting to CourseFeeBean picks the view's other onSuccess overload. Any other
                // payload type throws ClassCastException before hideLoding runs.
                view.onSuccess((CourseFeeBean)o);
                view.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }
}
