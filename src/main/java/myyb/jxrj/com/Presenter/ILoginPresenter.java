/*
 * Declares a login action with no arguments; LoginPresenter reads the credentials from its view
 * instead.
 */
package myyb.jxrj.com.Presenter;

public interface ILoginPresenter {
    public void login();
}
