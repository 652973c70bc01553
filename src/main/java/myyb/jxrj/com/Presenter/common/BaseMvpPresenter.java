package myyb.jxrj.com.Presenter.common;

/**
 * Base of every presenter: keeps the attached view; checkViewAttach throws when none is attached.
 */
public class BaseMvpPresenter<V extends BaseMvpView> implements Presenter<V> {

    private V mvpView;

    @Override
    public void attachView(V view) {
        mvpView = view;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public void checkViewAttach() {
        if (mvpView == null) {
            throw new RuntimeException("请求数据前请先调用 attachView(MvpView) 方法与View建立连接");
        }
    }
}
