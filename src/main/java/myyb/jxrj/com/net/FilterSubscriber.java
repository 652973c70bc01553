package myyb.jxrj.com.net;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * Subscriber of every request: onError fills error with the text to show (the server's msg, or a
 * network message), which the models hand on to CallBack.onFailure.
 */
public abstract class FilterSubscriber<T> extends Subscriber<T> {

    public String error;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof BaseModelImpl.ServerException) {
            error = e.getMessage();
        } else if (e instanceof HttpException) {
            error = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            error = "网络连接失败，请检查网络";
        } else {
            error = "请求失败：" + e.getMessage();
        }
    }
}
