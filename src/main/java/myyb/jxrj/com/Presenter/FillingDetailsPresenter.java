/*
 * Fetches the filling-details data for a student, filtered by term, course, teacher, registration,
 * time span and status. The filters go through FillingDetailsModelImpl, and the view gets a
 * FillingDetailsBean or an error message.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.activity.educational.financial.FillingDetailsView;
import myyb.jxrj.com.bean.FillingDetailsBean;
import myyb.jxrj.com.model.FillingDetailsModel;
import myyb.jxrj.com.model.FillingDetailsModelImpl;

public class FillingDetailsPresenter extends BaseMvpPresenter<FillingDetailsView> implements FillingDetailsModel {

    private FillingDetailsModelImpl impl;

    public FillingDetailsPresenter(FillingDetailsModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void getPianoTime(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime,String status,CallBack back) {
        checkViewAttach();
        final FillingDetailsView view = getMvpView();
        view.showLoding("加载中...");
        // The eight filter strings are forwarded in the order received.
        impl.getPianoTime(studentId, term, courseId, teacherId, classRegId, beginTime, endTime, status,new CallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoding();
                // The indicator is hidden before the bean is delivered, so it is cleared even if
                // the cast fails.
                view.onSuccess((FillingDetailsBean)o);
            }
            @Override
            public void onFailure(String message) {
                view.hideLoding();
                view.showErr(message);
            }
        });
    }
}
