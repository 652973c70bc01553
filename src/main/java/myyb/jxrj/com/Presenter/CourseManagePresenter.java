/*
 * Lists a student's courses and deletes a course registration through CourseManageModelImpl,
 * reporting to a CourseManageView. Unlike the other presenters here, it stores the view in a field
 * that each request overwrites.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.CourseManageView;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.model.CourseManageModel;
import myyb.jxrj.com.model.CourseManageModelImpl;

public class CourseManagePresenter extends BaseMvpPresenter<CourseManageView> implements CourseManageModel{
    /**
     * Reassigned at the start of each request. The callbacks read this field when they fire rather
     * than capturing a local, so they use whatever view the most recent request stored.
     */
    private CourseManageView courseManageView;
    private CourseManageModelImpl courseManageModelImpl;

    public CourseManagePresenter(CourseManageModelImpl courseManageModelImpl) {
        this.courseManageModelImpl = courseManageModelImpl;
    }

    @Override
    public void courseList(String studentId, String term, String courseId, String teacherId, String classRegId, String beginTime, String endTime,CallBack back) {
        checkViewAttach();
        courseManageView = getMvpView();
        courseManageView.showLoding("加载中...");
        courseManageModelImpl.courseList(studentId, term, courseId, teacherId, classRegId, beginTime, endTime, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                courseManageView.hideLoding();
                // The list result calls showResult with an empty string before onSuccess. The
                // delete instead passes "删除成功" (deleted successfully).
                courseManageView.showResult("");
                courseManageView.onSuccess((CourseBean)o);
            }

            @Override
            public void onFailure(String message) {
                courseManageView.hideLoding();
                courseManageView.showErr(message);
            }
        });
    }

    @Override
    public void delCourse(String courseId, String classRegId,CallBack back) {
        checkViewAttach();
        courseManageView = getMvpView();
        courseManageView.showLoding("加载中...");
        courseManageModelImpl.delCourse(courseId, classRegId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                courseManageView.hideLoding();
                courseManageView.showResult("删除成功");
                // onDelSuccess runs after the success text is shown. The model's success object is
                // not passed on.
                courseManageView.onDelSuccess();
            }

            @Override
            public void onFailure(String message) {
                courseManageView.hideLoding();
                courseManageView.showErr(message);
            }
        });
    }
}
