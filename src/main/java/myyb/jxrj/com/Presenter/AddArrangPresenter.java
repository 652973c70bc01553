/*
 * Connects the course-arrangement screen to its model. Each method calls checkViewAttach, fetches
 * the view once and shows a loading message. It then forwards its arguments unchanged to
 * AddArrangModelImpl with an inner callback. That callback hides the loading message first, then
 * hands the result to the view, or passes the failure message to showErr. The presenter implements
 * the same AddArrangModel interface as the model it wraps, so each method keeps the model's
 * signature.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AddArrangView;
import myyb.jxrj.com.bean.CourseBean;
import myyb.jxrj.com.model.AddArrangModel;
import myyb.jxrj.com.model.AddArrangModelImpl;

public class AddArrangPresenter extends BaseMvpPresenter<AddArrangView> implements AddArrangModel {
    /**
     * Model that performs the requests; set once in the constructor and used by all three methods.
     */
    private AddArrangModelImpl addArrangModel;
    public AddArrangPresenter(AddArrangModelImpl addArrangModel) {
        this.addArrangModel=addArrangModel;
    }

    /**
     * Looks up courses filtered by class, teacher, course type, year and month; the success object
     * must be a CourseBean, since the cast throws ClassCastException for any other type.
     */
    @Override
    public void selCourse(String memberId, String pwd, String classId, String teacherId, String courseTypeId, String year, String moth, final CallBack callBack) {
        Log.d("--------------","------------------");
        checkViewAttach();
        // Held in a final local so the anonymous callback can reach it; the callback later uses
        // this same reference rather than fetching the view again.
        final AddArrangView arrangView = getMvpView();
        arrangView.showLoding("正在登录中...");
        addArrangModel.selCourse(memberId, pwd, classId, teacherId, courseTypeId, year, moth, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                arrangView.hideLoding();
                arrangView.onSuccess((CourseBean) object);
            }
            @Override
            public void onFailure(String msg) {
                arrangView.hideLoding();
                arrangView.showErr(msg);
            }
        });
    }

    /**
     * Loads teachers for the member; the success object is passed to the view's List overload of
     * onSuccess, so it must be a List.
     */
    @Override
    public void getTeacherByCoure(String memberId, String pwd, final CallBack callBack) {
        checkViewAttach();
        final AddArrangView arrangView = getMvpView();
        arrangView.showLoding("正在登录中...");
        addArrangModel.getTeacherByCoure(memberId, pwd, new CallBack() {

            @Override
            public void onSuccess(Object object) {
               List list= (List) object;
                // Logging calls toString on the list, so a null success value ends the callback
                // here before the loading message is hidden.
                Log.d("-TeacherByCourseBean-",list.toString());
                arrangView.hideLoding();
                arrangView.onSuccess(list);
            }
            @Override
            public void onFailure(String msg) {
                arrangView.hideLoding();
                arrangView.showErr(msg);
            }
        });
    }

    /**
     *添加排课纪录  SchoolCode:课程 Pwd: Timestart: Classroom: TeacherId:  SchoolName: VipId: CourseId: CourseLong:
     */
    @Override
    public void addCourseRecord(String schoolCode, String pwd, String timestart, String classroom, String teacherId, String schoolName,
                                String vipId, String courseId, String courseLong, String remark, final CallBack callBack) {
        // Saving sends no data to the view: success only calls onSaveSuccess, and the server's
        // reply object is not passed on.
        checkViewAttach();
        final AddArrangView arrangView = getMvpView();
        arrangView.showLoding("正在登录中...");
        addArrangModel.addCourseRecord(schoolCode, pwd, timestart, classroom, teacherId, schoolName, vipId, courseId, courseLong, remark, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                arrangView.hideLoding();
                arrangView.onSaveSuccess();
            }
            @Override
            public void onFailure(String msg) {
                arrangView.hideLoding();
                arrangView.showErr(msg);
            }
        });
    }
}
