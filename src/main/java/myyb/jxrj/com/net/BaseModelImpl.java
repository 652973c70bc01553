package myyb.jxrj.com.net;

import myyb.jxrj.com.bean.BaseEntity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

/**
 * Base of the request layer: builds the Retrofit DataService against the server address (system
 * property "server.url", default http://localhost:8080/) and unwraps the BaseEntity envelope.
 */
public class BaseModelImpl {

    protected DataService mDataService;
    protected DataService mDataService1;

    public BaseModelImpl() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mDataService = retrofit.create(DataService.class);
        mDataService1 = mDataService;
    }

    /**
     * Emits the envelope's data when its status is success; otherwise fails with the server's msg.
     */
    @SuppressWarnings("unchecked")
    protected <T> Observable<T> filterStatus(Observable<? extends BaseEntity> observable) {
        return observable.map(new Func1<BaseEntity, T>() {
            @Override
            public T call(BaseEntity entity) {
                if (!entity.isSuccess()) {
                    throw new ServerException(entity.getMsg());
                }
                return (T) entity.getData();
            }
        });
    }

    /** A failure answered by the server; its message is the server's msg. */
    public static class ServerException extends RuntimeException {
        public ServerException(String msg) {
            super(msg);
        }
    }
}
