/*
 * Declares a single course-list request whose filters and paging values are all passed as strings.
 */
package myyb.jxrj.com.Presenter;

public interface ICourseManagePresenter {
    void courseList(String memberId, String SchoolToken, String teacherId, String courseName, String pageIndex, String pageSize, String state);
}
