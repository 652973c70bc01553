/*
 * Completion hook for a model request: onSuccess with a result, or onFailure with a message.
 */
package myyb.jxrj.com.Presenter.common;

public interface CallBack {

    void onSuccess(Object bean);

    void onFailure(String msg);
}
