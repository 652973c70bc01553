/*
 * Extends BaseMvpView with onSuccess overloads that take a TeacherBean or nothing.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.TeacherBean;

public interface TeacherManageView extends BaseMvpView {
    void onSuccess(TeacherBean teacherBean);
    void onSuccess();
}
