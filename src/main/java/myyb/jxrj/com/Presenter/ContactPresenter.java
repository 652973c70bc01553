/*
 * Handles piano look-ups for a student and linking a piano to a student's course, teacher and
 * class registration. Each method shows a loading indicator, forwards to ContactModelImpl, and on
 * success calls one of the view's onSuccess overloads before hiding the indicator. Failures hide
 * the indicator and show the model's message.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.ContactView;
import myyb.jxrj.com.bean.SelPianoBean;
import myyb.jxrj.com.bean.StudentPianoBean;
import myyb.jxrj.com.model.ContactModel;
import myyb.jxrj.com.model.ContactModelImpl;

public class ContactPresenter extends BaseMvpPresenter<ContactView> implements ContactModel {
    /**
     * Set only by the constructor. It is the only model used by the three requests.
     */
    private ContactModelImpl impl;

    public ContactPresenter(ContactModelImpl impl) {
        this.impl = impl;
    }

    /**
     * 查询学生钢琴
     * @param studentId
     */
    @Override
    public void selectStudentPiano(String studentId,CallBack back) {
        checkViewAttach();
        final ContactView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        impl.selectStudentPiano(studentId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast decides at compile time which onSuccess overload runs. Here it is the
                // StudentPianoBean one, and changing the cast would change the view method called.
                arrangManageView.onSuccess((StudentPianoBean)o);
                arrangManageView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(message);
            }
        });
    }

    /**
     * 通过电话查找学生像关联的钢琴
     * @param phone
     * @param plantelId
     */
    @Override
    public void selPianoByPhone(String phone, String plantelId,CallBack back) {
        checkViewAttach();
        final ContactView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        impl.selPianoByPhone(phone, plantelId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // Casting to SelPianoBean selects a different onSuccess overload from
                // selectStudentPiano. This is how the view tells the two lookup results apart.
                arrangManageView.onSuccess((SelPianoBean)o);
                arrangManageView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(message);
            }
        });
    }

    @Override
    public void addPiano(String studentId, String courseId, String teacherId, String classRegId, CallBack back) {
        checkViewAttach();
        final ContactView arrangManageView = getMvpView();
        arrangManageView.showLoding("加载中...");
        impl.addPiano(studentId, courseId, teacherId, classRegId, new CallBack() {
            @Override
            public void onSuccess(Object o) {
                // Adding a piano uses the no-argument onSuccess. The model's success object is
                // discarded.
                arrangManageView.onSuccess();
                arrangManageView.hideLoding();
            }

            @Override
            public void onFailure(String message) {
                arrangManageView.hideLoding();
                arrangManageView.showErr(message);
            }
        });
    }
}
