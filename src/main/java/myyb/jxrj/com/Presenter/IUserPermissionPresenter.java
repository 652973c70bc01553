/*
 * Declares one paged user-permission query filtered by member id, name and mobile.
 */
package myyb.jxrj.com.Presenter;

public interface IUserPermissionPresenter {
    void getData(String MemberId, String SchoolToken, String OMemberID,String OMemberName, String Mobile, String PageIndex, String PageSize);
}
