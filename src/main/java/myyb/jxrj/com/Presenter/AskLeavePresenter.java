/*
 * Lists and deletes students' leave records. Both calls show a loading message, delegate to
 * AskLeaveModelImpl with an inner callback, and hide the message before reporting. Listing yields
 * a QingJiaBean for onSuccess; deleting calls onDeleteSuccess.
 */
package myyb.jxrj.com.Presenter;

import android.util.Log;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.AskLeaveView;
import myyb.jxrj.com.bean.QingJiaBean;
import myyb.jxrj.com.model.AskLeaveModel;
import myyb.jxrj.com.model.AskLeaveModelImpl;

public class AskLeavePresenter extends BaseMvpPresenter<AskLeaveView> implements AskLeaveModel {
    /**
     * Model set once in the constructor and used by both requests.
     */
    private AskLeaveModelImpl model;
    public AskLeavePresenter(AskLeaveModelImpl model) {
        this.model=model;
    }


    /**
     * Deletes the leave record with the given id for the member; success sends back only the
     * onDeleteSuccess signal.
     */
    @Override
    public void delLeave(String memberid, String id, final CallBack callBack) {
        Log.d("--------------","------------------");
        checkViewAttach();
        final AskLeaveView view = getMvpView();
        view.showLoding("加载中...");
        model.delLeave(memberid, id, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                            view.hideLoding();
                            view.onDeleteSuccess();
            }
            @Override
            public void onFailure(String msg) {
                            view.hideLoding();
                            view.showErr(msg);
            }
        });
    }

    @Override
    public void getLeaveStudent(String schooleCode, String pwd, String dateStart, String dateEnd, String stuid, final CallBack callBack) {
        Log.d("--------------","------------------");
        checkViewAttach();
        final AskLeaveView view = getMvpView();
        view.showLoding("加载中...");
        // Date range and student id are forwarded as strings with no checks in the presenter.
        model.getLeaveStudent(schooleCode, pwd, dateStart, dateEnd, stuid, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                view.hideLoding();
                // The cast requires a QingJiaBean; any other type throws ClassCastException.
                view.onSuccess((QingJiaBean) object);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }
}
