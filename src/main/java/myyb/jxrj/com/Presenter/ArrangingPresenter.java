/*
 * Backs the course-arrangement management screen with four requests to ArrangingModelImpl. They
 * load the filtered list of arranged lessons, a course list and a teacher list, and delete one
 * arranged lesson. Each checks the view is attached, shows a loading message and delegates with an
 * inner callback. Failures hide the message and call showErr. Successes go to distinct view
 * methods: onSuccess(ArrangingBean), onSuccess(List) for courses, onSuccessT(List) for teachers,
 * and onDeleteSuccess.
 */
package myyb.jxrj.com.Presenter;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.ArrangManageView;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.model.ArrangingModel;
import myyb.jxrj.com.model.ArrangingModelImpl;

public class ArrangingPresenter extends BaseMvpPresenter<ArrangManageView> implements ArrangingModel {

    /**
     * Model set once in the constructor and shared by all four requests.
     */
    private ArrangingModelImpl arrangingModel;

    public ArrangingPresenter(ArrangingModelImpl arrangingModel) {
        this.arrangingModel = arrangingModel;
    }

    /**
     * Arranging:    SchoolCode: Memid: Pwd: Data1: Data2: CourseId:TeacherId: Student:Modelone:Auditing:Modeltwo:
     */
    @Override
    public void selectCourseRecord(String schoolCode, String memid, String pwd, String data1, String data2, String courseId,
                                   String teacherId, String student, String modelone, String auditing, String modeltwo, final CallBack callBack) {
        checkViewAttach();
        final ArrangManageView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        // All eleven filters pass through in the model's parameter order; since all are strings,
        // swapping two still compiles but sends the wrong filter.
        arrangingModel.selectCourseRecord(schoolCode, memid, pwd, data1, data2, courseId, teacherId, student, modelone, auditing, modeltwo, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // Data reaches the view before hideLoding here, the reverse of the other three
                // methods.
                arrangManageView.onSuccess((ArrangingBean) object);
                arrangManageView.hideLoding();
            }

            @Override
            public void onFailure(String msg) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(msg);
            }
        });
    }

    /**
     * 获取课程    SchoolCode:Pwd
     */
    @Override
    public void getCoureByStudent(String schoolCode, String pwd, final CallBack callBack) {
        checkViewAttach();
        final ArrangManageView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        arrangingModel.getCoureByStudent(schoolCode, pwd, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                arrangManageView.hideLoding();
                // Courses use the List overload of onSuccess.
                arrangManageView.onSuccess((List) object);
            }

            @Override
            public void onFailure(String msg) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(msg);
            }
        });
    }

    /**
     * 获取老师   SchoolCode: Pwd:
     */
    @Override
    public void getTeacherByStudent(String schoolCode, String pwd, final CallBack callBack) {
        checkViewAttach();
        final ArrangManageView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        arrangingModel.getTeacherByStudent(schoolCode, pwd, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                arrangManageView.hideLoding();
                // Teachers go to onSuccessT, which keeps them apart from the course list of the
                // same List type.
                arrangManageView.onSuccessT((List) object);
            }

            @Override
            public void onFailure(String msg) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(msg);
            }
        });
    }

    /**
     * 删除排课  Pwd: Id:
     */
    @Override
    public void deleteCourseRecord(String pwd, String id, final CallBack callBack) {
        checkViewAttach();
        final ArrangManageView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        arrangingModel.deleteCourseRecord(pwd, id, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                arrangManageView.hideLoding();
                // onDeleteSuccess gets no arguments, so the deleted id is not passed back to the
                // view.
                arrangManageView.onDeleteSuccess();
            }

            @Override
            public void onFailure(String msg) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(msg);
            }
        });
    }
}
