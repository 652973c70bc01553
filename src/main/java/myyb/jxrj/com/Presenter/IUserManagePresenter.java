/*
 * Declares user management calls: a filtered and paged user listing, adding a user with department
 * and role, and a delete taking member id and school token.
 */
package myyb.jxrj.com.Presenter;

public interface IUserManagePresenter {
    void getData(String MemberId, String SchoolToken, String Name, String DepartId, String Mobile, String PageIndex, String PageSize);
    void add(String MemberId, String SchoolToken, String Name, String DepartId, String Mobile, String RoleID);

    void del(String MemberId, String SchoolToken);
}
