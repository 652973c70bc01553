/*
 * Extends BaseMvpView with onSuccess overloads for a SelPianoBean, a StudentPianoBean and no
 * argument, plus a noType callback.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.SelPianoBean;
import myyb.jxrj.com.bean.StudentPianoBean;

public interface ContactView extends BaseMvpView {
    void onSuccess(SelPianoBean selPianoBean);
    void onSuccess(StudentPianoBean studentPianoBean);
    void noType();
    void onSuccess();
}
