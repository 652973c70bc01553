/*
 * Sends a student record through an AddStudentModel and reports the outcome to the attached
 * AddStudentView. The presenter implements the same model interface and forwards every argument
 * unchanged. It wraps the model's answer in its own callback, which ends the loading state before
 * showing success or the error text.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AddStudentView;
import myyb.jxrj.com.model.AddStudentModel;
import myyb.jxrj.com.model.AddStudentModelImpl;

/**
 * Saves a student through the model; the view shows the loading state and then onSuccess or the error.
 */
public class AddStudentPresenter extends BaseMvpPresenter<AddStudentView> implements AddStudentModel {
    /**
     * The model that does the saving; it is set once by the constructor.
     */
    private AddStudentModel addStudentModel;

    public AddStudentPresenter(AddStudentModelImpl addStudentModel) {
        this.addStudentModel = addStudentModel;
    }

    @Override
    public void addStudent(String token, String name, String phone, String sex, String birthDay, String hobby, String school,
                           String classes, String parent, String address, String recruit, String app, String note, String type,
                           String status, String path, String studentId, String sourceId, CallBack callBack) {
        // Throws a RuntimeException before anything is shown when no view is attached, so
        // attachView must be called first.
        checkViewAttach();
        // Captured once, so both callbacks report to the view that was attached at call time, even
        // if detachView runs before the model answers.
        final AddStudentView addStudentView = getMvpView();
        addStudentView.showLoding("加载中...");
        addStudentModel.addStudent(token, name, phone, sex, birthDay, hobby, school, classes, parent, address, recruit, app, note,
                type, status, path, studentId, sourceId, new CallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        addStudentView.hideLoding();
                        addStudentView.onSuccess();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Loading is hidden on both paths before the outcome is shown.
                        addStudentView.hideLoding();
                        addStudentView.showErr(msg);
                    }
                });
    }
}
