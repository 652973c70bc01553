/*
 * Extends BaseMvpView with menu and list setup hooks, a selectStudent toggle, and callbacks for
 * arranging data, deletes and course lists.
 */
package myyb.jxrj.com.View;

import java.util.List;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.ArrangingBean;
import myyb.jxrj.com.bean.STeacherCourseBean;
import myyb.jxrj.com.bean.StudentCourseBean;

public interface ArrangManageView extends BaseMvpView {
    void initmenu();
    void initRv();
    void selectStudent(boolean isSelect);
    void onSuccess(ArrangingBean arrangingBean);
    void onDeleteSuccess();
    void onSuccess(List<StudentCourseBean> studentCourseBeanList);
    /**
     * This cannot be another onSuccess, because two List parameters have the same erasure and the
     * overloads would clash.
     */
    void onSuccessT(List<STeacherCourseBean> sTeacherCourseBeanList);
}
