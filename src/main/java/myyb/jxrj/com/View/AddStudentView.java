/*
 * Extends BaseMvpView with ten String getters for student form fields and one no-argument
 * onSuccess callback.
 */
package myyb.jxrj.com.View;

import myyb.jxrj.com.Presenter.common.BaseMvpView;

public interface AddStudentView extends BaseMvpView {
    String getname();

    String getBirthDay();

    String getPhone();

    String getParente();

    String getClasses();

    String getSchool();

    String getHobby();

    String getRecruit();

    String getNote();

    String getAddress();

    void onSuccess();
}
