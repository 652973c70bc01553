/*
 * Lists and deletes messages for a MassageView. Both methods call checkViewAttach, take the view,
 * show a loading message and call the model with an inner callback. On success the list call casts
 * the result to MSGBean for onSuccess, and the delete call signals onDeleteSuccess. Loading is
 * hidden after success and before showErr on failure.
 */
package myyb.jxrj.com.Presenter;

import myyb.jxrj.com.Presenter.common.BaseMvpPresenter;
import myyb.jxrj.com.Presenter.common.CallBack;
import myyb.jxrj.com.View.MassageView;
import myyb.jxrj.com.bean.MSGBean;
import myyb.jxrj.com.model.MassageModel;
import myyb.jxrj.com.model.MassageModelImpl;

public class MassagePresenter extends BaseMvpPresenter<MassageView> implements MassageModel {
    /**
     * Model shared by the list and delete calls.
     */
    private MassageModelImpl impl;

    public MassagePresenter(MassageModelImpl impl) {
        this.impl = impl;
    }

    @Override
    public void selectMessage(String schoolToken, String pageIndex, String pageSize, String memberId, CallBack callBack) {
        checkViewAttach();
        MassageView view = getMvpView();
        view.showLoding("加载中...");
        impl.selectMessage(schoolToken, pageIndex, pageSize, memberId, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // If the result is not an MSGBean, the cast throws and the following hideLoding
                // does not run.
                view.onSuccess((MSGBean) object);
                view.hideLoding();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoding();
                view.showErr(msg);
            }
        });
    }

    @Override
    public void deleteMessage(String schoolToken, String messageId, CallBack callBack) {
        checkViewAttach();
        MassageView view = getMvpView();
        view.showLoding("加载中...");
        impl.deleteMessage(schoolToken, messageId, new CallBack() {
            @Override
            public void onSuccess(Object object) {
                // The success object from a delete is not read; the view only learns that the
                // delete succeeded.
                view.onDeleteSuccess();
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
