/*
 * Extends BaseMvpView, exposes its SwipeMenuRecyclerView through getRecyclerview, and receives a
 * CourseBean, a plain success, or a completed delete.
 */
package myyb.jxrj.com.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import myyb.jxrj.com.Presenter.common.BaseMvpView;
import myyb.jxrj.com.bean.CourseBean;

public interface CourseManageView extends BaseMvpView {
    SwipeMenuRecyclerView getRecyclerview();
    void onSuccess(CourseBean courseBean);
    void onSuccess();
    void onDelSuccess();
}
