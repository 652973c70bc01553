/*
 * Lifecycle contract binding a presenter to a BaseMvpView: attachView, later detachView.
 */
package myyb.jxrj.com.Presenter.common;

public interface Presenter<V extends BaseMvpView> {
    public abstract void attachView(V view);
    public abstract void detachView();
}
