/*
 * Screen callbacks the presenters drive: showLoding before a request, then hideLoding followed by
 * showResult or showErr.
 */
package myyb.jxrj.com.Presenter.common;

public interface BaseMvpView {
    public abstract void showLoding(String msg);

    public abstract void hideLoding();

    public abstract void showResult(String msg);

    public abstract void showErr(String msg);
}
